/*
 * Keeps a reset-password form and a ResetPasswordViewModel in step in both directions.
 * executeBindings() copies the model's two text values, their error messages and their
 * error-enabled flags into two input layouts, and two InverseBindingListener watchers push each
 * edit back through the model's setters. Model property changes arrive through onFieldChange(),
 * which maps each property id to one bit of mDirtyFlags. executeBindings() later takes and clears
 * those bits under the object lock and refreshes only the views whose mask matches. Until
 * setViewModel() supplies a model, the views get null text and disabled errors, and edits and taps
 * reach nothing.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.ResetPasswordViewModel;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.WeldeRo.R;

public class ForgotPasswordBinding extends ViewDataBinding implements com.WeldeRo.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // mainViewGroup is found by resource id and stored at index 6 of the array from mapBindings(),
    // which becomes mainLayout.
    sViewsWithIds.put(R.id.mainViewGroup, 6);
  }
  // views
  public final LinearLayout mainLayout;
  // variables
  private ResetPasswordViewModel viewModel;
  // listeners
  private android.databinding.InverseBindingListener emailWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads emailInput's current text and writes it through setNewPassword4(). The
            // viewModel field is read at change time, so an edit goes to whichever model is set
            // then and is dropped while it is null.
            String textValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            ResetPasswordViewModel ViewModel = viewModel;
            boolean basicCondition = (ViewModel != null);
            if (basicCondition) {
                 ViewModel.setNewPassword4(textValue);
            }
        }
  };
  private android.databinding.InverseBindingListener passwordWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path for passwordInput, whose text goes to setConfirmPassword4(); like
            // emailWatcher it is attached only on the full-rebind pass.
            String textValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            ResetPasswordViewModel ViewModel = viewModel;
            boolean basicCondition = (ViewModel != null);
            if (basicCondition) {
                 ViewModel.setConfirmPassword4(textValue);
            }
        }
  };
  // dirty bits of pending bindings; 0x80L requests binding of every view
  private long mDirtyFlags = -1L;
  // views
  private final ScrollView scrollView;
  private final TextInputLayout emailLayout;
  private final TextInputEditText emailInput;
  private final TextInputLayout passwordLayout;
  private final TextInputEditText passwordInput;
  public final CircularProgressButton submitButton;
  // listeners
  private final View.OnClickListener submitClickListener;
  /**
   * The 1 passed to super reserves one observable slot, slot 0, which setViewModel() registers and
   * onFieldChange() checks. mapBindings() returns 7 entries; index 6 is filled through
   * sViewsWithIds.
   */
  public ForgotPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.mainLayout = (LinearLayout) bindings[6];
    this.scrollView = (ScrollView) bindings[0];
    // Tags are cleared on each view taken by index, but not on mainLayout, which was found by id.
    this.scrollView.setTag(null);
    this.emailLayout = (TextInputLayout) bindings[1];
    this.emailLayout.setTag(null);
    this.emailInput = (TextInputEditText) bindings[2];
    this.emailInput.setTag(null);
    this.passwordLayout = (TextInputLayout) bindings[3];
    this.passwordLayout.setTag(null);
    this.passwordInput = (TextInputEditText) bindings[4];
    this.passwordInput.setTag(null);
    this.submitButton = (CircularProgressButton) bindings[5];
    this.submitButton.setTag(null);
    setRootTag(root);
    // listeners
    submitClickListener = new com.WeldeRo.generated.callback.OnClickListener(this, 1);
    // invalidateAll() replaces the -1 initial value of mDirtyFlags with only the full-rebind bit 0x80.
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are read and cleared together under the lock, so a property change reported while views
    // are being updated sets fresh bits for a later pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The model is copied into a local so that one pass reads every value from the same model.
    ralvenor.krm.com.WeldeRo.viewmodel.ResetPasswordViewModel viewModel = this.viewModel;
    // These defaults stay null or false when no model is set, so the writes below clear the views
    // rather than skip them.
    java.lang.String viewModelConfirmPasswordError = null;
    java.lang.String viewModelNewPasswordError = null;
    boolean viewModelNewPasswordEmpty = false;
    java.lang.String viewModelNewPassword = null;
    java.lang.String viewModelConfirmPassword = null;
    boolean viewModelIsConfirmPasswordInvalid = false;
    // Each mask is one property bit plus 0x1 (model replaced) plus 0x80 (full rebind): 0xa1 =
    // 0x80|0x20|0x1, so property 19 refreshes only passwordLayout's error flag.
    if ((dirtyFlags & 0xa1L) != 0 && viewModel != null) {
          viewModelIsConfirmPasswordInvalid = viewModel.isConfirmPasswordInvalid();
    }
    if ((dirtyFlags & 0x91L) != 0 && viewModel != null) {
          viewModelConfirmPasswordError = viewModel.getConfirmPasswordError();
    }
    if ((dirtyFlags & 0x83L) != 0 && viewModel != null) {
          viewModelNewPasswordError = viewModel.getNewPasswordError();
    }
    if ((dirtyFlags & 0xc1L) != 0 && viewModel != null) {
          viewModelConfirmPassword = viewModel.getConfirmPassword4();
    }
    if ((dirtyFlags & 0x85L) != 0 && viewModel != null) {
          viewModelNewPasswordEmpty = viewModel.isNewPasswordEmpty();
    }
    if ((dirtyFlags & 0x89L) != 0 && viewModel != null) {
          viewModelNewPassword = viewModel.getNewPassword4();
    }
    // Example: property 31 sets 0x2. Only 0x83 contains that bit, so a pass with just 0x2 re-reads
    // getNewPasswordError() and shows it on emailLayout, leaving the other views untouched.
    if ((dirtyFlags & 0x83L) != 0) {
      BaseViewModel.showError(this.emailLayout, viewModelNewPasswordError);
    }
    if ((dirtyFlags & 0x85L) != 0) {
      this.emailLayout.setErrorEnabled(viewModelNewPasswordEmpty);
    }
    if ((dirtyFlags & 0x89L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelNewPassword);
    }
    // Listener setup runs only in the 0x80 pass. Replacing the model (bit 0x1) keeps the same
    // watchers, which already read the viewModel field at change time.
    if ((dirtyFlags & 0x80L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailWatcher);
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
      this.submitButton.setOnClickListener(this.submitClickListener);
    }
    if ((dirtyFlags & 0x91L) != 0) {
      BaseViewModel.showError(this.passwordLayout, viewModelConfirmPasswordError);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
      this.passwordLayout.setErrorEnabled(viewModelIsConfirmPasswordInvalid);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelConfirmPassword);
    }
  }
  @Override
  public boolean hasPendingBindings() {
      synchronized (this) {
          // Any set bit, including a full-rebind request, counts as pending.
          return mDirtyFlags != 0;
      }
  }
  public void invalidateAll() {
      synchronized (this) {
          // Assigning 128 (0x80) rather than OR-ing loses nothing, because every mask in
          // executeBindings() contains 0x80.
          mDirtyFlags = 128;
      }
      requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the one setViewModel() registers; any other slot returns false.
      switch (localFieldId) {
          case 0 :
              return onChangeViewModel((ResetPasswordViewModel) object, fieldId);
      }
      return false;
  }
  // Marks the dirty bit that belongs to the changed property id
  private boolean onChangeViewModel(ResetPasswordViewModel ViewModel, int fieldId) {
      // This map must stay in step with the masks in executeBindings(). Unlisted ids return false without
      // marking a bit.
      if (fieldId == 0) {
          synchronized (this) {
              // Bit 0x1 is part of all six model-reading masks, so id 0 re-reads every
              // model-driven value.
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      else if (fieldId == 31) {
          synchronized (this) {
              // 0x2 appears only in 0x83: the error text on emailLayout.
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
      else if (fieldId == 45) {
          synchronized (this) {
              // 0x4 appears only in 0x85: emailLayout's error-enabled flag from
              // isNewPasswordEmpty().
              mDirtyFlags |= 0x4L;
          }
          return true;
      }
      else if (fieldId == 44) {
          synchronized (this) {
              // 0x8 appears only in 0x89: emailInput's text from getNewPassword4().
              mDirtyFlags |= 0x8L;
          }
          return true;
      }
      else if (fieldId == 29) {
          synchronized (this) {
              // 0x10 appears only in 0x91: the error text on passwordLayout.
              mDirtyFlags |= 0x10L;
          }
          return true;
      }
      else if (fieldId == 19) {
          synchronized (this) {
              // 0x20 appears only in 0xa1: passwordLayout's error-enabled flag.
              mDirtyFlags |= 0x20L;
          }
          return true;
      }
      else if (fieldId == 18) {
          synchronized (this) {
              // 0x40 appears only in 0xc1: passwordInput's text from getConfirmPassword4().
              mDirtyFlags |= 0x40L;
          }
          return true;
      }
      return false;
  }

  public void setViewModel(ResetPasswordViewModel ViewModel) {
    // Moves slot 0's observation to the new model. Bit 0x1 then makes every model-driven view
    // re-read from it. Null is accepted and clears those views on the next pass.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // 83 is the same variable id that setVariable() accepts.
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 83 is handled; any other id changes nothing and returns false. A non-null
    // value of another type fails the cast.
    if (83 == variableId) {
      setViewModel((ResetPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }

    return variableSet;
  }
  // The submit button is the only click source, so every id submits
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    ralvenor.krm.com.WeldeRo.viewmodel.ResetPasswordViewModel viewModel = this.viewModel;
    // A tap with no model set does nothing.
    boolean basicCondition = (viewModel != null);

    if (basicCondition) {
      viewModel.submit();
    }
  }
}
