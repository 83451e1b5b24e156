/*
 * Shows two texts from a MessageViewModel and forwards three clicks to it. titleText gets
 * getMessage2(), messageText gets getTransferMessage(), and taps on the root layout,
 * secondaryButton and primaryButton call onDataReady(), confirmSave() and finishScreen(). Property
 * changes reported by the model set bits in mDirtyFlags, and executeBindings() takes and clears
 * them under the lock, refreshing only the text whose mask matches. Binding runs one way only; no
 * view writes back to the model.
 */
package com.app.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import ralvenor.krm.com.WeldeRo.viewmodel.MessageViewModel;

import com.WeldeRo.R;

public class SuccessBinding extends ViewDataBinding implements com.WeldeRo.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // succesImage is found by id at index 5 and exposed as successImage. Unlike the views taken by
    // index, its tag is not cleared.
    sViewsWithIds.put(R.id.succesImage, 5);
  }
  // views
  public final CircularProgressButton secondaryButton;
  public final ImageView successImage;
  // variables
  private MessageViewModel viewModel;
  // dirty bits of pending bindings; 0x8L requests binding of every view
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;
  private final TextView titleText;
  private final TextView messageText;
  private final CircularProgressButton primaryButton;
  // listeners
  private final View.OnClickListener primaryClickListener;
  private final View.OnClickListener rootClickListener;
  private final View.OnClickListener secondaryClickListener;
  public SuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Slot 0 holds the view model; mapBindings() yields 6 entries.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.messageText = (TextView) bindings[2];
    this.messageText.setTag(null);
    this.primaryButton = (CircularProgressButton) bindings[4];
    this.primaryButton.setTag(null);
    this.secondaryButton = (CircularProgressButton) bindings[3];
    this.secondaryButton.setTag(null);
    this.successImage = (ImageView) bindings[5];
    setRootTag(root);
    // listeners
    primaryClickListener = new com.WeldeRo.generated.callback.OnClickListener(this, 3);
    rootClickListener = new com.WeldeRo.generated.callback.OnClickListener(this, 1);
    secondaryClickListener = new com.WeldeRo.generated.callback.OnClickListener(this, 2);
    // invalidateAll() replaces the -1 initial value of mDirtyFlags with only the full-rebind bit 0x8.
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are read and cleared in one locked step, so changes reported during the pass are kept
    // for the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ralvenor.krm.com.WeldeRo.viewmodel.MessageViewModel viewModel = this.viewModel;
    // Both texts stay null when no model is set, which blanks the two TextViews.
    java.lang.String viewModelMessage2 = null;
    java.lang.String viewModelTransferMessage = null;
    // 0xb = 0x8|0x2|0x1, so the title is re-read for property 43, a model swap or a full rebind.
    // 0xd uses 0x4 (property 78) in place of 0x2 to drive messageText.
    if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
          viewModelMessage2 = viewModel.getMessage2();
    }
    if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
          viewModelTransferMessage = viewModel.getTransferMessage();
    }
    // The three click listeners are attached only in the full-rebind pass; replacing the model
    // does not reattach them.
    if ((dirtyFlags & 0x8L) != 0) {
      this.rootLayout.setOnClickListener(this.rootClickListener);
      this.primaryButton.setOnClickListener(this.primaryClickListener);
      this.secondaryButton.setOnClickListener(this.secondaryClickListener);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelMessage2);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelTransferMessage);
    }
  }
  @Override
  public boolean hasPendingBindings() {
      synchronized (this) {
          return mDirtyFlags != 0;
      }
  }
  public void invalidateAll() {
      synchronized (this) {
          // 8 is 0x8, which both masks contain, so overwriting pending bits loses no refresh.
          mDirtyFlags = 8;
      }
      requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onChangeViewModel((MessageViewModel) object, fieldId);
      }
      return false;
  }
  // Marks the dirty bit that belongs to the changed property id
  private boolean onChangeViewModel(MessageViewModel ViewModel, int fieldId) {
      // Id 0 sets 0x1, which refreshes both texts. Id 43 refreshes only titleText and 78 only
      // messageText. Other ids return false.
      if (fieldId == 0) {
          synchronized (this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      else if (fieldId == 43) {
          synchronized (this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
      else if (fieldId == 78) {
          synchronized (this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }

  public void setViewModel(MessageViewModel ViewModel) {
    // Null is accepted: both texts are then set to null on the next pass, and taps are ignored.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 83 is handled; other ids return false with no change.
    if (83 == variableId) {
      setViewModel((MessageViewModel) variable);
    }
    else {
      variableSet = false;
    }

    return variableSet;
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // Example: tapping primaryButton sends id 3 and calls finishScreen(). With no model set
    // nothing happens, and an unlisted id matches no case.
    switch(sourceId) {
      case 1:
      {
        ralvenor.krm.com.WeldeRo.viewmodel.MessageViewModel viewModel = this.viewModel;
        boolean basicCondition = (viewModel != null);

        if (basicCondition) {
          viewModel.onDataReady();
        }
        break;
      }
      case 2:
      {
        ralvenor.krm.com.WeldeRo.viewmodel.MessageViewModel viewModel = this.viewModel;
        boolean basicCondition = (viewModel != null);

        if (basicCondition) {
          viewModel.confirmSave();
        }
        break;
      }
      case 3:
      {
        ralvenor.krm.com.WeldeRo.viewmodel.MessageViewModel viewModel = this.viewModel;
        boolean basicCondition = (viewModel != null);

        if (basicCondition) {
          viewModel.finishScreen();
        }
        break;
      }
    }
  }
}
