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
 * its field 0 changed, 0x2 field 75, and 0x4 the one-time listener pass from i().
 */
public class FrameBinding extends ViewDataBinding    implements android.databinding.b.a.a_2.a_3 {

    private static final ViewDataBinding.b_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 2);
    }
    // views
    public final FrameLayout rootFrame;
    private final LinearLayout mboundView0;
    public final TextView titleText;
    // variables
    private NavigationViewModel mViewModel;
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback32;

    public FrameBinding(android.databinding.f bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots cover indices 0 to 2; rootFrame at index 2 is the one listed in
        // sViewsWithIds.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootFrame = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        a(root);
        // listeners
        mCallback31 = new android.databinding.b.a.a_2(this, 1);
        mCallback32 = new android.databinding.b.a.a_2(this, 2);
        i();
    }

    @Override
    public final void a(int sourceId , View callbackView) {
        // Source 1 comes from mCallback31 on mboundView0 and calls onBackgroundClick; source 2
        // comes from mCallback32 on titleText and calls onTitleClick.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                NavigationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click while no view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackgroundClick();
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




                    viewModel.onTitleClick();
                }
                break;
            }
        }
    }
    /**
     * Returns false for field ids other than 0 and 75, so those changes schedule no pass.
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

    public void setViewModel(NavigationViewModel ViewModel) {
        a(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
        c(83);
    super.e();
    }

    @Override
    public boolean a(int variableId, Object variable)  {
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
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccountNo(((NavigationViewModel) object), fieldId);
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }








        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getSecondaryDrawable()
        Drawable msaDrawableTop1JavaLangObjectNullDrawableNullDrawable = null;
        // viewModel.getTitle()
        String viewModelTitle = null;
        // viewModel.getPrimaryDrawable()
        Drawable viewModelPrimaryDrawable = null;
        // viewModel
        NavigationViewModel viewModel = mViewModel;



        // The title mask 0x7 covers every bit, so the title is re-read on any change.
        if ((dirtyFlags & 0x7L) != 0) {


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModelTitle = viewModel.getTitle();
            }

            // 0x5 excludes 0x2, so a change to field 75 alone re-reads only the title. Both
            // drawables are refreshed only on a new view model or the first pass.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    viewModelPrimaryDrawable = viewModel.getPrimaryDrawable();
                    msaDrawableTop1JavaLangObjectNullDrawableNullDrawable = viewModel.getSecondaryDrawable();
                }
            }
        }


        // Listeners are attached only in the pass started by i().
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback31);
            this.titleText.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.a.b_2.d(this.titleText, msaDrawableTop1JavaLangObjectNullDrawableNullDrawable);
            android.databinding.a.b_2.c(this.titleText, viewModelPrimaryDrawable);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.a.b_2.a(this.titleText, viewModelTitle);
        }
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the initial -1 with 0x4. Both masks include 0x4, so the first pass also reads the
     * title and drawables.
     */
    public void i() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        e();
    }
}
