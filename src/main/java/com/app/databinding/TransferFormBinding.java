/*
 * Binds one account spinner, two TextInputLayout and field pairs, a loading button and a root
 * LinearLayout to a BeneficiaryViewModel. passwordField and passwordLayout carry amount2,
 * enterAmountHint and amountEmpty, while emailField and emailLayout carry toAccount3,
 * fromAccountMessage and toAccountEmpty. Notifications set bits in dirtyFlags through
 * onChangeViewModel, and executeBindings takes and clears them, reading and pushing only the
 * values whose masks match. Both fields write back through inverse listeners, and clicks on the
 * root and button reach _internalCallbackOnClick as ids 1 and 2.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.model.AccountsModel;
import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.BeneficiaryViewModel;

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

public class TransferFormBinding extends ViewDataBinding implements
    com.WeldeRo.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  public final LinearLayout container;

  private final TextInputLayout passwordLayout;

  private final TextInputEditText passwordField;

  private final TextInputLayout emailLayout;

  private final TextInputEditText emailField;

  public final MaterialSpinner spinner;

  public final CircularProgressButton submitButton;

  private BeneficiaryViewModel viewModel;

  private final View.OnClickListener resetClickListener;

  private final View.OnClickListener submitClickListener;

  /**
   * Bit layout from the masks: 0x1 is the whole model, 0x2 accounts, 0x4 enterAmountHint, 0x8
   * amountEmpty, 0x10 fromAccountMessage, 0x20 toAccountEmpty, 0x40 toAccount3 and 0x80 a full
   * rebind.
   */
  private long dirtyFlags = -1L;

  public TransferFormBinding(DataBindingComponent bindingComponent,
      View root) {
    super(bindingComponent, root, 1);
    // Seven tagged views: 0 is the root, 1 the spinner, 2 and 3 the password pair, 4 and 5 the
    // email pair, and 6 the button.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.passwordLayout = (TextInputLayout) bindings[2];
    this.passwordLayout.setTag(null);
    this.passwordField = (TextInputEditText) bindings[3];
    this.passwordField.setTag(null);
    this.emailLayout = (TextInputLayout) bindings[4];
    this.emailLayout.setTag(null);
    this.emailField = (TextInputEditText) bindings[5];
    this.emailField.setTag(null);
    this.spinner = (MaterialSpinner) bindings[1];
    this.spinner.setTag(null);
    this.submitButton = (CircularProgressButton) bindings[6];
    this.submitButton.setTag(null);
    setRootTag(root);
    // listeners
    this.resetClickListener = new com.WeldeRo.generated.callback.OnClickListener(this, 1);
    this.submitClickListener = new com.WeldeRo.generated.callback.OnClickListener(this, 2);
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
      // 128 is 0x80, which every mask in executeBindings includes, so a full rebind refreshes
      // every view and attaches the listeners.
      dirtyFlags = 128L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((BeneficiaryViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(BeneficiaryViewModel ViewModel, int fieldId) {
    // Mapping, e.g. fieldId 39 sets 0x10, which only the mask 0x91 holds, so only
    // fromAccountMessage is reread and shown on emailLayout; 76 sets 0x40, which refreshes only
    // emailField's text.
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
    else if (fieldId == 39) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 77) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 76) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 83 :
        setViewModel((BeneficiaryViewModel) variable);
        return true;
    }
    return false;
  }

  public void setViewModel(BeneficiaryViewModel ViewModel) {
    // Registers the new view model in slot 0 before storing it, so its notifications arrive at
    // onFieldChange as localFieldId 0.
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
      // Copy and clear under the lock, so changes arriving during the pass set fresh bits for a
      // later pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String toAccount3 = null;
    java.lang.String enterAmountHint = null;
    boolean amountEmpty = false;
    java.lang.String amount2 = null;
    java.lang.String fromAccountMessage = null;
    BeneficiaryViewModel ViewModel = this.viewModel;
    java.util.List<AccountsModel> accounts = null;
    boolean toAccountEmpty = false;

    // 0xff covers all eight bits. With a null view model the strings stay null and the booleans
    // false, so the views are cleared.
    if ((dirtyFlags & 0xffL) != 0) {


      if ((dirtyFlags & 0x83L) != 0) {
        if (ViewModel != null) {
        // read ViewModel.accounts
          accounts = ViewModel.getAccounts();
        }
      }
      // Example: toAccount3 is reread when 0x40, 0x80 or 0x1 is set, since 0xc1 = 0x80 | 0x40 |
      // 0x1.
      if ((dirtyFlags & 0xc1L) != 0) {
        if (ViewModel != null) {
        // read ViewModel.toAccount3
          toAccount3 = ViewModel.getToAccount3();
        }
      }
      if ((dirtyFlags & 0xa1L) != 0) {
        if (ViewModel != null) {
        // read ViewModel.toAccountEmpty
          toAccountEmpty = ViewModel.isToAccountEmpty();
        }
      }
      if ((dirtyFlags & 0x89L) != 0) {
        if (ViewModel != null) {
        // read ViewModel.amountEmpty
          amountEmpty = ViewModel.isAmountEmpty();
        }
      }
      if ((dirtyFlags & 0x85L) != 0) {
        if (ViewModel != null) {
        // read ViewModel.enterAmountHint
          enterAmountHint = ViewModel.getEnterAmountHint();
        }
      }
      // Mask 0x81 holds no property bit, so amount2 is reread only on a whole-model change or a
      // full rebind.
      if ((dirtyFlags & 0x81L) != 0) {
        if (ViewModel != null) {
        // read ViewModel.amount2
          amount2 = ViewModel.getAmount2();
        }
      }
      if ((dirtyFlags & 0x91L) != 0) {
        if (ViewModel != null) {
        // read ViewModel.fromAccountMessage
          fromAccountMessage = ViewModel.getFromAccountMessage();
        }
      }
    }
    // Only a full rebind attaches the click listeners and both text watchers, so they are attached
    // once and not on every property change.
    if ((dirtyFlags & 0x80L) != 0) {
      this.container.setOnClickListener(resetClickListener);
      TextViewBindingAdapter.setTextWatcher(this.passwordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordTextListener);
      TextViewBindingAdapter.setTextWatcher(this.emailField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailTextListener);
      this.submitButton.setOnClickListener(submitClickListener);
    }
    if ((dirtyFlags & 0x85L) != 0) {
      // The amount hint is shown through showError on the password layout; the next step toggles
      // the error state from amountEmpty.
      BaseViewModel.showError(this.passwordLayout, enterAmountHint);
    }
    if ((dirtyFlags & 0x89L) != 0) {
      this.passwordLayout.setErrorEnabled(amountEmpty);
    }
    if ((dirtyFlags & 0x81L) != 0) {
      TextViewBindingAdapter.setText(this.passwordField, amount2);
    }
    if ((dirtyFlags & 0x91L) != 0) {
      // fromAccountMessage is routed to the email layout, and its error flag follows
      // toAccountEmpty on the next step.
      BaseViewModel.showError(this.emailLayout, fromAccountMessage);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
      this.emailLayout.setErrorEnabled(toAccountEmpty);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      // Text typed into emailField goes to setToAccountAndRefresh; if the view model then notifies
      // field 76, bit 0x40 brings this branch back and pushes toAccount3 into the field.
      TextViewBindingAdapter.setText(this.emailField, toAccount3);
    }
    if ((dirtyFlags & 0x83L) != 0) {
      // The single spinner gets the account list whenever bit 0x2 is set or on a whole-model
      // change.
      BaseViewModel.setSpinnerItems(this.spinner, accounts);
    }
  }
  private InverseBindingListener passwordTextListener = new InverseBindingListener(){
    @Override
    public void onChange() {
      // Inverse of ViewModel.amount2
      //         is ViewModel.setAmount2((java.lang.String) callbackArg_0)
      java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(passwordField);
        BeneficiaryViewModel ViewModel = viewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {




            // Edits are written back only while a view model is set; otherwise they are dropped.
            ViewModel.setAmount2(((java.lang.String) (callbackArg0)));
        }
    }
  };
  /**
   * Unlike the password field, this write-back goes through setToAccountAndRefresh rather than a
   * plain setter.
   */
  private InverseBindingListener emailTextListener = new InverseBindingListener(){
    @Override
    public void onChange() {
      // Inverse of ViewModel.toAccount3
      //         is ViewModel.setToAccountAndRefresh((java.lang.String) callbackArg_0)
      java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(emailField);
        BeneficiaryViewModel ViewModel = viewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {




            ViewModel.setToAccountAndRefresh(((java.lang.String) (callbackArg0)));
        }
    }
  };
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    BeneficiaryViewModel ViewModel = this.viewModel;
    // viewModel != null
    boolean ViewModelJavaLangObjectNull = false;



    // Source id 1 (the root) calls onDataReady and 2 (the submit button) calls submitDeposit; with
    // no view model both clicks are ignored.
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
