/*
 * Binds a BillPaymentViewModel to a form of 28 views. It shows or hides inputs and spinners from
 * view-model flags, fills spinners from view-model lists, pushes text and error state into five
 * text inputs, and writes edits in those inputs back through view-model setters. setViewModel
 * registers the model at observer slot 0, and each property change reported from it reaches
 * onFieldChange, which ORs one bit per known property id into mDirtyFlags. executeBindings
 * snapshots and clears those bits, reads only the properties whose masks match, then applies them
 * to the views under the same masks. Three click listeners funnel through _internalCallbackOnClick
 * by source id, and only the bit 0x100000000 set by invalidateAll also attaches the text watchers
 * and click listeners.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.model.AccountsModel;
import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.BillPaymentViewModel;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Implementing the callback Listener lets the three OnClickListener objects built in the
 * constructor call back into _internalCallbackOnClick with their source id, instead of each
 * holding its own click logic.
 */
public class AccountsFormBinding extends ViewDataBinding implements com.WeldeRo.generated.callback.OnClickListener.Listener {

    /**
     * Passed to mapBindings as null, so no included sub-layouts are bound alongside these 28
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Also null when handed to mapBindings, so no id-based lookup table is supplied and every view
     * comes from its slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Filled from amountList2 and shown with primaryHint only while isTypeOneOrTwo is true.
     */
    public final MaterialSpinner spinnerPrimary;
    /**
     * Slot 0, the root view; no property or listener is ever applied to it, it is held only so its
     * tag can be cleared.
     */
    private final ScrollView scrollContainer;
    /**
     * Clicking it fires mCallback4, source id 1, which calls onDataReady on the current view
     * model.
     */
    private final LinearLayout formLayout;
    private final TextView labelFirst;
    private final TextView labelSecond;
    private final TextInputLayout inputLayoutFirst;
    /**
     * Two-way field: rechargeUnits2 is pushed in under bit 0x10000, and edits flow back through
     * firstInputWatcher.
     */
    private final TextInputEditText inputFirst;
    private final LinearLayout containerSecond;
    private final TextInputLayout inputLayoutSecond;
    private final TextInputEditText inputSecond;
    /**
     * Clicking it fires mCallback5, source id 2, which calls pickContact.
     */
    private final ImageView iconView;
    private final TextInputLayout inputLayoutThird;
    private final TextInputEditText inputThird;
    private final TextInputLayout inputLayoutFourth;
    private final TextInputEditText inputFourth;
    private final TextInputLayout inputLayoutFifth;
    private final TextInputEditText inputFifth;
    /**
     * This hint and the three below are only toggled between VISIBLE and GONE, each paired with
     * the spinner it labels.
     */
    private final TextView primaryHint;
    private final TextView beneTypeHint;
    private final TextView offerHint;
    private final TextView packageHint;
    /**
     * The public spinners and submitButton can be reached by callers; the labels, hints and inputs
     * stay private and are driven only from executeBindings.
     */
    public final MaterialSpinner offerSpinner;
    public final MaterialSpinner packageSpinner;
    public final MaterialSpinner beneTypeSpinner;
    public final MaterialSpinner regionSpinner;
    public final MaterialSpinner accountSpinner;
    /**
     * Clicking it fires mCallback6, source id 3, which calls submitPayment.
     */
    public final CircularProgressButton submitButton;
    public final MaterialSpinner unitSpinner;
    /**
     * Created once in the constructor but attached only when bit 0x100000000 is set, so each
     * survives view-model swaps unchanged.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    /**
     * The only binding variable. The watchers and click dispatch read this field at event time, so
     * they follow a replaced view model without being reattached.
     */
    private BillPaymentViewModel viewModel;
    /**
     * Runs on each text change in inputFirst and copies the whole current text into the view
     * model, so the model holds the latest string rather than a diff.
     */
    private android.databinding.InverseBindingListener firstInputWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String firstInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputFirst);
            BillPaymentViewModel viewObject = viewModel;
            // With no view model set, the edit is dropped, not buffered; text typed before
            // setViewModel is not copied later.
            if (viewObject != null) {
                // rechargeUnits2 also flows back into this input in executeBindings() when fieldId 55 (bit
                // 0x10000) changes.
                viewObject.setRechargeUnits2(firstInput);
            }
        }
    };
    /**
     * Copies inputSecond text into billNumber2; the reverse direction is the setText on
     * inputSecond under bit 0x100000, which fieldId 12 sets.
     */
    private android.databinding.InverseBindingListener secondInputWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String secondInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputSecond);
            BillPaymentViewModel viewObject = viewModel;
            if (viewObject != null) {
                viewObject.setBillNumber2(secondInput);
            }
        }
    };
    /**
     * Copies inputThird text into subscriberNumber; the value returns to the view under bit
     * 0x1000000, which fieldId 46 sets.
     */
    private android.databinding.InverseBindingListener thirdInputWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String thirdInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputThird);
            BillPaymentViewModel viewObject = viewModel;
            if (viewObject != null) {
                viewObject.setSubscriberNumber(thirdInput);
            }
        }
    };
    /**
     * Copies inputFourth text into regionCode; the value returns under bit 0x10000000, which
     * fieldId 16 sets.
     */
    private android.databinding.InverseBindingListener fourthInputWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String fourthInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputFourth);
            BillPaymentViewModel viewObject = viewModel;
            if (viewObject != null) {
                viewObject.setRegionCode(fourthInput);
            }
        }
    };
    /**
     * Copies inputFifth text into amount2. No per-property bit reads amount2 back: it is pushed
     * into inputFifth only when bit 0x1 or 0x100000000 is set.
     */
    private android.databinding.InverseBindingListener fifthInputWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String fifthInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputFifth);
            BillPaymentViewModel viewObject = viewModel;
            if (viewObject != null) {
                viewObject.setAmount2(fifthInput);
            }
        }
    };
    /**
     * Bits 0x1 through 0x80000000 each stand for one view-model property id, and bit 0x100000000
     * requests a full bind including listeners. Reads and writes happen under synchronized(this).
     * It starts with every bit set until the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1;

    /**
     * Setup order matters: views are pulled out of the layout first, then the click callbacks are
     * built, and only then is the first bind requested, because that bind attaches those
     * callbacks.
     */
    public AccountsFormBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument gives one observable slot, slot 0, which setViewModel fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Returns 28 views indexed 0 to 27. Each cast below depends on the slot holding that view
        // type; a mismatch throws ClassCastException at construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.spinnerPrimary = (MaterialSpinner) bindings[4];
        // Clears the tag the layout left on the view after mapBindings has used it to find the
        // view; the same is done for every bound view below.
        this.spinnerPrimary.setTag(null);
        this.scrollContainer = (ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.formLayout = (LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        this.labelFirst = (TextView) bindings[11];
        this.labelFirst.setTag(null);
        this.labelSecond = (TextView) bindings[13];
        this.labelSecond.setTag(null);
        this.inputLayoutFirst = (TextInputLayout) bindings[15];
        this.inputLayoutFirst.setTag(null);
        this.inputFirst = (TextInputEditText) bindings[16];
        this.inputFirst.setTag(null);
        this.containerSecond = (LinearLayout) bindings[17];
        this.containerSecond.setTag(null);
        this.inputLayoutSecond = (TextInputLayout) bindings[18];
        this.inputLayoutSecond.setTag(null);
        this.inputSecond = (TextInputEditText) bindings[19];
        this.inputSecond.setTag(null);
        this.iconView = (ImageView) bindings[20];
        this.iconView.setTag(null);
        this.inputLayoutThird = (TextInputLayout) bindings[21];
        this.inputLayoutThird.setTag(null);
        this.inputThird = (TextInputEditText) bindings[22];
        this.inputThird.setTag(null);
        this.inputLayoutFourth = (TextInputLayout) bindings[23];
        this.inputLayoutFourth.setTag(null);
        this.inputFourth = (TextInputEditText) bindings[24];
        this.inputFourth.setTag(null);
        this.inputLayoutFifth = (TextInputLayout) bindings[25];
        this.inputLayoutFifth.setTag(null);
        this.inputFifth = (TextInputEditText) bindings[26];
        this.inputFifth.setTag(null);
        this.primaryHint = (TextView) bindings[3];
        this.primaryHint.setTag(null);
        this.beneTypeHint = (TextView) bindings[5];
        this.beneTypeHint.setTag(null);
        this.offerHint = (TextView) bindings[7];
        this.offerHint.setTag(null);
        this.packageHint = (TextView) bindings[9];
        this.packageHint.setTag(null);
        this.offerSpinner = (MaterialSpinner) bindings[8];
        this.offerSpinner.setTag(null);
        this.packageSpinner = (MaterialSpinner) bindings[10];
        this.packageSpinner.setTag(null);
        this.beneTypeSpinner = (MaterialSpinner) bindings[6];
        this.beneTypeSpinner.setTag(null);
        this.regionSpinner = (MaterialSpinner) bindings[14];
        this.regionSpinner.setTag(null);
        this.accountSpinner = (MaterialSpinner) bindings[2];
        this.accountSpinner.setTag(null);
        this.submitButton = (CircularProgressButton) bindings[27];
        this.submitButton.setTag(null);
        this.unitSpinner = (MaterialSpinner) bindings[12];
        this.unitSpinner.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);

        // listeners
        mCallback6 = new com.WeldeRo.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.WeldeRo.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.WeldeRo.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x100000000 and requests a rebind, so the first pass reads every property
        // and also attaches all watchers and listeners.
        invalidateAll();
    }

    // Marks the dirty bit belonging to the changed view-model property id
    private boolean onChangeViewModel(BillPaymentViewModel ViewModel, int fieldId) {
        // Id 0 sets the same bit as setViewModel, and every property mask contains 0x1, so this
        // rereads all properties but does not reattach listeners.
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
        } else if (fieldId == 61) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 63) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 69) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 70) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 72) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 80) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 74) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 71) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 56) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 64) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        } else if (fieldId == 60) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        // Also reached for ids the view model reports that this form does not display.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        final BillPaymentViewModel viewObject;
        switch (sourceId) {
            case 3: {
                viewObject = viewModel;
                // A click before any view model is set, or after it is set to null, is ignored.
                if ((viewObject != null)) {
                    viewObject.submitPayment();
                }
                break;
            }
            case 1: {
                viewObject = viewModel;
                if ((viewObject != null)) {
                    viewObject.onDataReady();
                }
                break;
            }
            case 2: {
                viewObject = viewModel;
                if ((viewObject != null)) {
                    viewObject.pickContact();
                }
                break;
            }
        }
    }

    /**
     * updateRegistration moves the slot-0 observer from any previous model to this one, so only
     * the current model's property changes reach onFieldChange. Passing null unregisters it; the
     * next pass then sets every toggled view to GONE, because the flags default to false, and
     * pushes null lists and text.
     */
    public void setViewModel(BillPaymentViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change of variable id 83 to anyone observing this binding itself.
        notifyPropertyChanged(83);
        // Does not bind at once; bit 0x1 waits for executeBindings, and hasPendingBindings reports
        // true until then.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (83 == variableId) {
            setViewModel((BillPaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BillPaymentViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so a setViewModel on another thread cannot swap the model halfway through
        // the reads.
        BillPaymentViewModel viewModel = this.viewModel;

        // These defaults are what reaches the views when the view model is null: lists and strings
        // stay null, error flags stay false, and the visibility values become GONE in the blocks
        // below.
        java.util.List<AccountsModel> viewModelAccounts = null;
        int viewModelTypeFourViewVISIBLEViewGONE = 0;
        int viewModelNeedsUnitsViewVISIBLEViewGONE = 0;
        int viewModelTypeSixViewVISIBLEViewGONE = 0;
        java.util.List viewModelUnits = null;
        java.util.List viewModelPackageList = null;
        int viewModelSubscriberBillViewVISIBLEViewGONE = 0;
        int viewModelOfferPurchaseViewVISIBLEViewGONE = 0;
        int viewModelTypeFiveViewVISIBLEViewGONE = 0;
        boolean viewModelRegionCodeEmpty = false;
        java.util.List viewModelOfferList = null;
        String areaNumberError = null;
        String rechargeUnitsError = null;
        String enterAmountHint = null;
        String amount2 = null;
        boolean viewModelSubscriberNumberEmpty = false;
        java.util.List viewModelAmountList2 = null;
        java.util.List<String> viewModelBeneTypes = null;
        String subscriberError = null;
        java.util.List viewModelRegions = null;
        int viewModelNeedsAmountViewVISIBLEViewGONE = 0;
        String billNumberError = null;
        int viewModelTypeOneOrTwoViewVISIBLEViewGONE = 0;
        String subscriberNumber = null;
        String billNumber2 = null;
        int viewModelPlainSabaViewVISIBLEViewGONE = 0;
        boolean amountEmpty = false;
        boolean viewModelBillNumberInvalid = false;
        String regionCode = null;
        int viewModelNeedsBillNumberViewVISIBLEViewGONE = 0;
        int viewModelTypeThreeOrNineViewVISIBLEViewGONE = 0;
        String rechargeUnits2 = null;
        boolean rechargeUnitsInvalid = false;

        // Covers bits 0 through 32. If none is set, every read is skipped and, since all apply
        // masks lie in the same range, no view is touched.
        if ((dirtyFlags & 0x1ffffffffL) != 0) {


            // Mask 0x100000003 is the full bit, the id 41 bit and the base bit, so accounts are
            // reread only on those.
            if ((dirtyFlags & 0x100000003L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.accounts
                    viewModelAccounts = viewModel.getAccounts();
                }
            }
            // A null view model leaves the flag false, so the fourth input pair ends up GONE
            // rather than unchanged.
            if ((dirtyFlags & 0x104000001L) != 0) {
                boolean viewModelTypeFour = false;
                if (viewModel != null) {
                    // read ViewModel.typeFour
                    viewModelTypeFour = viewModel.isTypeFour();
                }
                if ((dirtyFlags & 0x104000001L) != 0) {
                    if (viewModelTypeFour) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }


                // read ViewModel.typeFour ? View.VISIBLE : View.GONE
                viewModelTypeFourViewVISIBLEViewGONE = viewModelTypeFour ? View.VISIBLE : View.GONE;
            }
            // Example: id 55 sets 0x10000; 0x10000 & 0x100010001 is nonzero, so rechargeUnits2 is
            // read here and later pushed into inputFirst, while a mask such as 0x100000003 lacks
            // that bit and skips.
            if ((dirtyFlags & 0x100010001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.rechargeUnits2
                    rechargeUnits2 = viewModel.getRechargeUnits2();
                }
            }
            if ((dirtyFlags & 0x100400001L) != 0) {
                boolean viewModelSubscriberBill = false;
                if (viewModel != null) {
                    // read ViewModel.subscriberBill
                    viewModelSubscriberBill = viewModel.isSubscriberBill();
                }
                if ((dirtyFlags & 0x100400001L) != 0) {
                    if (viewModelSubscriberBill) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }


                // read ViewModel.subscriberBill ? View.VISIBLE : View.GONE
                viewModelSubscriberBillViewVISIBLEViewGONE = viewModelSubscriberBill ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x100000041L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.offerList
                    viewModelOfferList = viewModel.getOfferList();
                }
            }
            if ((dirtyFlags & 0x100100001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.billNumber2
                    billNumber2 = viewModel.getBillNumber2();
                }
            }
            if ((dirtyFlags & 0x100004001L) != 0) {
                boolean viewModelNeedsUnits = false;
                if (viewModel != null) {
                    // read ViewModel.needsUnits
                    viewModelNeedsUnits = viewModel.needsUnits();
                }
                if ((dirtyFlags & 0x100004001L) != 0) {
                    if (viewModelNeedsUnits) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }


                // read ViewModel.needsUnits ? View.VISIBLE : View.GONE
                viewModelNeedsUnitsViewVISIBLEViewGONE = viewModelNeedsUnits ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x100000801L) != 0) {
                boolean viewModelTypeFive = false;
                if (viewModel != null) {
                    // read ViewModel.typeFive
                    viewModelTypeFive = viewModel.isTypeFive();
                }
                if ((dirtyFlags & 0x100000801L) != 0) {
                    if (viewModelTypeFive) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }


                // read ViewModel.typeFive ? View.VISIBLE : View.GONE
                viewModelTypeFiveViewVISIBLEViewGONE = viewModelTypeFive ? View.VISIBLE : View.GONE;
            }
            // viewModelTypeSix holds the result of isTypeNine, and that value decides the package
            // hint and spinner visibility.
            if ((dirtyFlags & 0x100000081L) != 0) {
                boolean viewModelTypeSix = false;
                if (viewModel != null) {
                    // read ViewModel.typeNine
                    viewModelTypeSix = viewModel.isTypeNine();
                }
                if ((dirtyFlags & 0x100000081L) != 0) {
                    if (viewModelTypeSix) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }


                // read ViewModel.typeNine ? View.VISIBLE : View.GONE
                viewModelTypeSixViewVISIBLEViewGONE = viewModelTypeSix ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x100040001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.billNumberError
                    billNumberError = viewModel.getBillNumberError();
                }
            }
            if ((dirtyFlags & 0x100000011L) != 0) {
                boolean viewModelTypeThreeOrNine = false;
                if (viewModel != null) {
                    // read ViewModel.typeThreeOrNine
                    viewModelTypeThreeOrNine = viewModel.isTypeThreeOrNine();
                }
                if ((dirtyFlags & 0x100000011L) != 0) {
                    if (viewModelTypeThreeOrNine) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }


                // read ViewModel.typeThreeOrNine ? View.VISIBLE : View.GONE
                viewModelTypeThreeOrNineViewVISIBLEViewGONE = viewModelTypeThreeOrNine ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x100000005L) != 0) {
                boolean viewModelTypeOneOrTwo = false;
                if (viewModel != null) {
                    // read ViewModel.typeOneOrTwo
                    viewModelTypeOneOrTwo = viewModel.isTypeOneOrTwo();
                }
                if ((dirtyFlags & 0x100000005L) != 0) {
                    if (viewModelTypeOneOrTwo) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }


                // read ViewModel.typeOneOrTwo ? View.VISIBLE : View.GONE
                viewModelTypeOneOrTwoViewVISIBLEViewGONE = viewModelTypeOneOrTwo ? View.VISIBLE : View.GONE;
            }
            // Mask 0x180000001 includes the id 5 bit 0x80000000, the highest per-property bit.
            if ((dirtyFlags & 0x180000001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.amountEmpty
                    amountEmpty = viewModel.isAmountEmpty();
                }
            }
            if ((dirtyFlags & 0x100020001L) != 0) {
                boolean viewModelNeedsBillNumber = false;
                if (viewModel != null) {
                    // read ViewModel.needsBillNumber
                    viewModelNeedsBillNumber = viewModel.needsBillNumber();
                }
                if ((dirtyFlags & 0x100020001L) != 0) {
                    if (viewModelNeedsBillNumber) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }


                // read ViewModel.needsBillNumber ? View.VISIBLE : View.GONE
                viewModelNeedsBillNumberViewVISIBLEViewGONE = viewModelNeedsBillNumber ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x100002001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.rechargeUnitsError
                    rechargeUnitsError = viewModel.getRechargeUnitsError();
                }
            }
            if ((dirtyFlags & 0x100080001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.billNumberInvalid
                    viewModelBillNumberInvalid = viewModel.isBillNumberInvalid();
                }
            }
            if ((dirtyFlags & 0x101000001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.subscriberNumber
                    subscriberNumber = viewModel.getSubscriberNumber();
                }
            }
            if ((dirtyFlags & 0x108000001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.regionCodeEmpty
                    viewModelRegionCodeEmpty = viewModel.isRegionCodeEmpty();
                }
            }
            // beneTypes and amount2 have no bit of their own, so they are reread only after
            // setViewModel, id 0 or invalidateAll.
            if ((dirtyFlags & 0x100000001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.beneTypes
                    viewModelBeneTypes = viewModel.getBeneTypes();
                    // read ViewModel.amount2
                    amount2 = viewModel.getAmount2();
                }
            }
            if ((dirtyFlags & 0x100000021L) != 0) {
                boolean viewModelOfferPurchase = false;
                if (viewModel != null) {
                    // read ViewModel.offerPurchase
                    viewModelOfferPurchase = viewModel.isOfferPurchase();
                }
                if ((dirtyFlags & 0x100000021L) != 0) {
                    if (viewModelOfferPurchase) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }


                // read ViewModel.offerPurchase ? View.VISIBLE : View.GONE
                viewModelOfferPurchaseViewVISIBLEViewGONE = viewModelOfferPurchase ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x120000001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.enterAmountHint
                    enterAmountHint = viewModel.getEnterAmountHint();
                }
            }
            if ((dirtyFlags & 0x100001001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.regions
                    viewModelRegions = viewModel.getRegions();
                }
            }
            if ((dirtyFlags & 0x100000401L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.units
                    viewModelUnits = viewModel.getUnits();
                }
            }
            if ((dirtyFlags & 0x102000001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.areaNumberError
                    areaNumberError = viewModel.getAreaNumberError();
                }
            }
            if ((dirtyFlags & 0x100000201L) != 0) {
                boolean viewModelPlainSaba = false;
                if (viewModel != null) {
                    // read ViewModel.plainSaba
                    viewModelPlainSaba = viewModel.isPlainSaba();
                }
                if ((dirtyFlags & 0x100000201L) != 0) {
                    if (viewModelPlainSaba) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }


                // read ViewModel.plainSaba ? View.VISIBLE : View.GONE
                viewModelPlainSabaViewVISIBLEViewGONE = viewModelPlainSaba ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x140000001L) != 0) {
                boolean viewModelNeedsAmount = false;
                if (viewModel != null) {
                    // read ViewModel.needsAmount
                    viewModelNeedsAmount = viewModel.needsAmount();
                }
                if ((dirtyFlags & 0x140000001L) != 0) {
                    if (viewModelNeedsAmount) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }


                // read ViewModel.needsAmount ? View.VISIBLE : View.GONE
                viewModelNeedsAmountViewVISIBLEViewGONE = viewModelNeedsAmount ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x100800001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.subscriberNumberEmpty
                    viewModelSubscriberNumberEmpty = viewModel.isSubscriberNumberEmpty();
                }
            }
            if ((dirtyFlags & 0x100000101L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.packageList
                    viewModelPackageList = viewModel.getPackageList();
                }
            }
            if ((dirtyFlags & 0x100000009L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.amountList2
                    viewModelAmountList2 = viewModel.getAmountList2();
                }
            }
            if ((dirtyFlags & 0x100008001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.rechargeUnitsInvalid
                    rechargeUnitsInvalid = viewModel.isRechargeUnitsInvalid();
                }
            }
            if ((dirtyFlags & 0x110000001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.regionCode
                    regionCode = viewModel.getRegionCode();
                }
            }
            if ((dirtyFlags & 0x100200001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.subscriberError
                    subscriberError = viewModel.getSubscriberError();
                }
            }
        }
        // Apply phase begins; each block repeats the mask of the read that filled its local.
        if ((dirtyFlags & 0x100000009L) != 0) {
            BillPaymentViewModel.setAmountItems(this.spinnerPrimary,
                    viewModelAmountList2);
        }
        // Both views share one computed value, so the hint and spinner are always shown or hidden
        // together.
        if ((dirtyFlags & 0x100000005L) != 0) {
            this.spinnerPrimary.setVisibility(viewModelTypeOneOrTwoViewVISIBLEViewGONE);
            this.primaryHint.setVisibility(viewModelTypeOneOrTwoViewVISIBLEViewGONE);
        }
        // Runs only for the full bit, so setViewModel does not rewire anything. The watchers and
        // callbacks read the viewModel field when fired, so wiring them once is enough.
        if ((dirtyFlags & 0x100000000L) != 0) {
            this.formLayout.setOnClickListener(mCallback4);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFirst, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, firstInputWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputSecond, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, secondInputWatcher);
            this.iconView.setOnClickListener(mCallback5);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputThird, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, thirdInputWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFourth, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, fourthInputWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFifth, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, fifthInputWatcher);
            this.submitButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x100000201L) != 0) {
            this.labelFirst.setVisibility(viewModelPlainSabaViewVISIBLEViewGONE);
            this.unitSpinner.setVisibility(viewModelPlainSabaViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100000801L) != 0) {
            this.labelSecond.setVisibility(viewModelTypeFiveViewVISIBLEViewGONE);
            this.regionSpinner.setVisibility(viewModelTypeFiveViewVISIBLEViewGONE);
        }
        // showError receives null when the view model is null or returns no error.
        if ((dirtyFlags & 0x100002001L) != 0) {
            BaseViewModel.showError(this.inputLayoutFirst, rechargeUnitsError);
        }
        if ((dirtyFlags & 0x100004001L) != 0) {
            this.inputLayoutFirst.setVisibility(viewModelNeedsUnitsViewVISIBLEViewGONE);
            this.inputFirst.setVisibility(viewModelNeedsUnitsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100008001L) != 0) {
            // setErrorEnabled is driven separately from the error text, by its own bit 0x8000.
            this.inputLayoutFirst.setErrorEnabled(rechargeUnitsInvalid);
        }
        if ((dirtyFlags & 0x100010001L) != 0) {
            // This write back into inputFirst is the reverse of firstInputWatcher, which sends
            // edits to setRechargeUnits2.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputFirst, rechargeUnits2);
        }
        if ((dirtyFlags & 0x100020001L) != 0) {
            this.containerSecond.setVisibility(viewModelNeedsBillNumberViewVISIBLEViewGONE);
            this.inputLayoutSecond.setVisibility(viewModelNeedsBillNumberViewVISIBLEViewGONE);
            this.inputSecond.setVisibility(viewModelNeedsBillNumberViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100040001L) != 0) {
            BaseViewModel.showError(this.inputLayoutSecond, billNumberError);
        }
        if ((dirtyFlags & 0x100080001L) != 0) {
            this.inputLayoutSecond.setErrorEnabled(viewModelBillNumberInvalid);
        }
        if ((dirtyFlags & 0x100100001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputSecond, billNumber2);
        }
        if ((dirtyFlags & 0x100200001L) != 0) {
            BaseViewModel.showError(this.inputLayoutThird, subscriberError);
        }
        if ((dirtyFlags & 0x100400001L) != 0) {
            this.inputLayoutThird.setVisibility(viewModelSubscriberBillViewVISIBLEViewGONE);
            this.inputThird.setVisibility(viewModelSubscriberBillViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100800001L) != 0) {
            this.inputLayoutThird.setErrorEnabled(viewModelSubscriberNumberEmpty);
        }
        if ((dirtyFlags & 0x101000001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputThird, subscriberNumber);
        }
        if ((dirtyFlags & 0x102000001L) != 0) {
            BaseViewModel.showError(this.inputLayoutFourth, areaNumberError);
        }
        if ((dirtyFlags & 0x104000001L) != 0) {
            this.inputLayoutFourth.setVisibility(viewModelTypeFourViewVISIBLEViewGONE);
            this.inputFourth.setVisibility(viewModelTypeFourViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x108000001L) != 0) {
            this.inputLayoutFourth.setErrorEnabled(viewModelRegionCodeEmpty);
        }
        if ((dirtyFlags & 0x110000001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputFourth, regionCode);
        }
        if ((dirtyFlags & 0x120000001L) != 0) {
            // enterAmountHint is routed through showError, so it appears as the error text of
            // inputLayoutFifth.
            BaseViewModel.showError(this.inputLayoutFifth, enterAmountHint);
        }
        if ((dirtyFlags & 0x140000001L) != 0) {
            this.inputLayoutFifth.setVisibility(viewModelNeedsAmountViewVISIBLEViewGONE);
            this.inputFifth.setVisibility(viewModelNeedsAmountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180000001L) != 0) {
            this.inputLayoutFifth.setErrorEnabled(amountEmpty);
        }
        // amount2 and the beneType list share the base mask 0x100000001, so they refresh together.
        if ((dirtyFlags & 0x100000001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputFifth, amount2);
            BillPaymentViewModel.setRegionItems(this.beneTypeSpinner,
                    viewModelBeneTypes);
        }
        if ((dirtyFlags & 0x100000011L) != 0) {
            this.beneTypeHint.setVisibility(viewModelTypeThreeOrNineViewVISIBLEViewGONE);
            this.beneTypeSpinner.setVisibility(viewModelTypeThreeOrNineViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100000021L) != 0) {
            this.offerHint.setVisibility(viewModelOfferPurchaseViewVISIBLEViewGONE);
            this.offerSpinner.setVisibility(viewModelOfferPurchaseViewVISIBLEViewGONE);
        }
        // The package hint and spinner follow typeNine (fieldId 70, bit 0x80). The package list is
        // refreshed separately under fieldId 51 (bit 0x100).
        if ((dirtyFlags & 0x100000081L) != 0) {
            this.packageHint.setVisibility(viewModelTypeSixViewVISIBLEViewGONE);
            this.packageSpinner.setVisibility(viewModelTypeSixViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100000041L) != 0) {
            BillPaymentViewModel.setOfferItems(this.offerSpinner,
                    viewModelOfferList);
        }
        if ((dirtyFlags & 0x100000101L) != 0) {
            BillPaymentViewModel.setPackageItems(this.packageSpinner,
                    viewModelPackageList);
        }
        if ((dirtyFlags & 0x100001001L) != 0) {
            BillPaymentViewModel.setUnitItems(this.regionSpinner,
                    viewModelRegions);
        }
        if ((dirtyFlags & 0x100000003L) != 0) {
            // The only spinner filled through BaseViewModel rather than BillPaymentViewModel; bit
            // 0x2, set by id 41, triggers it.
            BaseViewModel.setSpinnerItems(this.accountSpinner, viewModelAccounts);
        }
        if ((dirtyFlags & 0x100000401L) != 0) {
            // unitSpinner is filled from units through setBeneTypeItems, under bit 0x400 set by id
            // 80.
            BillPaymentViewModel.setBeneTypeItems(this.unitSpinner, viewModelUnits);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This assigns rather than ORs, so pending property bits are dropped. Bit 0x100000000 alone
     * already selects every read and every apply block in executeBindings(), listeners included.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100000000L;
        }
        // Runs no bindings itself. The next executeBindings consumes the full bit and clears it,
        // so calling this twice before that pass still yields one full bind.
        requestRebind();
    }
}
