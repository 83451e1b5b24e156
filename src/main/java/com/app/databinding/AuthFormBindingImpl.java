/*
 * Keeps a cancel-remittance form in step with its view model in both directions. Property
 * callbacks from the model OR bits into mDirtyFlags. executeBindings() then takes and clears them,
 * re-reads only the properties whose masks were hit and writes the error text, the error toggle
 * and the input text. Typing returns through inputEditTextandroidTextAttrChanged into
 * setAgentCode2(String), and the two click listeners land in _internalCallbackOnClick(int, View),
 * which calls onDataReady() or cancelRemittance(). Each read, write-back and click is skipped
 * while no view model is set, and all flag access is synchronized on this.
 */
package com.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds a MFloosCancelRemittanceViewModel to a scroll view holding a text input with an error
 * decoration, a clickable container and a submit button.
 */
public class AuthFormBindingImpl extends ViewDataBinding implements com.WeldeRo.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Without id-based views, mapBindings locates all five views by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.design.widget.TextInputLayout errorLayout;
    public final android.widget.LinearLayout container;
    public final br.com.simplepass.loading_button_lib.customViews.CircularProgressButton submitButton;
    private final android.widget.ScrollView scrollView;
    private final android.support.design.widget.TextInputEditText inputEditText;

    /**
     * Shared by executeBindings(), the inverse listener and both click branches; only
     * setViewModel(MFloosCancelRemittanceViewModel) replaces it.
     */
    private ralvenor.krm.com.WeldeRo.viewmodel.MFloosCancelRemittanceViewModel viewModel;

    private final android.view.View.OnClickListener onSubmitClick;
    private final android.view.View.OnClickListener onContainerClick;

    // 0x1 view model replaced, 0x2..0x8 single properties changed, 0x10 rebind everything
    private long mDirtyFlags = -1L;

    /**
     * Views come from slots 0 to 4 of the bindings array. The click listeners get source ids 1
     * (container) and 2 (submit), which _internalCallbackOnClick(int, View) switches on.
     */
    public AuthFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed objects, matching local field 0 used by
        // updateRegistration in setViewModel.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        errorLayout = ((android.support.design.widget.TextInputLayout) bindings[2]);
        errorLayout.setTag(null);

        container = ((android.widget.LinearLayout) bindings[1]);
        container.setTag(null);

        scrollView = ((android.widget.ScrollView) bindings[0]);
        scrollView.setTag(null);

        inputEditText = ((android.support.design.widget.TextInputEditText) bindings[3]);
        inputEditText.setTag(null);

        submitButton = ((br.com.simplepass.loading_button_lib.customViews.CircularProgressButton) bindings[4]);
        submitButton.setTag(null);

        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        onSubmitClick = new com.WeldeRo.generated.callback.OnClickListener(this, 2);
        onContainerClick = new com.WeldeRo.generated.callback.OnClickListener(this, 1);
        // This replaces the initial -1 with exactly 0x10. Every read mask in executeBindings() contains 0x10, so
        // the first pass reads all properties and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings() clears the flags.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 is already inside every read mask.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The view model is the only observed local field, so any other id returns false.
                return onViewModelFieldChange((ralvenor.krm.com.WeldeRo.viewmodel.MFloosCancelRemittanceViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps field 0 to 0x1, 37 to 0x2, 59 to 0x4 and 1 to 0x8. Returning true tells the caller a
     * rebind is needed; unknown ids return false.
     */
    private boolean onViewModelFieldChange(ralvenor.krm.com.WeldeRo.viewmodel.MFloosCancelRemittanceViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 83 is handled; a variable of another type under it fails this cast.
        if (83 == variableId) {
            setViewModel((ralvenor.krm.com.WeldeRo.viewmodel.MFloosCancelRemittanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted. The next executeBindings() then pushes null error text, a disabled error and null input
     * text.
     */
    public void setViewModel(ralvenor.krm.com.WeldeRo.viewmodel.MFloosCancelRemittanceViewModel ViewModel) {
        // Moves the slot-0 subscription to the new model, so change callbacks from the old model
        // stop landing in onFieldChange.
        updateRegistration(0, ViewModel);
        viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the swap under id 83, the id setVariable(int, Object) recognises.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step keeps bits set while bindings run for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAgentCodeError = null;
        boolean viewModelAgentCodeInvalid = false;
        ralvenor.krm.com.WeldeRo.viewmodel.MFloosCancelRemittanceViewModel viewModel = this.viewModel;
        java.lang.String viewModelAgentCode2 = null;

        // 0x1f is all five bits; each inner mask below is one property bit together with 0x1 and
        // 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: a change to field 59 sets 0x4, and 0x4 & 0x15 is non-zero, so only
            // agentCodeInvalid is re-read and only the error toggle is written, since 0x13 and
            // 0x19 miss 0x4.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.agentCodeInvalid
                    viewModelAgentCodeInvalid = viewModel.isAgentCodeInvalid();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.agentCodeError
                    viewModelAgentCodeError = viewModel.getAgentCodeError();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.agentCode2
                    viewModelAgentCode2 = viewModel.getAgentCode2();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel.showError(this.errorLayout, viewModelAgentCodeError);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.errorLayout.setErrorEnabled(viewModelAgentCodeInvalid);
        }
        // Listeners are attached only on a full rebind; a view-model swap keeps them, because they
        // read the current field when they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            this.container.setOnClickListener(onContainerClick);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputEditTextandroidTextAttrChanged);
            this.submitButton.setOnClickListener(onSubmitClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs on 0x1, 0x8 or 0x10 and writes null text when there is no view model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, viewModelAgentCode2);
        }
    }

    /**
     * Attached to inputEditText as its after-text callback during a full rebind. It stores the
     * typed text through setAgentCode2(String), or drops it when no view model is set.
     */
    private android.databinding.InverseBindingListener inputEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.agentCode2
            String viewModelAgentCode2 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);

            ralvenor.krm.com.WeldeRo.viewmodel.MFloosCancelRemittanceViewModel viewModel = AuthFormBindingImpl.this.viewModel;
            // viewModel != null

            boolean viewModelJavaLangObjectNull = false;
            // viewModel.agentCode2 = viewModelAgentCode2

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setAgentCode2(viewModelAgentCode2);
            }
        }
    };

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 is the container and 2 the submit button, as set in the constructor; other
        // ids do nothing.
        switch (sourceId) {
            case 1: {
                // viewModel
                ralvenor.krm.com.WeldeRo.viewmodel.MFloosCancelRemittanceViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDataReady();
                }
                break;
            }
            case 2: {
                // viewModel
                ralvenor.krm.com.WeldeRo.viewmodel.MFloosCancelRemittanceViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A submit click calls cancelRemittance(), but only when a view model is
                    // present.
                    viewModel.cancelRemittance();
                }
                break;
            }
        }
    }
}
