/*
 * Binds a four-field form with a clickable header text to a RegistrationViewModel in both
 * directions. executeBindings() fills four text inputs, the error text and error-enabled flag of
 * four input layouts, and the start and end drawables of actionText from the model. Four
 * InverseBindingListener watchers write each input's text back through a matching setter.
 * onFieldChange() turns each model property id into one bit of mDirtyFlags, and executeBindings()
 * takes and clears those bits under the lock and refreshes only views whose mask matches. Taps on
 * actionText and submitButton reach the model through _internalCallbackOnClick() with source ids 1
 * and 2.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.RegistrationViewModel;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.WeldeRo.R;

public class LoginBinding extends ViewDataBinding implements com.WeldeRo.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // mainViewGroup is found by id and lands at index 11, which becomes mainContainer. It is the
    // only mapped view whose tag is not cleared.
    sViewsWithIds.put(R.id.mainViewGroup, 11);
  }
  // views
  public final TextInputLayout nameLayout;
  /**
   * The layout at index 8 shows the secure-number error and its error flag. The secure-number text
   * itself goes to confirmInput at index 9.
   */
  public final TextInputLayout addressLayout;
  public final LinearLayout mainContainer;
  // variables
  private RegistrationViewModel viewModel;
  // listeners
  private android.databinding.InverseBindingListener emailWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // nameInput's text goes to setOldPassword3(). The model is read at change time, so
            // edits are dropped while none is set.
            String textValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            RegistrationViewModel ViewModel = viewModel;
            boolean basicCondition = (ViewModel != null);
            if (basicCondition) {
                 ViewModel.setOldPassword3(textValue);
            }
        }
  };
  private android.databinding.InverseBindingListener passwordWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // phoneInput's text goes to setNewPassword3().
            String textValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            RegistrationViewModel ViewModel = viewModel;
            boolean basicCondition = (ViewModel != null);
            if (basicCondition) {
                 ViewModel.setNewPassword3(textValue);
            }
        }
  };
  private android.databinding.InverseBindingListener confirmWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // passwordInput's text goes to setConfirmPassword3().
            String textValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            RegistrationViewModel ViewModel = viewModel;
            boolean basicCondition = (ViewModel != null);
            if (basicCondition) {
                 ViewModel.setConfirmPassword3(textValue);
            }
        }
  };
  private android.databinding.InverseBindingListener newPasswordWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // confirmInput's text goes to setSecureNumber3(), the value whose error and flag are
            // shown on addressLayout.
            String textValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(confirmInput);
            RegistrationViewModel ViewModel = viewModel;
            boolean basicCondition = (ViewModel != null);
            if (basicCondition) {
                 ViewModel.setSecureNumber3(textValue);
            }
        }
  };
  // dirty bits of pending bindings; 0x2000L requests binding of every view
  private long mDirtyFlags = -1L;
  // views
  private final ScrollView scrollView;
  private final TextInputEditText nameInput;
  private final TextInputLayout phoneLayout;
  private final TextInputEditText phoneInput;
  private final TextInputLayout emailLayout;
  private final TextInputEditText passwordInput;
  private final TextInputEditText confirmInput;
  public final CircularProgressButton submitButton;
  public final TextView actionText;
  // listeners
  private final View.OnClickListener firstClickListener;
  private final View.OnClickListener secondClickListener;
  /**
   * One observable slot, slot 0, is reserved for the view model. mapBindings() returns 12 entries,
   * and index 11 is filled through sViewsWithIds.
   */
  public LoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.nameLayout = (TextInputLayout) bindings[2];
    this.nameLayout.setTag(null);
    this.addressLayout = (TextInputLayout) bindings[8];
    this.addressLayout.setTag(null);
    this.mainContainer = (LinearLayout) bindings[11];
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.nameInput = (TextInputEditText) bindings[3];
    this.nameInput.setTag(null);
    this.phoneLayout = (TextInputLayout) bindings[4];
    this.phoneLayout.setTag(null);
    this.phoneInput = (TextInputEditText) bindings[5];
    this.phoneInput.setTag(null);
    this.emailLayout = (TextInputLayout) bindings[6];
    this.emailLayout.setTag(null);
    this.passwordInput = (TextInputEditText) bindings[7];
    this.passwordInput.setTag(null);
    this.confirmInput = (TextInputEditText) bindings[9];
    this.confirmInput.setTag(null);
    this.submitButton = (CircularProgressButton) bindings[10];
    this.submitButton.setTag(null);
    this.actionText = (TextView) bindings[1];
    this.actionText.setTag(null);
    setRootTag(root);
    // listeners
    firstClickListener = new com.WeldeRo.generated.callback.OnClickListener(this, 1);
    secondClickListener = new com.WeldeRo.generated.callback.OnClickListener(this, 2);
    // invalidateAll() overwrites the -1 initial value of mDirtyFlags with the full-rebind bit alone.
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the bits in one locked step means a change reported during the pass
    // sets new bits for a later pass instead of being wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // A local copy keeps all reads in this pass on one model.
    ralvenor.krm.com.WeldeRo.viewmodel.RegistrationViewModel viewModel = this.viewModel;
    // Every value keeps its null or false default when no model is set, so the writes below clear
    // text, errors and icons.
    java.lang.String viewModelConfirmPasswordError = null;
    java.lang.String viewModelNewPasswordError = null;
    java.lang.String viewModelOldPassword = null;
    java.lang.String viewModelSecureNumberError = null;
    java.lang.String viewModelOldPasswordError = null;
    boolean viewModelOldPasswordEmpty = false;
    android.graphics.drawable.Drawable viewModelActionSecondaryDrawable = null;
    boolean viewModelIsConfirmPasswordInvalid = false;
    android.graphics.drawable.Drawable viewModelActionDrawable = null;
    boolean viewModelIsSecureNumberEmpty = false;
    java.lang.String viewModelSecureNumber = null;
    java.lang.String viewModelConfirmPassword = null;
    boolean viewModelNewPasswordInvalid = false;
    java.lang.String viewModelNewPassword = null;
    // Every mask combines one property bit with 0x1 (model replaced) and 0x2000 (full rebind). For
    // example, 0x2101 = 0x2000|0x100|0x1, and 0x100 is set only for property 19.
    if ((dirtyFlags & 0x2101L) != 0 && viewModel != null) {
          viewModelIsConfirmPasswordInvalid = viewModel.isConfirmPasswordInvalid();
    }
    if ((dirtyFlags & 0x2081L) != 0 && viewModel != null) {
          viewModelConfirmPasswordError = viewModel.getConfirmPasswordError();
    }
    if ((dirtyFlags & 0x2011L) != 0 && viewModel != null) {
          viewModelNewPasswordError = viewModel.getNewPasswordError();
    }
    if ((dirtyFlags & 0x2009L) != 0 && viewModel != null) {
          viewModelOldPassword = viewModel.getOldPassword3();
    }
    if ((dirtyFlags & 0x2401L) != 0 && viewModel != null) {
          viewModelSecureNumberError = viewModel.getSecureNumberError();
    }
    if ((dirtyFlags & 0x2003L) != 0 && viewModel != null) {
          viewModelOldPasswordError = viewModel.getOldPasswordError();
    }
    // 0x2001 has no property bit, so the two icons are re-read only when the model is replaced,
    // when id 0 is reported, or on a full rebind; no other property change updates them.
    if ((dirtyFlags & 0x2001L) != 0 && viewModel != null) {
          viewModelActionDrawable = viewModel.getStartIcon();
          viewModelActionSecondaryDrawable = viewModel.getEndIcon();
    }
    if ((dirtyFlags & 0x2005L) != 0 && viewModel != null) {
          viewModelOldPasswordEmpty = viewModel.isOldPasswordEmpty();
    }
    if ((dirtyFlags & 0x2801L) != 0 && viewModel != null) {
          viewModelIsSecureNumberEmpty = viewModel.isSecureNumberEmpty();
    }
    // Example: property 52 sets 0x1000. Only 0x3001 contains that bit, so a pass with just 0x1000
    // reads getSecureNumber3() and sets confirmInput's text, leaving every other view untouched.
    if ((dirtyFlags & 0x3001L) != 0 && viewModel != null) {
          viewModelSecureNumber = viewModel.getSecureNumber3();
    }
    if ((dirtyFlags & 0x2201L) != 0 && viewModel != null) {
          viewModelConfirmPassword = viewModel.getConfirmPassword3();
    }
    if ((dirtyFlags & 0x2021L) != 0 && viewModel != null) {
          // isNewPasswordEmpty() drives phoneLayout's error-enabled flag through bit 0x20, set for
          // property 45.
          viewModelNewPasswordInvalid = viewModel.isNewPasswordEmpty();
    }
    if ((dirtyFlags & 0x2041L) != 0 && viewModel != null) {
          viewModelNewPassword = viewModel.getNewPassword3();
    }
    // The writes reuse the masks of the reads above, so each view is written in exactly the passes
    // where its value was re-read.
    if ((dirtyFlags & 0x2003L) != 0) {
      BaseViewModel.showError(this.nameLayout, viewModelOldPasswordError);
    }
    if ((dirtyFlags & 0x2005L) != 0) {
      this.nameLayout.setErrorEnabled(viewModelOldPasswordEmpty);
    }
    if ((dirtyFlags & 0x2401L) != 0) {
      BaseViewModel.showError(this.addressLayout, viewModelSecureNumberError);
    }
    if ((dirtyFlags & 0x2801L) != 0) {
      this.addressLayout.setErrorEnabled(viewModelIsSecureNumberEmpty);
    }
    if ((dirtyFlags & 0x2009L) != 0) {
      // nameInput shows getOldPassword3(), refreshed by bit 0x8 from property 49.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelOldPassword);
    }
    // Watchers and click listeners are attached only on the full-rebind pass, which happens after
    // construction or invalidateAll(). Property changes never reattach them.
    if ((dirtyFlags & 0x2000L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailWatcher);
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmWatcher);
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordWatcher);
      this.submitButton.setOnClickListener(this.secondClickListener);
      this.actionText.setOnClickListener(this.firstClickListener);
    }
    if ((dirtyFlags & 0x2011L) != 0) {
      BaseViewModel.showError(this.phoneLayout, viewModelNewPasswordError);
    }
    if ((dirtyFlags & 0x2021L) != 0) {
      this.phoneLayout.setErrorEnabled(viewModelNewPasswordInvalid);
    }
    if ((dirtyFlags & 0x2041L) != 0) {
      // phoneInput shows getNewPassword3(), refreshed by bit 0x40 from property 44.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelNewPassword);
    }
    if ((dirtyFlags & 0x2081L) != 0) {
      BaseViewModel.showError(this.emailLayout, viewModelConfirmPasswordError);
    }
    if ((dirtyFlags & 0x2101L) != 0) {
      this.emailLayout.setErrorEnabled(viewModelIsConfirmPasswordInvalid);
    }
    if ((dirtyFlags & 0x2201L) != 0) {
      // passwordInput shows getConfirmPassword3(), refreshed by bit 0x200 from property 18.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelConfirmPassword);
    }
    if ((dirtyFlags & 0x3001L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmInput, viewModelSecureNumber);
    }
    if ((dirtyFlags & 0x2001L) != 0) {
      // With no model set, both ends receive null drawables.
      android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.actionText, viewModelActionSecondaryDrawable);
      android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.actionText, viewModelActionDrawable);
    }
  }
  @Override
  public boolean hasPendingBindings() {
      synchronized (this) {
          // Any set bit, including the full-rebind bit, counts as pending.
          return mDirtyFlags != 0;
      }
  }
  public void invalidateAll() {
      synchronized (this) {
          // 8192 is 0x2000, the bit every mask includes, so assigning it instead of OR-ing drops
          // no pending refresh.
          mDirtyFlags = 8192;
      }
      requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the view model registered by setViewModel(); other slots return false.
      switch (localFieldId) {
          case 0 :
              return onChangeViewModel((RegistrationViewModel) object, fieldId);
      }
      return false;
  }
  // Marks the dirty bit that belongs to the changed property id
  private boolean onChangeViewModel(RegistrationViewModel ViewModel, int fieldId) {
      // This id-to-bit map must stay in step with the masks in executeBindings(). Id 0 sets the same bit as
      // replacing the view model, so it refreshes every model-driven view. Unlisted ids mark
      // nothing and return false.
      if (fieldId == 0) {
          synchronized (this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      else if (fieldId == 33) {
          synchronized (this) {
              // 0x2 appears only in 0x2003: nameLayout's error text from getOldPasswordError().
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
      else if (fieldId == 50) {
          synchronized (this) {
              // 0x4 appears only in 0x2005: nameLayout's error-enabled flag.
              mDirtyFlags |= 0x4L;
          }
          return true;
      }
      else if (fieldId == 49) {
          synchronized (this) {
              // 0x8 appears only in 0x2009: nameInput's text.
              mDirtyFlags |= 0x8L;
          }
          return true;
      }
      else if (fieldId == 31) {
          synchronized (this) {
              // 0x10 appears only in 0x2011: phoneLayout's error text.
              mDirtyFlags |= 0x10L;
          }
          return true;
      }
      else if (fieldId == 45) {
          synchronized (this) {
              // 0x20 appears only in 0x2021: phoneLayout's error-enabled flag.
              mDirtyFlags |= 0x20L;
          }
          return true;
      }
      else if (fieldId == 44) {
          synchronized (this) {
              // 0x40 appears only in 0x2041: phoneInput's text.
              mDirtyFlags |= 0x40L;
          }
          return true;
      }
      else if (fieldId == 29) {
          synchronized (this) {
              // 0x80 appears only in 0x2081: emailLayout's error text.
              mDirtyFlags |= 0x80L;
          }
          return true;
      }
      else if (fieldId == 19) {
          synchronized (this) {
              // 0x100 appears only in 0x2101: emailLayout's error-enabled flag.
              mDirtyFlags |= 0x100L;
          }
          return true;
      }
      else if (fieldId == 18) {
          synchronized (this) {
              // 0x200 appears only in 0x2201: passwordInput's text.
              mDirtyFlags |= 0x200L;
          }
          return true;
      }
      else if (fieldId == 34) {
          synchronized (this) {
              // 0x400 appears only in 0x2401: addressLayout's error text from
              // getSecureNumberError().
              mDirtyFlags |= 0x400L;
          }
          return true;
      }
      else if (fieldId == 53) {
          synchronized (this) {
              // 0x800 appears only in 0x2801: addressLayout's error-enabled flag.
              mDirtyFlags |= 0x800L;
          }
          return true;
      }
      else if (fieldId == 52) {
          synchronized (this) {
              // 0x1000 appears only in 0x3001: confirmInput's text.
              mDirtyFlags |= 0x1000L;
          }
          return true;
      }
      return false;
  }

  public void setViewModel(RegistrationViewModel ViewModel) {
    // Moves slot 0's observation to the new model. Bit 0x1 then makes every model-driven view,
    // icons included, re-read from it. Null is accepted and clears those views on the next pass.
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
    // Only variable id 83 is handled; any other id returns false with no change. A non-null value
    // of another type fails the cast.
    if (83 == variableId) {
      setViewModel((RegistrationViewModel) variable);
    }
    else {
      variableSet = false;
    }

    return variableSet;
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // Ids come from the two listeners made in the constructor. Any other id matches no case and
    // does nothing.
    switch(sourceId) {
      case 1:
      {
        // Id 1 comes from actionText and calls finish2() only when a model is set.
        ralvenor.krm.com.WeldeRo.viewmodel.RegistrationViewModel viewModel = this.viewModel;
        boolean basicCondition = (viewModel != null);

        if (basicCondition) {
          viewModel.finish2();
        }
        break;
      }
      case 2:
      {
        // Id 2 comes from submitButton and calls submit() only when a model is set.
        ralvenor.krm.com.WeldeRo.viewmodel.RegistrationViewModel viewModel = this.viewModel;
        boolean basicCondition = (viewModel != null);

        if (basicCondition) {
          viewModel.submit();
        }
        break;
      }
    }
  }
}
