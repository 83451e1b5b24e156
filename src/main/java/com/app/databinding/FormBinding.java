/*
 * Keeps a one-time-code entry form in step with an OtpViewModel. It shows the view model's title,
 * error text, icons and code text, shows or hides two views on the login flag, and writes typed
 * text back through setOtp2. Setting the view model or any watched property change only ORs bits
 * into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the lock, calls only the getters whose masks match, and pushes the results onto the views.
 * Clicks on four views arrive through numbered callbacks at _internalCallbackOnClick, which sends
 * each number to one view model action.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.OtpViewModel;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

/**
 * Binds an OtpViewModel to the input form. Bits: 0x1 means the view model was replaced or its
 * field 0 changed, 0x2 field 75, 0x4 field 34, 0x8 field 53, 0x10 field 52, and 0x20 the one-time
 * listener pass from invalidateAll().
 */
public class FormBinding extends ViewDataBinding    implements com.WeldeRo.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null: there are no included layouts and no view is looked up by id, so
        // mapBindings finds all eight views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final TextInputLayout inputLayout;
    /**
     * Root ScrollView at index 0; only its tag is cleared and nothing is bound to it.
     */
    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Shown or hidden together with primaryButton, from the same isLoginMethod() value.
     */
    private final TextView mboundView6;
    public final TextInputEditText inputField;
    public final CircularProgressButton primaryButton;
    public final TextView helperText;
    public final CircularProgressButton secondaryButton;
    // variables
    private OtpViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces it with 0x20
     * alone. Every write, and the read-and-clear in executeBindings, happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback23;
    /**
     * The source number each callback wraps, not its field name, decides the action run in
     * _internalCallbackOnClick: mCallback23 is 4, mCallback21 is 3, mCallback24 is 2, mCallback22
     * is 1.
     */
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener inputFieldandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the text watcher installed in the first binding pass sees inputField's text
        // change. It reads the current text as a String and stores it with setOtp2; while no view
        // model is set, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.getOtp2()
            //         is viewModel.setOtp2((java.lang.String) callbackArg_0)
            String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            OtpViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setOtp2(((java.lang.String) (callbackArg0)));
            }
        }
    };

    /**
     * The 1 passed to super is the number of observed objects; setViewModel registers the view
     * model as object 0, which is why onFieldChange handles only case 0.
     */
    public FormBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects 8 views into an array indexed by their binding tags, so the indices below must
        // agree with the layout: index 4 is the text field, 5 the secondary button and 7 the
        // primary button.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.inputLayout = (TextInputLayout) bindings[3];
        // Clearing each binding tag after mapping keeps the tags from staying on the views; the
        // same step repeats for every tagged view below.
        this.inputLayout.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.inputField = (TextInputEditText) bindings[4];
        this.inputField.setTag(null);
        this.primaryButton = (CircularProgressButton) bindings[7];
        this.primaryButton.setTag(null);
        this.helperText = (TextView) bindings[2];
        this.helperText.setTag(null);
        this.secondaryButton = (CircularProgressButton) bindings[5];
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.WeldeRo.generated.callback.OnClickListener(this, 4);
        mCallback21 = new com.WeldeRo.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.WeldeRo.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.WeldeRo.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x20 bit and requests the first pass, which loads every value and attaches
        // all listeners. Without it the form would start with no text and no click handling.
        invalidateAll();
    }

    /**
     * Routes a click by source number: 4 (primaryButton) calls resetOtp, 3 (secondaryButton) calls
     * submitOtp, 2 (helperText) calls goBack, and 1 (mboundView1) calls onDataReady. In every case
     * a click while no view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackView) {
        switch (sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OtpViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.resetOtp();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OtpViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.submitOtp();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OtpViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.goBack();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OtpViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDataReady();
                }
                break;
            }
        }
    }
    /**
     * Maps a property id reported by the view model to one dirty bit and returns true so the base
     * class requests a rebind. Ids other than 0, 75, 34, 53 and 52 return false and change
     * nothing. For example, id 53 sets 0x8, which only the 0x29 mask tests, so the next pass
     * refreshes just the error-enabled state.
     */
    private boolean onChangeViewModelBalance(OtpViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Moves observed slot 0 to the new view model, dropping any earlier registration, stores it
     * and sets 0x1, which every value mask includes; 0x20 stays clear, so listeners are not
     * attached again. Null is accepted: the next pass then feeds null text, no icons and GONE
     * visibility.
     */
    public void setViewModel(OtpViewModel ViewModel) {
        updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
        // Notifies observers of this binding that variable 83 changed, before the rebind is
        // requested.
        notifyPropertyChanged(83);
    super.requestRebind();
    }

    /**
     * Only variable id 83 is known; its value must be an OtpViewModel or the cast throws. Any
     * other id returns false and has no effect.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setViewModel((OtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only observed object 0, the view model, exists, so every other local id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBalance(((OtpViewModel) object), fieldId);
        }
        return false;
    }

    /**
     * Takes and clears the pending bits under the lock, so a change that arrives while the views
     * are being updated sets fresh bits for a later pass instead of being wiped by this one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }








        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel.getTitle()
        String viewModelHelperText = null;
        // viewModel.getEmptyOtpMessage()
        String viewModelErrorText = null;
        // viewModel.isLoginMethod()
        boolean viewModelPrimaryButtonVisible = false;
        // visibility derived from viewModel.isLoginMethod()
        int viewModelPrimaryButtonVisibility = 0;
        // viewModel.getStartIcon()
        Drawable viewModelPrimaryDrawable = null;
        // viewModel.getEndIcon()
        Drawable viewModelSecondaryDrawable = null;
        // viewModel
        OtpViewModel viewModel = mViewModel;
        // viewModel.isOtpEmpty()
        boolean viewModelErrorEnabled = false;
        // viewModel.getOtp2()
        String viewModelInputText = null;



        // 0x3f is the union of all six bits. With 0x20 alone after invalidateAll(), every mask
        // below contains 0x20, so the first pass reads every value.
        if ((dirtyFlags & 0x3fL) != 0) {


                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);

            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModelJavaLangObjectNull1) {
                    viewModelHelperText = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModelJavaLangObjectNull1) {
                    viewModelErrorText = viewModel.getEmptyOtpMessage();
                }
            }
            // The login flag and both icons share mask 0x21. With no view model the flag stays
            // false, so both the primary button and mboundView6 become GONE.
            if ((dirtyFlags & 0x21L) != 0) {
                if (viewModelJavaLangObjectNull1) {
                    viewModelPrimaryButtonVisible = viewModel.isLoginMethod();
                    viewModelPrimaryDrawable = viewModel.getStartIcon();
                    viewModelSecondaryDrawable = viewModel.getEndIcon();
                }
                viewModelPrimaryButtonVisibility = viewModelPrimaryButtonVisible ? View.VISIBLE : View.GONE;
                dirtyFlags |= viewModelPrimaryButtonVisible ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModelJavaLangObjectNull1) {
                    viewModelErrorEnabled = viewModel.isOtpEmpty();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModelJavaLangObjectNull1) {
                    viewModelInputText = viewModel.getOtp2();
                }
            }
        }


        // Property 34 (0x4) reaches this block but not the next one. For dirtyFlags 0x4, 0x25 &
        // 0x4 is 0x4 while 0x29 & 0x4 is 0, so showError runs and setErrorEnabled is skipped.
        if ((dirtyFlags & 0x25L) != 0) {
            BaseViewModel.showError(this.inputLayout, viewModelErrorText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.inputLayout.setErrorEnabled(viewModelErrorEnabled);
        }
        // 0x20 comes only from invalidateAll(), so the four click listeners and the text watcher
        // feeding inputFieldandroidTextAttrChanged are installed once, not on each view model
        // change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback22);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputFieldandroidTextAttrChanged);
            this.primaryButton.setOnClickListener(mCallback23);
            this.helperText.setOnClickListener(mCallback24);
            this.secondaryButton.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView6.setVisibility(viewModelPrimaryButtonVisibility);
            this.primaryButton.setVisibility(viewModelPrimaryButtonVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.helperText, viewModelSecondaryDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.helperText, viewModelPrimaryDrawable);
        }
        // Runs on 0x1, 0x10 or 0x20. With no view model, null text is passed to the field.
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelInputText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.helperText, viewModelHelperText);
        }
    }

    /**
     * True while any bit is set, including right after construction, because invalidateAll()
     * leaves 0x20 until the first pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the bits instead of ORing them. Pending property bits are dropped, which loses
     * nothing because 0x20 alone already makes every mask in executeBindings match.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
