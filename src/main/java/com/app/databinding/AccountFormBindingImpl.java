/*
 * Keeps a cash withdrawal form and a CashWithdrawalViewModel in step. Property-change callbacks
 * from the model set bits in mDirtyFlags. executeBindings() then takes those bits, re-reads only
 * the properties whose masks they hit and pushes the values to the spinner, the two text inputs
 * and their error layouts. Edits flow back through the two inverse listeners, which copy text into
 * the model, and the two click listeners go through _internalCallbackOnClick(int, View) to
 * onDataReady() or submit(). Every read, write-back and click skips a null view model, so
 * setViewModel(CashWithdrawalViewModel) must run before any of this reaches a model, and all
 * access to mDirtyFlags is synchronized on this.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.CashWithdrawalViewModel;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.WeldeRo.R;

/**
 * Implementing the click-callback listener lets both OnClickListener instances built in the
 * constructor report back here by source id.
 */
public class AccountFormBindingImpl extends ViewDataBinding implements com.WeldeRo.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives one view, found by its id rather than by a binding tag, its slot in the bindings
     * array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    private ralvenor.krm.com.WeldeRo.viewmodel.CashWithdrawalViewModel viewModel;
    /**
     * Attached as the after-text hook of amountInput only during a full rebind. It reads the
     * current text and stores it through setAmount2(String), and drops the edit while no view
     * model is set.
     */
    private android.databinding.InverseBindingListener amountChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String amount = android.databinding.adapters.TextViewBindingAdapter.getTextString(amountInput);
            CashWithdrawalViewModel viewModel = AccountFormBindingImpl.this.viewModel;
            // Despite its name, true means the view model is present.
            boolean javaLangObjectNull = viewModel != null;
            if (javaLangObjectNull) {
                viewModel.setAmount2(amount);
            }
        }
    };
    /**
     * Copies recipient text into agentCode. Nothing is stored while the view model is null.
     */
    private android.databinding.InverseBindingListener recipientChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.agentCode
            String mobile = android.databinding.adapters.TextViewBindingAdapter.getTextString(recipientInput);

            CashWithdrawalViewModel viewModel = AccountFormBindingImpl.this.viewModel;
            // viewModel != null

            boolean viewModelJavaLangObjectNull = false;
            // viewModel.agentCode = mobile

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setAgentCode(mobile);
            }
        }
    };
    // 0x1 view model replaced, 0x2..0x40 single properties changed, 0x80 rebind everything
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout formLayout;
    public final android.widget.LinearLayout submitContainer;
    public final com.jaredrummler.materialspinner.MaterialSpinner accountSpinner;
    public final br.com.simplepass.loading_button_lib.customViews.CircularProgressButton submitButton;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.linearForMfloos resolves to slot 7 of the 8-slot bindings array built in the
        // constructor.
        sViewsWithIds.put(R.id.linearForMfloos, 7);
    }


    private final android.support.design.widget.TextInputLayout amountLayout;
    private final android.support.design.widget.TextInputEditText amountInput;
    private final android.support.design.widget.TextInputLayout recipientLayout;
    private final android.support.design.widget.TextInputEditText recipientInput;
    /**
     * Both click listeners are built once in the constructor and attached only during a full
     * rebind; their source ids 1 and 2 pick the branch in _internalCallbackOnClick(int, View).
     */
    private final android.view.View.OnClickListener onContainerClick;
    private final android.view.View.OnClickListener onSubmitClick;

    public AccountFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed objects; the view model is registered as local field 0 in
        // setViewModel(CashWithdrawalViewModel).
        super(bindingComponent, root, 1);

        // Resolves 8 view slots from the root: slots 0 to 6 are found by binding tag and slot 7 by
        // view id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        formLayout = ((android.widget.LinearLayout) bindings[7]);
        submitContainer = ((android.widget.LinearLayout) bindings[0]);
        // Clearing the tag removes the binding marker that mapBindings used to find this view;
        // formLayout, found by id, has none to clear.
        submitContainer.setTag(null);

        amountLayout = ((android.support.design.widget.TextInputLayout) bindings[2]);
        amountLayout.setTag(null);

        amountInput = ((android.support.design.widget.TextInputEditText) bindings[3]);
        amountInput.setTag(null);

        recipientLayout = ((android.support.design.widget.TextInputLayout) bindings[4]);
        recipientLayout.setTag(null);

        recipientInput = ((android.support.design.widget.TextInputEditText) bindings[5]);
        recipientInput.setTag(null);

        accountSpinner = ((com.jaredrummler.materialspinner.MaterialSpinner) bindings[1]);
        accountSpinner.setTag(null);

        submitButton = ((br.com.simplepass.loading_button_lib.customViews.CircularProgressButton) bindings[6]);
        submitButton.setTag(null);

        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        onContainerClick = new com.WeldeRo.generated.callback.OnClickListener(this, 1);
        onSubmitClick = new com.WeldeRo.generated.callback.OnClickListener(this, 2);
        // Replaces the initial -1 with exactly 0x80. Every read mask in executeBindings() includes
        // 0x80, so the first pass reads each property and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true between construction and the first executeBindings(), because the flags
            // start at -1 and then become 0x80.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone already lies in every mask, so pending
            // single-property bits add nothing.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the view model registered in
                // setViewModel(CashWithdrawalViewModel); it is the only local field, so every
                // other id falls through to false.
                return onViewModelFieldChange((ralvenor.krm.com.WeldeRo.viewmodel.CashWithdrawalViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Property 0 maps to 0x1, 41 (accounts) to 0x2, 23 (enterAmountHint) to 0x4, 5 (amountEmpty)
     * to 0x8, 22 (agentCodeHint) to 0x10, 2 (agentCodeEmpty) to 0x20 and 1 (agentCode) to 0x40.
     * Other ids return false.
     */
    private boolean onViewModelFieldChange(ralvenor.krm.com.WeldeRo.viewmodel.CashWithdrawalViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (83 == variableId) {
            // A non-null variable of another type passed with id 83 throws ClassCastException at
            // this cast.
            setViewModel((CashWithdrawalViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CashWithdrawalViewModel ViewModel) {
        // Moves the slot-0 change subscription from the old model to the new one, so callbacks
        // from the old model stop setting flags here.
        updateRegistration(0, ViewModel);
        viewModel = ViewModel;
        synchronized (this) {
            // 0x1 hits every read mask, so the next pass re-reads all properties of the new model;
            // listeners are not re-attached, because only 0x80 does that.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 83, the same id setVariable(int, Object) accepts.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear under the lock, so changes landing during executeBindings() are kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy keeps one model for the whole pass even if the field is replaced
        // meanwhile.
        ralvenor.krm.com.WeldeRo.viewmodel.CashWithdrawalViewModel viewModel = this.viewModel;
        // These defaults survive when the model is null, so the views then get null text and
        // hints, disabled errors and a null item list.
        java.lang.String viewModelEnterAmountHint = null;
        boolean viewModelAmountEmpty = false;
        java.lang.String viewModelAgentCodeHint = null;
        java.lang.String viewModelAmount2 = null;
        java.lang.String viewModelAgentCode = null;
        java.util.List<ralvenor.krm.com.WeldeRo.model.AccountsModel> viewModelAccounts = null;
        boolean viewModelAgentCodeEmpty = false;

        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a change to accounts sets 0x2, and 0x2 & 0x83 is non-zero, so only this
            // read and the spinner write at the end run, since no other mask contains 0x2.
            if ((dirtyFlags & 0x83L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accounts
                    viewModelAccounts = viewModel.getAccounts();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    // read viewModel.agentCodeHint
                    viewModelAgentCodeHint = viewModel.getAgentCodeHint();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    // read viewModel.amountEmpty
                    viewModelAmountEmpty = viewModel.isAmountEmpty();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enterAmountHint
                    viewModelEnterAmountHint = viewModel.getEnterAmountHint();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.agentCodeEmpty
                    viewModelAgentCodeEmpty = viewModel.isAgentCodeEmpty();
                }
            }
            // 0xc1 is 0x80|0x40|0x1, so agentCode is re-read on its own change, a swap or a full
            // rebind.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.agentCode
                    viewModelAgentCode = viewModel.getAgentCode();
                }
            }
            // amount2 has no bit of its own: 0x81 holds only the swap and full-rebind bits, so a
            // property callback from the model does not refill amountInput.
            if ((dirtyFlags & 0x81L) != 0) {
                if (viewModel != null) {
                    // read viewModel.amount2
                    viewModelAmount2 = viewModel.getAmount2();
                }
            }
        }
        // Listeners are attached only on a full rebind, so a model swap (0x1) keeps the ones
        // already set; the inverse listeners read this.viewModel when they fire and so follow the
        // swap.
        if ((dirtyFlags & 0x80L) != 0) {

            this.submitContainer.setOnClickListener(onContainerClick);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, amountChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.recipientInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, recipientChanged);
            submitButton.setOnClickListener(onSubmitClick);
        }
        // Each write below uses the same mask as its read above, so a view is written exactly when
        // its value was re-read.
        if ((dirtyFlags & 0x85L) != 0) {

            BaseViewModel.showError(this.amountLayout, viewModelEnterAmountHint);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.amountLayout.setErrorEnabled(viewModelAmountEmpty);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, viewModelAmount2);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            BaseViewModel.showError(this.recipientLayout, viewModelAgentCodeHint);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.recipientLayout.setErrorEnabled(viewModelAgentCodeEmpty);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.recipientInput, viewModelAgentCode);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Runs on 0x1, 0x2 or 0x80 with the list read above, which is null when there is no
            // view model.
            BaseViewModel.setSpinnerItems(this.accountSpinner, viewModelAccounts);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids match those given to the two OnClickListener instances in the constructor;
        // any other id does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel
                ralvenor.krm.com.WeldeRo.viewmodel.CashWithdrawalViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A container click (id 1) goes to onDataReady() and is skipped while no view
                    // model is set.
                    viewModel.onDataReady();
                }
                break;
            }
            case 2: {
                // viewModel
                ralvenor.krm.com.WeldeRo.viewmodel.CashWithdrawalViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A submit click (id 2) calls submit() and is likewise skipped without a view
                    // model.
                    viewModel.submit();
                }
                break;
            }
        }
    }
}
