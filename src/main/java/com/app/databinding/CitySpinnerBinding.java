/*
 * Binds a city spinner to a LocationViewModel. setViewModel registers the model, onFieldChange
 * marks a bit for a whole-model or field-15 change, and executeBindings hands the model's city
 * list to LocationViewModel.setSpinnerItems2. No listeners are installed, so data flows only from
 * the model to the view.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.model.CitiesModel;
import ralvenor.krm.com.WeldeRo.viewmodel.LocationViewModel;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.WeldeRo.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.List;

public class CitySpinnerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private LocationViewModel mViewModel;
    /**
     * Bit 1 is a new model or field 0, bit 2 is field 15 and bit 4 is a full rebind; all three
     * lead to the same single refresh.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout blackCover;
    public final MaterialSpinner citySpinner;
    private final LinearLayout mboundView1;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sIncludes = includes;
        sViewsWithIds = viewsWithIds;
        // blackCover is found by id in slot 2 and so, unlike the other two views, keeps its tag.
        viewsWithIds.put(R.id.blackCover, 2);
    }

    public CitySpinnerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: 0 is the root layout, 1 the spinner and 2 blackCover.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.blackCover = (LinearLayout) bindings[2];
        this.mboundView1 = (LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.citySpinner = (MaterialSpinner) bindings[1];
        this.citySpinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Sets the dirty bit that belongs to the changed view model property.
    private boolean mMarkDirtyFlag( LocationViewModel locationViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 15) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    /**
     * Registers the model as observed slot 0, marks bit 1 and announces id 83, the id setVariable
     * accepts.
     */
    public void setViewModel(LocationViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (83 != variableId) {
            return false;
        }
        setViewModel((LocationViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return mMarkDirtyFlag((LocationViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        List<CitiesModel> cities;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LocationViewModel viewModel = this.mViewModel;
        // Cities are fetched only if some bit is set and a model exists; with no model the list
        // stays null.
        if (!((dirtyFlags & 7) == 0 || viewModel == null)) {
            cities = viewModel.getCities();
        } else {
            cities = null;
        }
        // Mask 7 covers every bit, so any pending change resets the spinner items, and with no
        // model setSpinnerItems2 receives null.
        if ((dirtyFlags & 7) != 0) {
            LocationViewModel.setSpinnerItems2(this.citySpinner, cities);
        }
    }
}
