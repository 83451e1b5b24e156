/*
 * Keeps a contact form in step with a ContactUsViewModel: a scroll view around a container, four
 * clickable icons, and two text fields, the first inside an error layout. onViewModelChanged turns
 * property changes into bits in dirtyFlags, and executeBindings later consumes them and refreshes
 * only the matching views. Edits in the two fields go back through InverseBindingListener watchers
 * into setEmail and setMessageBox. Clicks on the container and icons reach
 * _internalCallbackOnClick as numbered callbacks. The submit button is exposed, but this binding
 * attaches nothing to it.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.ContactUsViewModel;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.WeldeRo.R;

public class LoginFormBinding2 extends ViewDataBinding implements com.WeldeRo.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The static block below maps R.id.submit to slot 9, so the submit button is found by its id,
     * and the constructor leaves its tag alone.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout container;
    public final TextInputLayout usernameLayout;
    public final CircularProgressButton submitButton;
    private final ScrollView scrollView;
    private final ImageView firstIcon;
    private final ImageView secondIcon;
    private final ImageView thirdIcon;
    private final ImageView fourthIcon;
    private final TextInputEditText usernameInput;
    private final TextInputEditText passwordInput;
    private final android.view.View.OnClickListener containerClickListener;
    private final View.OnClickListener thirdIconClickListener;
    private final View.OnClickListener firstIconClickListener;
    private final View.OnClickListener fourthIconClickListener;
    private final View.OnClickListener secondIconClickListener;
    private ContactUsViewModel viewModel;
    /**
     * Two-way path for usernameInput: each text change is pushed into setEmail. While no view
     * model is set, the typed text goes nowhere.
     */
    private InverseBindingListener firstFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(usernameInput);
            final ContactUsViewModel viewModel = LoginFormBinding2.this.viewModel;
            final boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(textString);
            }
        }
    };
    /**
     * Same path for passwordInput, into setMessageBox.
     */
    private InverseBindingListener secondFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(passwordInput);
            final ContactUsViewModel viewModel = LoginFormBinding2.this.viewModel;
            final boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                viewModel.setMessageBox(textString);
            }
        }
    };
    /**
     * Bits: 0x1 is a view model swap or field id 0, 0x2 is field 30, 0x4 is 65, 0x8 is 21, 0x10 is
     * 43, and 0x20 is a full pass. invalidateAll in the constructor replaces the all-ones start
     * value with 0x20.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.submit, 9);
    }

    public LoginFormBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Ten slots: 0 the scroll view root, 1 container, 2 to 5 the icons, 6 usernameLayout, 7
        // and 8 the two inputs, 9 the submit button.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.usernameLayout = (TextInputLayout) bindings[6];
        this.usernameLayout.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.firstIcon = (ImageView) bindings[2];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[3];
        this.secondIcon.setTag(null);
        this.thirdIcon = (ImageView) bindings[4];
        this.thirdIcon.setTag(null);
        this.fourthIcon = (ImageView) bindings[5];
        this.fourthIcon.setTag(null);
        this.usernameInput = (TextInputEditText) bindings[7];
        this.usernameInput.setTag(null);
        this.passwordInput = (TextInputEditText) bindings[8];
        this.passwordInput.setTag(null);
        this.submitButton = (CircularProgressButton) bindings[9];
        setRootTag(root);
        // sourceIds: 1 is the container, and 2 to 5 are the first to fourth icons in order.
        this.containerClickListener = new com.WeldeRo.generated.callback.OnClickListener(this, 1);
        this.thirdIconClickListener = new com.WeldeRo.generated.callback.OnClickListener(this, 4);
        this.firstIconClickListener = new com.WeldeRo.generated.callback.OnClickListener(this, 2);
        this.fourthIconClickListener = new com.WeldeRo.generated.callback.OnClickListener(this, 5);
        this.secondIconClickListener = new com.WeldeRo.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Maps a property id to its bit: 30 to 0x2, 65 to 0x4, 21 to 0x8, 43 to 0x10. Id 0 shares 0x1
     * with a view model swap. Any other id returns false and marks nothing.
     */
    private boolean onViewModelChanged(ContactUsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 43) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Without a view model, every click is ignored. Otherwise 1 calls onDataReady, 2 openFacebook,
     * 3 openTwitter, 4 openGooglePlus and 5 openYoutube.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        switch (sourceId) {
            case 1: {
                final ContactUsViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDataReady();
                }
                break;
            }
            case 2: {
                final ContactUsViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.openFacebook();
                }
                break;
            }
            case 3: {
                final ContactUsViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.openTwitter();
                }
                break;
            }
            case 4: {
                final ContactUsViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.openGooglePlus();
                }
                break;
            }
            case 5: {
                final ContactUsViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.openYoutube();
                }
                break;
            }
        }
    }

    /**
     * Slot 0 is pointed at the new model before it is stored. Bit 0x1 is in every read mask, so
     * the next pass rereads all four values.
     */
    public void setViewModel(ContactUsViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Only variable id 83 is handled here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (83 == variableId) {
            setViewModel((ContactUsViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Only slot 0, registered by setViewModel, is watched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ContactUsViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Copying and clearing happen under one lock, so a change during the pass stays marked for the
     * next.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String mEmailError2 = null;
        boolean validateEmail = false;
        String messageBox2 = null;
        String email2 = null;
        final ContactUsViewModel viewModel = this.viewModel;
        // 0x3f covers all six bits; with none set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: if field 21 changes, dirtyFlags is 0x8. Then 0x8 & 0x29 is nonzero, so
            // email is reread and usernameInput is refilled. 0x8 & 0x31 is zero, so messageBox is
            // untouched.
            if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.email2
                    email2 = viewModel.getEmail();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.messageBox2
                    messageBox2 = viewModel.getMessageBox();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.emailError
                    mEmailError2 = viewModel.getEmailError();
                }
            }
            // validateEmail is a method call, rerun on field 65, a swap or a full pass. Its result
            // is what turns the error display of usernameLayout on or off.
            if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.validateEmail()
                    validateEmail = viewModel.validateEmail();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {
            // Only usernameLayout is given an error; passwordInput has no error binding here.
            BaseViewModel.showError(this.usernameLayout, mEmailError2);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.usernameLayout.setErrorEnabled(validateEmail);
        }
        // Unlike the other forms, the full-pass block runs after the error updates. It attaches
        // the click listeners for the container and icons and the watchers for both fields.
        if ((dirtyFlags & 0x20L) != 0) {
            this.container.setOnClickListener(this.containerClickListener);
            this.firstIcon.setOnClickListener(this.firstIconClickListener);
            this.secondIcon.setOnClickListener(this.secondIconClickListener);
            this.thirdIcon.setOnClickListener(this.thirdIconClickListener);
            this.fourthIcon.setOnClickListener(this.fourthIconClickListener);
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, firstFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, secondFieldWatcher);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // usernameInput shows the view model's email, and passwordInput below shows its
            // message box.
            TextViewBindingAdapter.setText(this.usernameInput, email2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, messageBox2);
        }
    }

    /**
     * Returns true while any bit still waits for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x20 is this binding's full-pass bit, and every mask contains it, so setting it alone reruns
     * every branch.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
