/*
 * Keeps a form of three text fields, an account spinner and a submit button in step with a
 * SendToANameViewModel through Android data binding. setViewModel registers the view model so that
 * its property changes reach onFieldChange. onChangeViewModel turns each change into one bit in
 * dirtyFlags, and executeBindings later calls only the getters whose bits are set and writes those
 * values into the views. Typed text flows the other way: each field's InverseBindingListener hands
 * the new text to a view-model setter. Clicks on the container and the button call onDataReady and
 * submit.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.SendToANameViewModel;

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

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.List;

public class ProfileFormBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null, like sViewsWithIds below, so mapBindings is given no included layouts and no extra
     * id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root LinearLayout at bindings index 0; a click on it goes through containerClickListener to
     * the view model's onDataReady.
     */
    public final LinearLayout container;

    private final TextInputLayout firstLayout;
    private final TextInputEditText firstField;
    /**
     * Reverse binding for the first field: on a text change it reads the field's current text and
     * stores it with setBeneficiaryName3. Text typed while no view model is set is dropped.
     */
    private InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(firstField);
            SendToANameViewModel viewModel = ProfileFormBinding.this.viewModel;
            if(viewModel!=null){
                viewModel.setBeneficiaryName3(name);
            }
        }
    };

    private final TextInputLayout secondLayout;
    private final TextInputEditText secondField;
    /**
     * Reverse binding for the second field: the current text goes to setBeneficiaryNumber3. It
     * does nothing while the view model is null.
     */
    private InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String number = TextViewBindingAdapter.getTextString(secondField);
            SendToANameViewModel viewModel = ProfileFormBinding.this.viewModel;
            if(viewModel!=null){
                viewModel.setBeneficiaryNumber3(number);
            }
        }
    };

    private final TextInputLayout thirdLayout;
    private final TextInputEditText thirdField;
    /**
     * Reverse binding for the third field: the current text goes to setAmount2, and only when a
     * view model is set.
     */
    private InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String amount = TextViewBindingAdapter.getTextString(thirdField);
            SendToANameViewModel viewModel = ProfileFormBinding.this.viewModel;
            if(viewModel!=null){
                viewModel.setAmount2(amount);
            }
        }
    };

    /**
     * Refilled from getAccounts whenever bit 0x2, 0x1 or 0x400 is pending.
     */
    public final MaterialSpinner spinner;

    public final CircularProgressButton submitButton;

    /**
     * Set only by setViewModel. Readers copy it to a local first and skip their work when it is
     * null.
     */
    private SendToANameViewModel viewModel;

    /**
     * Carries source id 1, and submitClickListener carries 2. Both report back through
     * _internalCallbackOnClick with that id.
     */
    private final View.OnClickListener containerClickListener;

    private final View.OnClickListener submitClickListener;

    /**
     * Pending-work bit set: 0x1 is the whole view model, 0x2 through 0x200 are one property each,
     * and 0x400 is full invalidation including listener setup. The -1 start value is overwritten
     * with 0x400 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ProfileFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects the 9 tagged views under root into an array by binding index, so the spinner is
        // at index 1 and the submit button at index 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been picked up from the array.
        this.container.setTag(null);
        this.firstLayout = (TextInputLayout) bindings[2];
        this.firstLayout.setTag(null);
        this.firstField = (TextInputEditText) bindings[3];
        this.firstField.setTag(null);
        this.secondLayout = (TextInputLayout) bindings[4];
        this.secondLayout.setTag(null);
        this.secondField = (TextInputEditText) bindings[5];
        this.secondField.setTag(null);
        this.thirdLayout = (TextInputLayout) bindings[6];
        this.thirdLayout.setTag(null);
        this.thirdField = (TextInputEditText) bindings[7];
        this.thirdField.setTag(null);
        this.spinner = (MaterialSpinner) bindings[1];
        this.spinner.setTag(null);
        this.submitButton = (CircularProgressButton) bindings[8];
        this.submitButton.setTag(null);
        // Stores this binding on root so it can be found again from the view.
        setRootTag(root);
        // listeners
        containerClickListener = new OnClickListener(this, 1);
        submitClickListener = new OnClickListener(this, 2);
        // Sets only 0x400 and schedules the first pass, which installs the listeners. With no view
        // model yet, that pass writes null text and disables every error.
        invalidateAll();
    }


    /**
     * Any nonzero bit means executeBindings still has views to update.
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
     * Replaces all bits with 0x400. Every mask in executeBindings includes 0x400, so the next pass
     * rereads every getter and sets all listeners again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400l;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the view model registered in setViewModel. A change from any other local
     * field returns false and marks nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SendToANameViewModel) object, fieldId);
        }
        return false;
    }
    // marks the bindings that depend on the changed view model property
    private boolean onChangeViewModel(SendToANameViewModel viewModel, int fieldId) {
        // fieldId 0 sets the same bit as setViewModel, so every getter is read again. Each other
        // known id sets one bit. For example, fieldId 10 sets 0x10; in executeBindings only mask
        // 0x411 matches, so only getBeneficiaryName3 is reread and only firstField's text is
        // rewritten. An unknown id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                dirtyFlags |= 0x2l;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                dirtyFlags |= 0x4l;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                dirtyFlags |= 0x8l;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                dirtyFlags |= 0x10l;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                dirtyFlags |= 0x20l;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                dirtyFlags |= 0x40l;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                dirtyFlags |= 0x80l;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                dirtyFlags |= 0x100l;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                dirtyFlags |= 0x200l;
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
        SendToANameViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source 1 is the container and source 2 is the submit button. A click while no view model
        // is set does nothing.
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
    public void setViewModel(SendToANameViewModel ViewModel) {
        // Ties local field 0 to the new view model and stops listening to the previous one, so
        // later property changes arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every read mask, so the next pass reads all getters of the new
            // view model. A null view model leaves the locals at null and false.
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(83);
        // Schedules executeBindings instead of running it immediately.
        super.requestRebind();
    }
    // 83 is the id of the viewModel variable
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 83 returns false, telling the caller the variable was not taken.
        boolean variableSet = true;
        if (83 == variableId) {
            setViewModel((SendToANameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Works in two phases: read the needed getters into locals, then write only the views whose
     * masks match the copied flags.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits for another pass, so it is not wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field names
        boolean viewModelIsNumberInvalid = false;
        List viewModelAccounts = null;
        boolean viewModelIsAmountEmpty = false;
        boolean viewModelIsNameInvalid = false;
        java.lang.String viewModelNumberError = null;
        java.lang.String viewModelAmount = null;
        java.lang.String viewModelNameError = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelNumber = null;
        java.lang.String viewModelEnterAmountHint = null;
        // viewModel
        SendToANameViewModel viewModel = this.viewModel;

        // 0x7ff covers all eleven bits. When the view model is null every getter is skipped, and
        // the writes below apply the default null and false values.
        if ((dirtyFlags & 0x7ffl) != 0) {


                if (viewModel != null) {
                    if ((dirtyFlags & 0x441l) != 0) {
                        // read viewModel.isNumberInvalid
                        viewModelIsNumberInvalid = viewModel.isNumberInvalid();
                    }
                    if ((dirtyFlags & 0x403l) != 0) {
                        // read viewModel.accounts
                        viewModelAccounts = viewModel.getAccounts();
                    }
                    if ((dirtyFlags & 0x601l) != 0) {
                        // read viewModel.isAmountEmpty
                        viewModelIsAmountEmpty = viewModel.isAmountEmpty();
                    }
                    if ((dirtyFlags & 0x409l) != 0) {
                        // read viewModel.isNameInvalid
                        viewModelIsNameInvalid = viewModel.isNameInvalid();
                    }
                    if ((dirtyFlags & 0x421l) != 0) {
                        // read viewModel.numberError
                        viewModelNumberError = viewModel.getNumberError();
                    }
                    // Amount has no bit of its own. Its mask 0x401 matches only a new view model
                    // or full invalidation, so no single property change rereads it.
                    if ((dirtyFlags & 0x401l) != 0) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount2();
                    }
                    if ((dirtyFlags & 0x405l) != 0) {
                        // read viewModel.nameError
                        viewModelNameError = viewModel.getNameError();
                    }
                    if ((dirtyFlags & 0x411l) != 0) {
                        // read viewModel.name
                        viewModelName = viewModel.getBeneficiaryName3();
                    }
                    if ((dirtyFlags & 0x481l) != 0) {
                        // read viewModel.number
                        viewModelNumber = viewModel.getBeneficiaryNumber3();
                    }
                    if ((dirtyFlags & 0x501l) != 0) {
                        // read viewModel.getEnterAmountHint()
                        viewModelEnterAmountHint = viewModel.getEnterAmountHint();
                    }
                }
        }
        // Only full invalidation sets the click listeners and the text watchers that feed the
        // inverse listeners. A view-model change alone leaves them in place.
        if ((dirtyFlags & 0x400l) != 0) {

            this.container.setOnClickListener(containerClickListener);
            TextViewBindingAdapter.setTextWatcher(this.firstField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.secondField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, thirdTextListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x405l) != 0) {

            // Error text and the error-enabled flag come from separate bits, so changing one
            // leaves the other untouched.
            BaseViewModel.showError(this.firstLayout, viewModelNameError);
        }
        if ((dirtyFlags & 0x409l) != 0) {

            this.firstLayout.setErrorEnabled(viewModelIsNameInvalid);
        }
        if ((dirtyFlags & 0x411l) != 0) {

            TextViewBindingAdapter.setText(this.firstField, viewModelName);
        }
        if ((dirtyFlags & 0x421l) != 0) {

            BaseViewModel.showError(this.secondLayout, viewModelNumberError);
        }
        if ((dirtyFlags & 0x441l) != 0) {

            this.secondLayout.setErrorEnabled(viewModelIsNumberInvalid);
        }
        if ((dirtyFlags & 0x481l) != 0) {

            TextViewBindingAdapter.setText(this.secondField, viewModelNumber);
        }
        if ((dirtyFlags & 0x501l) != 0) {

            // The amount layout's error text is the enter-amount hint, driven by bit 0x100 through
            // mask 0x501.
            BaseViewModel.showError(this.thirdLayout, viewModelEnterAmountHint);
        }
        if ((dirtyFlags & 0x601l) != 0) {

            this.thirdLayout.setErrorEnabled(viewModelIsAmountEmpty);
        }
        if ((dirtyFlags & 0x401l) != 0) {

            TextViewBindingAdapter.setText(this.thirdField, viewModelAmount);
        }
        if ((dirtyFlags & 0x403l) != 0) {

            // Runs on bit 0x2, a new view model or full invalidation. A null list from a missing
            // view model is passed on unchanged.
            BaseViewModel.setSpinnerItems(this.spinner, viewModelAccounts);
        }
    }
}
