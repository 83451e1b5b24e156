/*
 * Keeps a transfer form in step with a DepositMfloosViewModel: an account spinner, an amount field
 * and a to-account field, each inside an error layout, plus a clickable container and one submit
 * button. A property change from the view model sets one bit in dirtyFlags through
 * onViewModelChanged. executeBindings then consumes the bits and refreshes only the views whose
 * masks match. Edits return through two InverseBindingListener watchers, and clicks arrive as
 * numbered callbacks in _internalCallbackOnClick. All access to dirtyFlags is synchronized on the
 * binding.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.model.AccountsModel;
import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.DepositMfloosViewModel;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.List;

public class AccountTransferBinding extends ViewDataBinding implements com.WeldeRo.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout container;
    public final MaterialSpinner spinner;
    private final View.OnClickListener submitListener;
    private final TextInputLayout errorLayoutOne;
    private final TextInputEditText inputOne;
    private final TextInputLayout errorLayoutTwo;
    private final TextInputEditText inputTwo;
    private final View.OnClickListener containerListener;
    public final CircularProgressButton submitButton;
    private DepositMfloosViewModel viewModel;
    /**
     * Two-way path for inputOne: each edit is pushed into setAmount2. With no view model set, the
     * text is dropped.
     */
    private android.databinding.InverseBindingListener usernameWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputOne);
            final DepositMfloosViewModel viewModel = AccountTransferBinding.this.viewModel;
            final boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                viewModel.setAmount2(textString);
            }
        }
    };
    /**
     * Pushes inputTwo's text into setToAccount, with the same rule for a missing view model.
     */
    private android.databinding.InverseBindingListener passwordWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputTwo);
            final DepositMfloosViewModel viewModel = AccountTransferBinding.this.viewModel;
            final boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                viewModel.setToAccount(textString);
            }
        }
    };
    /**
     * Bits: 0x1 is a view model swap or field id 0, 0x2 is field 41, 0x4 is 23, 0x8 is 5, 0x10 is
     * 39, 0x20 is 77 and 0x40 is 76. 0x80 is a full pass. The constructor's invalidateAll replaces
     * the all-ones start value with 0x80.
     */
    private long dirtyFlags = -1L;

    public AccountTransferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven views at fixed indexes: 0 container, 1 spinner, 2 to 5 the error layouts and
        // inputs, 6 the submit button.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.errorLayoutOne = (TextInputLayout) bindings[2];
        this.errorLayoutOne.setTag(null);
        this.inputOne = (TextInputEditText) bindings[3];
        this.inputOne.setTag(null);
        this.errorLayoutTwo = (TextInputLayout) bindings[4];
        this.errorLayoutTwo.setTag(null);
        this.inputTwo = (TextInputEditText) bindings[5];
        this.inputTwo.setTag(null);
        this.spinner = (MaterialSpinner) bindings[1];
        this.spinner.setTag(null);
        this.submitButton = (CircularProgressButton) bindings[6];
        this.submitButton.setTag(null);
        setRootTag(root);
        // sourceId 2 routes to submit, and 1 routes to onDataReady.
        this.submitListener = new com.WeldeRo.generated.callback.OnClickListener(this, 2);
        this.containerListener = new com.WeldeRo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Marks the bit for a known property id and returns true. An unknown id marks nothing and
     * returns false. The views are not touched until executeBindings.
     */
    private boolean onViewModelChanged(DepositMfloosViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 76) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Both actions are skipped while no view model is set. Any sourceId other than 1 or 2 does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        switch (sourceId) {
            case 1: {
                final DepositMfloosViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDataReady();
                }
                break;
            }
            case 2: {
                final DepositMfloosViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.submit();
                }
                break;
            }
        }
    }

    /**
     * Observation slot 0 is repointed to the new model before it is stored, so later changes from
     * the old model no longer arrive. Setting 0x1 selects every read in the next pass.
     */
    public void setViewModel(DepositMfloosViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Accepts only variable id 83.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (83 == variableId) {
            setViewModel((DepositMfloosViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Only slot 0, the view model, is watched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((DepositMfloosViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * The snapshot and the reset happen together under the lock, so bits set during this pass
     * survive for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String enterAmountHint = null;
        boolean validateUsername2 = false;
        List<AccountsModel> accounts = null;
        String amount2 = null;
        boolean validateUsername3 = false;
        String toAccountHint = null;
        String toAccount2 = null;
        final DepositMfloosViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0x83L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.accounts
                    accounts = viewModel.getAccounts();
                }
            }
            // Example: if field 76 changes, dirtyFlags is 0x40. Then 0x40 & 0xc1 is nonzero, so
            // toAccount is reread and inputTwo is refilled. 0x40 & 0xa1 is zero, so the empty
            // check is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.toAccount2
                    toAccount2 = viewModel.getToAccount();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.toAccountEmpty
                    validateUsername3 = viewModel.isToAccountEmpty();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.amountEmpty
                    validateUsername2 = viewModel.isAmountEmpty();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.enterAmountHint
                    enterAmountHint = viewModel.getEnterAmountHint();
                }
            }
            // amount2 is refreshed only on a view model swap, field id 0 or a full pass, because
            // its mask holds no other bit.
            if ((dirtyFlags & 0x81L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.amount2
                    amount2 = viewModel.getAmount2();
                }
            }
            // The hint for the second error layout is read from getFromAccountHint when field 39
            // changes.
            if ((dirtyFlags & 0x91L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.toAccountHint
                    toAccountHint = viewModel.getFromAccountHint();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // This runs only on a full pass. The listeners and watchers then stay attached across
            // later partial passes.
            this.container.setOnClickListener(this.containerListener);
            TextViewBindingAdapter.setTextWatcher(this.inputOne, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, usernameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.inputTwo, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordWatcher);
            this.submitButton.setOnClickListener(this.submitListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // If the view model is null, these calls receive null and false.
            BaseViewModel.showError(this.errorLayoutOne, enterAmountHint);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.errorLayoutOne.setErrorEnabled(validateUsername2);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.inputOne, amount2);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            BaseViewModel.showError(this.errorLayoutTwo, toAccountHint);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.errorLayoutTwo.setErrorEnabled(validateUsername3);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.inputTwo, toAccount2);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // The spinner is refilled from accounts on field 41, a swap or a full pass.
            BaseViewModel.setSpinnerItems(this.spinner, accounts);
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
     * Setting 0x80 alone forces every branch, because each mask contains that bit.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
