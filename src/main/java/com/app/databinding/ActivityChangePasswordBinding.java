/*
 * Keeps a ChangePasswordViewModel and the password form's views in step in both directions.
 * setViewModel registers the model as observed field 0 and marks it dirty. Each later property
 * change reaches onFieldChange, which sets one bit in mDirtyFlags, and the base class then runs
 * executeBindings to push only the affected getters into the views. In the other direction, three
 * InverseBindingListeners copy typed text into the model setters, and the submit button's click
 * returns through OnClickListener to _internalCallbackOnClick.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.ChangePasswordViewModel;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.WeldeRo.R;
import com.WeldeRo.generated.callback.OnClickListener;

/**
 * Binds layout activity_change_password to a ChangePasswordViewModel. Slots: 0 scroll view, 1/2
 * old password layout and input, 3/4 new password, 5/6 confirm password, 7 submit button, 8 the
 * mainViewGroup container (found by id). Three fields push their edits into the model, and the
 * model drives their text and error state.
 */
public class ActivityChangePasswordBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // mainViewGroup carries no binding expression, so mapBindings locates it by id and stores it
    // in slot 8, the last of the nine slots.
    sViewsWithIds.put(R.id.mainViewGroup, 8);
  }
  // views
  public final LinearLayout mainLayout;
  public final CircularProgressButton submitButton;
  private final ScrollView scrollView;
  private final TextInputLayout oldPasswordLayout;
  private final TextInputEditText oldPasswordInput;
  private final TextInputLayout newPasswordLayout;
  private final TextInputEditText newPasswordInput;
  private final TextInputLayout confirmPasswordLayout;
  private final TextInputEditText confirmPasswordInput;
  // variables
  private ChangePasswordViewModel viewModel;
  // listeners
  private final View.OnClickListener submitClickListener;
  /**
   * Reads the input's current text and hands it to the model. The field is copied to a local
   * first, and while no model is set the edit is dropped.
   */
  private InverseBindingListener oldPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(oldPasswordInput);
            ChangePasswordViewModel ViewModel = viewModel;
            if (ViewModel != null) {
                 ViewModel.setOldPassword(textValue);
            }
        }
  };
  private InverseBindingListener newPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(newPasswordInput);
            ChangePasswordViewModel ViewModel = viewModel;
            if (ViewModel != null) {
                 ViewModel.setNewPassword(textValue);
            }
        }
  };
  private InverseBindingListener confirmPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            ChangePasswordViewModel ViewModel = viewModel;
            if (ViewModel != null) {
                 ViewModel.setConfirmPassword(textValue);
            }
        }
  };
  // dirty bits of pending bindings; 0x400L requests binding of every view
  private long mDirtyFlags = -1L;

  public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 tells the base class that this binding observes one object: the view model, registered
    // as local field 0 in setViewModel.
    super(bindingComponent, root, 1);
    // Nine slots: 0 to 7 hold the views whose tags are cleared below, and 8 comes from the id
    // table above.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.mainLayout = (LinearLayout) bindings[8];
    this.scrollView = (ScrollView) bindings[0];
    // Clears the tag that mapBindings used to place this view in its slot. mainLayout, found by id
    // instead, is left untouched.
    this.scrollView.setTag(null);
    this.oldPasswordLayout = (TextInputLayout) bindings[1];
    this.oldPasswordLayout.setTag(null);
    this.oldPasswordInput = (TextInputEditText) bindings[2];
    this.oldPasswordInput.setTag(null);
    this.newPasswordLayout = (TextInputLayout) bindings[3];
    this.newPasswordLayout.setTag(null);
    this.newPasswordInput = (TextInputEditText) bindings[4];
    this.newPasswordInput.setTag(null);
    this.confirmPasswordLayout = (TextInputLayout) bindings[5];
    this.confirmPasswordLayout.setTag(null);
    this.confirmPasswordInput = (TextInputEditText) bindings[6];
    this.confirmPasswordInput.setTag(null);
    this.submitButton = (CircularProgressButton) bindings[7];
    this.submitButton.setTag(null);
    setRootTag(root);
    // The listener is created here, before invalidateAll, so it exists when the first pass
    // attaches it. Source id 1 comes back with each click.
    submitClickListener = new OnClickListener(this, 1);
    // Sets 0x400 and schedules a pass. With no model yet, that pass pushes null text and false
    // error flags, and it attaches the watchers and the click listener.
    invalidateAll();
  }

  /**
   * Bit 0x1 is a new view model; 0x2 to 0x200 belong to property ids 33, 50, 49 (old password
   * error, empty, text), 31, 45, 44 (new password) and 29, 19, 18 (confirm password).
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Flags are taken and zeroed under the lock. A property change during this pass therefore
        // sets fresh bits for another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ChangePasswordViewModel viewModel = this.viewModel;
    String oldPasswordError = null;
    boolean oldPasswordEmpty = false;
    String oldPassword = null;
    String newPasswordError = null;
    boolean newPasswordEmpty = false;
    String newPassword = null;
    String confirmPasswordError = null;
    boolean confirmPasswordInvalid = false;
    String confirmPassword = null;
    // With no view model the getters are skipped, so the views receive null or false.
    if (viewModel != null) {
      // Each mask joins 0x400 (full rebind), 0x1 (new model) and one property bit. For example, if
      // only property 45 changed, mDirtyFlags is 0x20 and only the 0x421 mask matches, so only
      // isNewPasswordEmpty is read and applied to newPasswordLayout.
      if ((dirtyFlags & 0x403L) != 0) {
        oldPasswordError = viewModel.getOldPasswordError();
      }
      if ((dirtyFlags & 0x405L) != 0) {
        oldPasswordEmpty = viewModel.isOldPasswordEmpty();
      }
      if ((dirtyFlags & 0x409L) != 0) {
        oldPassword = viewModel.getOldPassword();
      }
      if ((dirtyFlags & 0x411L) != 0) {
        newPasswordError = viewModel.getNewPasswordError();
      }
      if ((dirtyFlags & 0x421L) != 0) {
        newPasswordEmpty = viewModel.isNewPasswordEmpty();
      }
      if ((dirtyFlags & 0x441L) != 0) {
        newPassword = viewModel.getNewPassword();
      }
      if ((dirtyFlags & 0x481L) != 0) {
        confirmPasswordError = viewModel.getConfirmPasswordError();
      }
      if ((dirtyFlags & 0x501L) != 0) {
        confirmPasswordInvalid = viewModel.isConfirmPasswordInvalid();
      }
      if ((dirtyFlags & 0x601L) != 0) {
        confirmPassword = viewModel.getConfirmPassword();
      }
    }
    if ((dirtyFlags & 0x403L) != 0) {
      BaseViewModel.showError(this.oldPasswordLayout, oldPasswordError);
    }
    if ((dirtyFlags & 0x405L) != 0) {
      this.oldPasswordLayout.setErrorEnabled(oldPasswordEmpty);
    }
    if ((dirtyFlags & 0x409L) != 0) {
      TextViewBindingAdapter.setText(this.oldPasswordInput, oldPassword);
    }
    // Watchers and the click listener are attached only on a full rebind.
    if ((dirtyFlags & 0x400L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.oldPasswordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, oldPasswordWatcher);
      TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, newPasswordWatcher);
      TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordWatcher);
      this.submitButton.setOnClickListener(this.submitClickListener);
    }
    if ((dirtyFlags & 0x411L) != 0) {
      BaseViewModel.showError(this.newPasswordLayout, newPasswordError);
    }
    if ((dirtyFlags & 0x421L) != 0) {
      this.newPasswordLayout.setErrorEnabled(newPasswordEmpty);
    }
    if ((dirtyFlags & 0x441L) != 0) {
      TextViewBindingAdapter.setText(this.newPasswordInput, newPassword);
    }
    if ((dirtyFlags & 0x481L) != 0) {
      BaseViewModel.showError(this.confirmPasswordLayout, confirmPasswordError);
    }
    if ((dirtyFlags & 0x501L) != 0) {
      this.confirmPasswordLayout.setErrorEnabled(confirmPasswordInvalid);
    }
    if ((dirtyFlags & 0x601L) != 0) {
      TextViewBindingAdapter.setText(this.confirmPasswordInput, confirmPassword);
    }
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized (this) {
          return mDirtyFlags != 0;
      }
  }

  @Override
  public void invalidateAll() {
      synchronized (this) {
          // Assigned rather than ORed, because 0x400 is part of every mask in executeBindings and
          // earlier bits add nothing.
          mDirtyFlags = 0x400L;
      }
      requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 0 is the model registered in setViewModel. Returning true makes the base class
      // schedule a rebind, and false means there is nothing to redraw.
      switch (localFieldId) {
          case 0 :
              return onChangeViewModel((ChangePasswordViewModel) object, fieldId);
      }
      return false;
  }

  // Marks the dirty bit that belongs to the changed property id
  private boolean onChangeViewModel(ChangePasswordViewModel ViewModel, int fieldId) {
      long bit;
      switch (fieldId) {
          // Property id 0 is the all-properties id sent by a bare notifyChange, so it maps to the
          // new-model bit and every getter is read again.
          case 0: bit = 0x1L; break;
          case 33: bit = 0x2L; break;
          case 50: bit = 0x4L; break;
          case 49: bit = 0x8L; break;
          case 31: bit = 0x10L; break;
          case 45: bit = 0x20L; break;
          case 44: bit = 0x40L; break;
          case 29: bit = 0x80L; break;
          case 19: bit = 0x100L; break;
          case 18: bit = 0x200L; break;
          default: return false;
      }
      synchronized (this) {
          mDirtyFlags |= bit;
      }
      return true;
  }

  public void setViewModel(ChangePasswordViewModel ViewModel) {
    // Moves observation from any previous model to this one as local field 0, so later changes
    // arrive through onFieldChange.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
        // Bit 0x1 appears in every mask except the bare 0x400 branch, so all nine getters run in
        // the next pass.
        mDirtyFlags |= 0x1L;
    }
    // 83 is the variable id that setVariable matches below. Notifying it tells observers of this
    // binding that the model changed.
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // A value of another type under id 83 throws ClassCastException. Other ids return false, so
    // the caller knows the variable isn't one of this layout's.
    if (83 == variableId) {
      setViewModel((ChangePasswordViewModel) variable);
      return true;
    }
    return false;
  }

  // The submit button is the only click source
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // The model is read into a local once, and with no model set the click does nothing.
    ChangePasswordViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.submit();
    }
  }
}
