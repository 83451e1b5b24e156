/*
 * Binds a form of two account spinners, one amount field inside a TextInputLayout, a loading
 * button and a root LinearLayout to a TransferViewModel. View-model change notifications set bits
 * in dirtyFlags through onChangeViewModel. executeBindings later takes and clears those bits under
 * the lock, then pushes only the affected values into the views. Text typed in the field flows
 * back through textListener into setAmount2. Clicks on the root and on the button reach
 * _internalCallbackOnClick with source ids 1 and 2.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.model.AccountsModel;
import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.TransferViewModel;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.jaredrummler.materialspinner.MaterialSpinner;

public class AccountFormBinding extends ViewDataBinding implements
    com.WeldeRo.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  public final LinearLayout container;

  private final TextInputLayout inputLayout;

  private final TextInputEditText inputField;

  public final MaterialSpinner spinnerFirst;

  public final MaterialSpinner spinnerSecond;

  public final CircularProgressButton submitButton;

  private TransferViewModel viewModel;

  private final View.OnClickListener submitClickListener;

  private final View.OnClickListener resetClickListener;

  /**
   * Bit layout, read off the masks in executeBindings: 0x1 is the whole view model, 0x2 the
   * accounts, 0x4 the hint, 0x8 amountEmpty and 0x10 a full rebind. The initial -1 is replaced by
   * invalidateAll in the constructor.
   */
  private long dirtyFlags = -1L;

  public AccountFormBinding(DataBindingComponent bindingComponent,
      View root) {
    // The 1 reserves one observable slot, the slot 0 that setViewModel registers and onFieldChange
    // checks.
    super(bindingComponent, root, 1);
    // Six tagged views come back in one array, indexed 0 to 5 as cast below; clearing each tag
    // afterwards leaves the views untagged.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.inputLayout = (TextInputLayout) bindings[3];
    this.inputLayout.setTag(null);
    this.inputField = (TextInputEditText) bindings[4];
    this.inputField.setTag(null);
    this.spinnerFirst = (MaterialSpinner) bindings[1];
    this.spinnerFirst.setTag(null);
    this.spinnerSecond = (MaterialSpinner) bindings[2];
    this.spinnerSecond.setTag(null);
    this.submitButton = (CircularProgressButton) bindings[5];
    this.submitButton.setTag(null);
    setRootTag(root);
    // listeners
    this.submitClickListener = new com.WeldeRo.generated.callback.OnClickListener(this, 2);
    this.resetClickListener = new com.WeldeRo.generated.callback.OnClickListener(this, 1);
    // Sets bit 0x10 so the first executeBindings reads every value and attaches the listeners.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs; 16 alone is enough because every mask tested in executeBindings
      // includes 0x10.
      dirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((TransferViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(TransferViewModel ViewModel, int fieldId) {
    // Example: a notification with fieldId 41 sets 0x2, which only the mask 0x13 contains, so only
    // the spinners refresh; unknown ids return false and mark nothing.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 41) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 23) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 5) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 83 :
        setViewModel((TransferViewModel) variable);
        return true;
    }
    return false;
  }

  public void setViewModel(TransferViewModel ViewModel) {
    // Registers the new view model in slot 0 before storing it, so its later notifications arrive
    // at onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits for
      // the next pass instead of being wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String enterAmountHint = null;
    boolean amountEmpty = false;
    java.lang.String amount2 = null;
    TransferViewModel ViewModel = this.viewModel;
    java.util.List<AccountsModel> accounts = null;

    // With a null view model the defaults stay in place (null strings, false, null list), so the
    // views are rebound to empty values.
    if ((dirtyFlags & 0x1fL) != 0) {


      // Example: setViewModel sets 0x1, and 0x1 & 0x13 is nonzero, so accounts are reread;
      // likewise 0x1 hits 0x15, 0x19 and 0x11, refreshing everything.
      if ((dirtyFlags & 0x13L) != 0) {
        if (ViewModel != null) {
        // read ViewModel.accounts
          accounts = ViewModel.getAccounts();
        }
      }
      if ((dirtyFlags & 0x19L) != 0) {
        if (ViewModel != null) {
        // read ViewModel.amountEmpty
          amountEmpty = ViewModel.isAmountEmpty();
        }
      }
      if ((dirtyFlags & 0x15L) != 0) {
        if (ViewModel != null) {
        // read ViewModel.enterAmountHint
          enterAmountHint = ViewModel.getEnterAmountHint();
        }
      }
      if ((dirtyFlags & 0x11L) != 0) {
        if (ViewModel != null) {
        // read ViewModel.amount2
          amount2 = ViewModel.getAmount2();
        }
      }
    }
    if ((dirtyFlags & 0x10L) != 0) {
      this.container.setOnClickListener(resetClickListener);
      // Hooks textListener into the field's text watcher so edits are written back to the view
      // model.
      TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textListener);
      this.submitButton.setOnClickListener(submitClickListener);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      BaseViewModel.showError(this.inputLayout, enterAmountHint);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.inputLayout.setErrorEnabled(amountEmpty);
    }
    // No property bit feeds this mask, so the field text is pushed only on a whole-model change
    // (0x1) or a full rebind (0x10).
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.inputField, amount2);
    }
    if ((dirtyFlags & 0x13L) != 0) {
      // Both spinners receive the same list.
      BaseViewModel.setSpinnerItems(this.spinnerFirst, accounts);
      BaseViewModel.setSpinnerItems(this.spinnerSecond, accounts);
    }
  }
  private InverseBindingListener textListener = new InverseBindingListener(){
    @Override
    public void onChange() {
      // Inverse of ViewModel.amount2
      //         is ViewModel.setAmount2((java.lang.String) callbackArg_0)
      java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(inputField);
        TransferViewModel ViewModel = viewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // Edits made before a view model is set are dropped.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {




            ViewModel.setAmount2(((java.lang.String) (callbackArg0)));
        }
    }
  };
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    TransferViewModel ViewModel = this.viewModel;
    // viewModel != null
    boolean ViewModelJavaLangObjectNull = false;



    // Source id 1 (the root container) calls onDataReady and 2 (the submit button) calls
    // submitDeposit; with a null view model the click does nothing.
    swi: switch(sourceId){
      case 1 :
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {



          ViewModel.onDataReady();
        }
        break swi;
      case 2 :
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {



          ViewModel.submitDeposit();
        }
        break swi;
    }
  }
}
