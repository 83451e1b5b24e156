/*
 * Binds a MainViewModel to a screen with customer name text, balance text, an accounts spinner and
 * an expandable menu list, and sends taps on six views to view model actions. Property changes
 * arrive through onFieldChange, which ORs one bit per watched property into mDirtyFlags;
 * setViewModel sets 0x1. executeBindings clears the bits under the lock, calls only the getters
 * whose masks match, and hands the results to the views and to the static helpers
 * MainViewModel.bindMenuList and BaseViewModel.setSpinnerItems.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.model.MainModel;
import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.MainViewModel;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.WeldeRo.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ListContainerBinding extends ViewDataBinding    implements com.WeldeRo.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // listContainer is found by id at index 10; the other ten views come from binding tags.
        sViewsWithIds.put(R.id.listContainer, 10);
    }
    // views
    public final RelativeLayout listContainer;

    /**
     * Filled from getMenuModel() through MainViewModel.bindMenuList whenever 0x1, 0x10 or 0x20 is
     * set.
     */
    public final ExpandableListView expandableList;
    // variables
    private MainViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor then calls invalidateAll(), which overwrites this with
     * 0x20 alone.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView6;
    public final CircleImageView avatarImage;
    /**
     * Its items come from getAccounts() via BaseViewModel.setSpinnerItems whenever 0x1, 0x8 or
     * 0x20 is set.
     */
    public final MaterialSpinner spinner;
    public final CircularProgressButton mboundView8;
    // listeners
    private final View.OnClickListener mCallback17;
    /**
     * Each callback wraps the source number given in the constructor: mCallback12 is 1,
     * mCallback13 is 2, mCallback15 is 3, mCallback16 is 4, mCallback17 is 5, mCallback18 is 6.
     */
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;

    public ListContainerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 passed to super reserves one observed slot, which setViewModel fills as slot 0.
        super(bindingComponent, root, 1);
        // Collects 11 views. Indices 0 to 9 come from binding tags and index 10 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // No setTag(null) for listContainer, since it was found by id and carries no binding tag.
        this.listContainer = (RelativeLayout) bindings[10];
        this.expandableList = (ExpandableListView) bindings[9];
        this.expandableList.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.avatarImage = (CircleImageView) bindings[5];
        this.avatarImage.setTag(null);
        this.spinner = (MaterialSpinner) bindings[7];
        this.spinner.setTag(null);
        this.mboundView8 = (CircularProgressButton) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.WeldeRo.generated.callback.OnClickListener(this, 5);
        mCallback15 = new com.WeldeRo.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.WeldeRo.generated.callback.OnClickListener(this, 6);
        mCallback16 = new com.WeldeRo.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.WeldeRo.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.WeldeRo.generated.callback.OnClickListener(this, 2);
        // Starts the first pass, which reads every value and attaches all six listeners.
        invalidateAll();
    }

    /**
     * Every case reads mViewModel once and does nothing when it is null, so clicks before
     * setViewModel, or after it was given null, are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackView) {
        // Source ids must match the numbers the constructor gives the listeners: 1 background
        // (mboundView0), 2 first option (mboundView1), 3 second option (mboundView2), 4 third
        // option (mboundView3), 5 image (avatarImage), 6 button (mboundView8). Renumbering one
        // side alone sends clicks to the wrong handler.
        switch (sourceId) {
            case 5: {
                // localize variables for thread safety
                // viewModel
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showPhotoChooser();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openNotifications();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestMiniStatement();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.reload();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDataReady();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openAccountDetails();
                }
                break;
            }
        }
    }
    /**
     * Property id 0 maps to 0x1, 20 to 0x2, 7 to 0x4, 41 to 0x8 and 42 to 0x10; other ids return
     * false and schedule nothing. For example, id 41 sets 0x8, which only the 0x29 mask tests, so
     * the next pass reloads just the spinner items.
     */
    private boolean onChangeViewModelBalance(MainViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Moves observed slot 0 to the new view model and sets 0x1, which every value mask includes,
     * so all four values are read again. Listeners stay as they were, because 0x20 is not set.
     * Null is accepted and leads to null values for every view.
     */
    public void setViewModel(MainViewModel ViewModel) {
        updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
        notifyPropertyChanged(83);
    super.requestRebind();
    }

    /**
     * Only variable id 83 is handled; its value must be a MainViewModel or the cast throws, and
     * other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only observed object 0 exists, so every other local id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBalance(((MainViewModel) object), fieldId);
        }
        return false;
    }

    /**
     * Copies and zeroes the bits under the lock, so a property change during this pass sets new
     * bits for a later pass instead of being cleared here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }








        // localize variables for thread safety
        // viewModel
        MainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getAccounts()
        List viewModelGetSpinnerProvider = null;
        // viewModel.getCustomerNameText()
        String viewModelTitle = null;
        // viewModel.getAccountBalanceText()
        String viewModelSubtitle = null;
        // viewModel.getMenuModel()
        MainModel viewModelGetMenuChildItem = null;

        // Each getter mask pairs 0x1 (replacement) and 0x20 (first pass) with one property bit:
        // accounts 0x8, name 0x2, menu 0x10, balance 0x4. With a null view model the values stay
        // null and are still pushed to the views below.
        if ((dirtyFlags & 0x3fL) != 0) {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((dirtyFlags & 0x29L) != 0 && viewModelJavaLangObjectNull) {
                viewModelGetSpinnerProvider = viewModel.getAccounts();
            }
            if ((dirtyFlags & 0x23L) != 0 && viewModelJavaLangObjectNull) {
                viewModelTitle = viewModel.getCustomerNameText();
            }
            if ((dirtyFlags & 0x31L) != 0 && viewModelJavaLangObjectNull) {
                viewModelGetMenuChildItem = viewModel.getMenuModel();
            }
            if ((dirtyFlags & 0x25L) != 0 && viewModelJavaLangObjectNull) {
                viewModelSubtitle = viewModel.getAccountBalanceText();
            }
        }

        // For example, dirtyFlags 0x10 from property 42 gives 0x31 & 0x10 nonzero, while 0x23,
        // 0x25 and 0x29 each give 0, so only the menu list is rebuilt.
        if ((dirtyFlags & 0x31L) != 0) {
     MainViewModel.bindMenuList(this.expandableList, viewModelGetMenuChildItem);
        }
        // 0x20 is set only by invalidateAll(), so listeners are attached once, in the first pass.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback12);
            this.mboundView1.setOnClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback15);
            this.mboundView3.setOnClickListener(mCallback16);
            this.avatarImage.setOnClickListener(mCallback17);
            this.mboundView8.setOnClickListener(mCallback18);
        }
        // Name text goes to mboundView4 when 0x1, 0x2 or 0x20 is set.
        if ((dirtyFlags & 0x23L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTitle);
        }
        // Balance text goes to mboundView6 when 0x1, 0x4 or 0x20 is set.
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            BaseViewModel.setSpinnerItems(this.spinner, viewModelGetSpinnerProvider);
        }
    }

    /**
     * True while any bit is set, including before the first pass, because invalidateAll() leaves
     * 0x20 set.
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
     * Replaces pending bits with 0x20. Every mask in executeBindings contains 0x20, so the dropped
     * bits are covered.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
