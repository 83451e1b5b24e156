/*
 * Shows a NavigationViewModel's account number and its start and end icons on a title TextView,
 * and sends taps on the root and on the title to the view model. Property changes and view model
 * replacement only set bits in mDirtyFlags and request a rebind. executeBindings later clears
 * those bits under the lock and updates only the views whose masks match. Click listeners are
 * attached once, in the pass that invalidateAll() starts from the constructor.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.viewmodel.NavigationViewModel;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WeldeRo.R;

/**
 * Binds a NavigationViewModel to the frame layout. Bits: 0x1 means the view model was replaced or
 * its field 0 changed, 0x2 field 75, and 0x4 the one-time listener pass from invalidateAll().
 */
public class FrameBinding extends ViewDataBinding    implements com.WeldeRo.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only frameLayout is found by id, at index 2; the other views are located through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 2);
    }
    // views
    public final FrameLayout rootFrame;
    private final LinearLayout mboundView0;
    public final TextView titleText;
    // variables
    private NavigationViewModel mViewModel;
    /**
     * Starts with every bit set, but invalidateAll() in the constructor replaces it with 0x4. All
     * access goes through synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback32;

    /**
     * The 1 passed to super is the count of observed objects; slot 0 holds the view model.
     */
    public FrameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // No setTag(null) here, because rootFrame was found by id rather than through a binding
        // tag.
        this.rootFrame = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new com.WeldeRo.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.WeldeRo.generated.callback.OnClickListener(this, 2);
        // Without this first pass the listeners would never be set and the title would stay empty.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackView) {
        // Source 1 comes from mCallback31 on mboundView0 and calls onDataReady; source 2
        // comes from mCallback32 on titleText and calls goBack.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                NavigationViewModel viewModel = mViewModel;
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
                NavigationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.goBack();
                }
                break;
            }
        }
    }
    /**
     * Field 0 maps to 0x1 and field 75 to 0x2; any other id returns false and schedules nothing.
     * For example, id 75 sets 0x2, which matches only the 0x7 mask, so the next pass rewrites the
     * title text and leaves the icons as they are.
     */
    private boolean onChangeViewModelAccountNo(NavigationViewModel viewModel, int fieldId) {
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
        return false;
    }

    /**
     * Moves observed slot 0 to the new view model, stores it and sets 0x1, which both the text
     * mask and the icon mask include. Null is accepted and leads to null title text and no icons.
     */
    public void setViewModel(NavigationViewModel ViewModel) {
        updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
        notifyPropertyChanged(83);
    super.requestRebind();
    }

    /**
     * Only id 83 is accepted; its value must be a NavigationViewModel or the cast throws.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setViewModel((NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccountNo(((NavigationViewModel) object), fieldId);
        }
        return false;
    }

    /**
     * Reads and zeroes the bits under the lock, so changes made during this pass set new bits
     * instead of being erased by it.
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
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getEndIcon()
        Drawable msaDrawableTop1JavaLangObjectNullDrawableNullDrawable = null;
        // viewModel.getAccountNumber()
        String viewModelTitle = null;
        // viewModel.getStartIcon()
        Drawable viewModelPrimaryDrawable = null;
        // viewModel
        NavigationViewModel viewModel = mViewModel;



        if ((dirtyFlags & 0x7L) != 0) {


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

            // Unlike the icons, the account number has no inner mask. It is read whenever any of
            // the three bits is set, including 0x2 and the first-pass bit 0x4.
            if (viewModelJavaLangObjectNull) {
                viewModelTitle = viewModel.getAccountNumber();
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    viewModelPrimaryDrawable = viewModel.getStartIcon();
                    msaDrawableTop1JavaLangObjectNullDrawableNullDrawable = viewModel.getEndIcon();
                }
            }
        }


        // Listeners are attached only in the pass started by invalidateAll().
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback31);
            this.titleText.setOnClickListener(mCallback32);
        }
        // Mask 0x5 matches a view model replacement or the first pass; 0x2 alone leaves both
        // drawables unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.titleText, msaDrawableTop1JavaLangObjectNullDrawableNullDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.titleText, viewModelPrimaryDrawable);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }

    /**
     * True while any bit is set, including before the first pass, because invalidateAll() leaves
     * 0x4 set.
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
     * Overwrites pending bits with 0x4. This is enough because every mask in executeBindings (0x7,
     * 0x5, 0x4) includes 0x4.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
