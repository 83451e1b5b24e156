/*
 * Keeps a send form and a SendToMomaizViewModel in step both ways. Observable property changes set
 * dirty bits, and executeBindings later pushes only the matching values into the spinner, the two
 * inputs' text and the two layouts' error state. Typing flows back through the two inverse
 * listeners into setAgentCode7 and setAmount2. Container and submit clicks reach onDataReady and
 * submit through _internalCallbackOnClick. Every path reads the viewModel field when it runs, so
 * setViewModel can swap or clear the model without re-wiring the views, and with no model set,
 * input and clicks go nowhere.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.SendToMomaizViewModel;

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

import com.WeldeRo.generated.callback.OnClickListener;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Binds a SendToMomaizViewModel (layout sendtomomaiz) to an account spinner, an agent-code input,
 * an amount input and a submit button. Slots: 0 container, 1 spinner, 2/3 agent code layout and
 * input, 4/5 amount layout and input, 6 submit button. Bit 0x80 is the full rebind.
 */
public class SendToMomaizBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both null: there are no included layouts and no views found only by id, so mapBindings picks
     * up all seven views from their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Read fresh by the text listeners, the click callback and executeBindings; setViewModel is
     * the only writer.
     */
    private SendToMomaizViewModel viewModel;
    /**
     * Copies agent code text into agentCode7. The text is dropped when no view model is set.
     */
    private InverseBindingListener agentCodeChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String agentCode = TextViewBindingAdapter.getTextString(agentCodeInput);
            SendToMomaizViewModel viewModel = SendToMomaizBinding.this.viewModel;
            if (viewModel != null) {
                // If the model then reports agentCode7 changed, the 0x40 pass writes the same text
                // back, which TextViewBindingAdapter.setText ignores when the text is equal, so
                // typing does not loop.
                viewModel.setAgentCode7(agentCode);
            }
        }
    };
    /**
     * Copies amount text into amount2. The text is dropped when no view model is set.
     */
    private InverseBindingListener amountChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String amount = TextViewBindingAdapter.getTextString(amountInput);
            SendToMomaizViewModel viewModel = SendToMomaizBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setAmount2(amount);
            }
        }
    };
    // 0x1 view model replaced, 0x2..0x40 single properties changed, 0x80 rebind everything
    private long mDirtyFlags = -1L;
    // views
    public final LinearLayout container;
    public final MaterialSpinner spinner;
    public final CircularProgressButton submitButton;
    private final TextInputLayout agentCodeLayout;
    private final TextInputEditText agentCodeInput;
    private final TextInputLayout amountLayout;
    private final TextInputEditText amountInput;
    private final View.OnClickListener onContainerClick;
    private final View.OnClickListener onSubmitClick;

    public SendToMomaizBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed objects: only the view model, at local field id 0, which
        // setViewModel registers and onFieldChange routes.
        super(bindingComponent, root, 1);
        // The 7 must match the views read below, indices 0 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        container = (LinearLayout) bindings[0];
        // Clearing each tag drops the binding marker mapBindings used, leaving the view's tag free
        // for other code.
        container.setTag(null);
        spinner = (MaterialSpinner) bindings[1];
        spinner.setTag(null);
        agentCodeLayout = (TextInputLayout) bindings[2];
        agentCodeLayout.setTag(null);
        agentCodeInput = (TextInputEditText) bindings[3];
        agentCodeInput.setTag(null);
        amountLayout = (TextInputLayout) bindings[4];
        amountLayout.setTag(null);
        amountInput = (TextInputEditText) bindings[5];
        amountInput.setTag(null);
        submitButton = (CircularProgressButton) bindings[6];
        submitButton.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 come back as sourceId in _internalCallbackOnClick and must stay in step
        // with its switch.
        onContainerClick = new OnClickListener(this, 1);
        onSubmitClick = new OnClickListener(this, 2);
        // Replaces the initial -1 with 0x80, so the first executeBindings reads every property and
        // attaches the listeners.
        invalidateAll();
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
            // Assigns rather than ORs: 0x80 alone is enough, because every mask in executeBindings
            // includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local id 0 is registered, so any other id does not belong to this binding.
                return onViewModelFieldChange((SendToMomaizViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Property 0 maps to 0x1, 41 (accounts) to 0x2, 23 (enterAmountHint) to 0x4, 5 (amountEmpty)
     * to 0x8, 22 (agentCodeError) to 0x10, 2 (agentCodeEmpty) to 0x20 and 1 (agentCode7) to 0x40.
     */
    private boolean onViewModelFieldChange(SendToMomaizViewModel ViewModel, int fieldId) {
        long bit;
        // Example: fieldId 22 sets 0x10, which executeBindings masks with 0x91 to re-read
        // agentCodeError and apply it to agentCodeLayout; any unlisted id returns false and asks
        // for no rebind.
        switch (fieldId) {
            case 0: bit = 0x1L; break;
            case 41: bit = 0x2L; break;
            case 23: bit = 0x4L; break;
            case 5: bit = 0x8L; break;
            case 22: bit = 0x10L; break;
            case 2: bit = 0x20L; break;
            case 1: bit = 0x40L; break;
            default: return false;
        }
        synchronized (this) {
            // ORed under the lock so bits from several changes before the next pass add up, e.g.
            // 0x2 | 0x10 = 0x12 rebinds the spinner and the agent code error together.
            mDirtyFlags |= bit;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 83 is handled; it is the same id setViewModel notifies.
        if (83 == variableId) {
            setViewModel((SendToMomaizViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(SendToMomaizViewModel ViewModel) {
        // Drops the observer on the previous model and observes the new one at local id 0; a null
        // model only unregisters.
        updateRegistration(0, ViewModel);
        viewModel = ViewModel;
        synchronized (this) {
            // 0x1 is in every read mask, so a new model re-reads and re-pushes all values, but the
            // listener block, keyed on 0x80 alone, does not run again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model the locals keep null and false, and the blocks below still push them,
        // so the inputs show empty text and both layouts get errors disabled.
        SendToMomaizViewModel viewModel = this.viewModel;
        String enterAmountHint = null;
        boolean amountEmpty = false;
        String agentCodeError = null;
        boolean agentCodeEmpty = false;
        String amount2 = null;
        String agentCode7 = null;
        java.util.List<ralvenor.krm.com.WeldeRo.model.AccountsModel> accounts = null;

        if (viewModel != null) {
            // Each mask is the property's own bit plus 0x1 and 0x80, e.g. 0x83 = 0x80 | 0x2 | 0x1
            // for accounts.
            if ((dirtyFlags & 0x83L) != 0) {
                accounts = viewModel.getAccounts();
            }
            if ((dirtyFlags & 0x85L) != 0) {
                enterAmountHint = viewModel.getEnterAmountHint();
            }
            if ((dirtyFlags & 0x89L) != 0) {
                amountEmpty = viewModel.isAmountEmpty();
            }
            if ((dirtyFlags & 0x91L) != 0) {
                agentCodeError = viewModel.getAgentCodeError();
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                agentCodeEmpty = viewModel.isAgentCodeEmpty();
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                agentCode7 = viewModel.getAgentCode7();
            }
            // amount2 has no bit of its own: it is re-read on a new view model or a full rebind.
            if ((dirtyFlags & 0x81L) != 0) {
                amount2 = viewModel.getAmount2();
            }
        }
        // Listeners are attached once per full rebind. They resolve this.viewModel when they fire.
        if ((dirtyFlags & 0x80L) != 0) {
            container.setOnClickListener(onContainerClick);
            TextViewBindingAdapter.setTextWatcher(agentCodeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, agentCodeChanged);
            TextViewBindingAdapter.setTextWatcher(amountInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, amountChanged);
            submitButton.setOnClickListener(onSubmitClick);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            BaseViewModel.showError(agentCodeLayout, agentCodeError);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            agentCodeLayout.setErrorEnabled(agentCodeEmpty);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(agentCodeInput, agentCode7);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // The amount layout's error text comes from enterAmountHint, while its enabled state
            // follows amountEmpty.
            BaseViewModel.showError(amountLayout, enterAmountHint);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            amountLayout.setErrorEnabled(amountEmpty);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(amountInput, amount2);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            BaseViewModel.setSpinnerItems(spinner, accounts);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Clicks that arrive while no model is set are dropped.
        SendToMomaizViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        // Any sourceId other than the constructor's 1 (container) and 2 (submit button) does
        // nothing.
        switch (sourceId) {
            case 1:
                viewModel.onDataReady();
                break;
            case 2:
                viewModel.submit();
                break;
        }
    }
}
