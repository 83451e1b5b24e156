/*
 * Binds a one-field form to an InquireRemittanceViewModel: a text field in an input layout, a
 * clickable container and a submit button under a ScrollView root. Property changes set bits in
 * dirtyFlags: 0x1 is a new view model, 0x2 the error text, 0x4 the error flag, 0x8 the field text
 * and 0x10 full invalidation. executeBindings reads only the matching getters and updates those
 * views. Typed text returns through inputListener to setAgentCode6, and the container and button
 * clicks call onDataReady and submit.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.InquireRemittanceViewModel;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import com.WeldeRo.generated.callback.OnClickListener;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

public class SubmitFormBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null with sViewsWithIds, so mapBindings gets no included layouts and no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public final TextInputLayout inputLayout;

    public final LinearLayout container;

    /**
     * Root view at bindings index 0; it is only tagged and receives no bound values.
     */
    private final ScrollView scrollView;

    private final TextInputEditText inputField;

    public final CircularProgressButton submitButton;

    /**
     * Set by setViewModel and copied to a local by every reader, which skips its work when it is
     * null.
     */
    private InquireRemittanceViewModel viewModel;
    /**
     * Reverse binding: each text change in inputField is passed to setAgentCode6. It is dropped
     * while no view model is set.
     */
    private InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String agentCode6 = TextViewBindingAdapter.getTextString(inputField);
            InquireRemittanceViewModel viewModel = SubmitFormBinding.this.viewModel;
            if(viewModel!=null){
                viewModel.setAgentCode6(agentCode6);
            }
        }
    };

    private final View.OnClickListener containerClickListener;

    private final View.OnClickListener submitClickListener;

    /**
     * Pending bits, with 0x10 meaning full invalidation. The constructor's invalidateAll
     * overwrites the -1 start value with 0x10.
     */
    private long dirtyFlags = -1L;

    public SubmitFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects the 5 tagged views under root: scroll view 0, container 1, input layout 2,
        // field 3, button 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.inputLayout = (TextInputLayout) bindings[2];
        this.inputLayout.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.inputField = (TextInputEditText) bindings[3];
        this.inputField.setTag(null);
        this.submitButton = (CircularProgressButton) bindings[4];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        containerClickListener = new OnClickListener(this, 1);
        submitClickListener = new OnClickListener(this, 2);
        // Leaves only 0x10 pending and schedules the first pass, which installs the listeners and,
        // without a view model, writes null text and disables the error.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every write mask includes 0x10, so the next pass rewrites all views and sets the
            // listeners again.
            dirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((InquireRemittanceViewModel) object, fieldId);
        }
        return false;
    }
    // marks the bindings that depend on the changed view model property
    private boolean onChangeViewModel(InquireRemittanceViewModel viewModel, int fieldId) {
        // fieldId 0 sets 0x1 like a new view model. The other ids set one bit each. For example,
        // fieldId 59 sets 0x4, which matches only mask 0x15, so only isAgentCodeInvalid is read
        // and only setErrorEnabled runs. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                dirtyFlags |= 0x2l;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                dirtyFlags |= 0x4l;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                dirtyFlags |= 0x8l;
            }
            return true;
        }

        return false;
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        InquireRemittanceViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // 1 is the container click and 2 the submit button. Both do nothing while the view model
        // is null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDataReady();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.submit();
                }
                break;
            }
        }
    }
    public void setViewModel(InquireRemittanceViewModel ViewModel) {
        // Moves the property listener to the new view model under local field 0 and drops the
        // previous one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every read mask, so all three getters of the new view model are read on
            // the next pass.
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    // 83 is the id of the viewModel variable
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (83 == variableId) {
            setViewModel((InquireRemittanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copied and cleared under the lock, so changes during this pass set bits for a later
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field names
        String viewModelAgentCodeError = null;
        boolean viewModelIsAgentCodeInvalid = false;
        String viewModelAgentCode = null;
        // viewModel
        InquireRemittanceViewModel viewModel = this.viewModel;

        // 0x1f covers all five bits. With a null view model the getters are skipped and null and
        // false are written.
        if ((dirtyFlags & 0x1fl) != 0) {


                if (viewModel != null) {
                    if ((dirtyFlags & 0x13l) != 0) {
                        // read viewModel.agentCodeError
                        viewModelAgentCodeError = viewModel.getAgentCodeError();
                    }
                    if ((dirtyFlags & 0x15l) != 0) {
                        // read viewModel.isAgentCodeInvalid
                        viewModelIsAgentCodeInvalid = viewModel.isAgentCodeInvalid();
                    }
                    if ((dirtyFlags & 0x19l) != 0) {
                        // read viewModel.agentCode
                        viewModelAgentCode = viewModel.getAgentCode6();
                    }
                }
        }
        if ((dirtyFlags & 0x13l) != 0) {

            BaseViewModel.showError(this.inputLayout, viewModelAgentCodeError);
        }
        if ((dirtyFlags & 0x15l) != 0) {

            this.inputLayout.setErrorEnabled(viewModelIsAgentCodeInvalid);
        }
        // Only full invalidation sets the click listeners and the text watcher that drives
        // inputListener.
        if ((dirtyFlags & 0x10l) != 0) {

            this.container.setOnClickListener(containerClickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        // Mask 0x19: a change to the field property, a new view model or full invalidation
        // rewrites the field's text.
        if ((dirtyFlags & 0x19l) != 0) {

            TextViewBindingAdapter.setText(this.inputField, viewModelAgentCode);
        }
    }
}
