/*
 * Binds an ExpandableListView inside a LinearLayout to a SettingsViewModel. dirtyFlags uses 0x1
 * for the whole view model, 0x2 for the property notified as field 42 and 0x4 for a full rebind.
 * Any set bit makes executeBindings rebuild the MainModel and rebind the list. Only a full rebind
 * attaches the root click listener, which forwards clicks to onDataReady.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.model.MainModel;
import ralvenor.krm.com.WeldeRo.viewmodel.SettingsViewModel;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

public class ExpandableListBinding extends ViewDataBinding implements
    com.WeldeRo.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  public final ExpandableListView listView;

  private final LinearLayout container;

  private SettingsViewModel viewModel;

  private final View.OnClickListener callback;

  /**
   * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x4.
   */
  private long dirtyFlags = -1L;

  public ExpandableListBinding(DataBindingComponent bindingComponent,
      View root) {
    super(bindingComponent, root, 1);
    // Two tagged views: index 0 is the root container and index 1 the list.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.listView = (ExpandableListView) bindings[1];
    this.listView.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    // listeners
    this.callback = new com.WeldeRo.generated.callback.OnClickListener(this, 1);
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

  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is inside the 0x7 mask, so a full rebind also rebuilds the list.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((SettingsViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(SettingsViewModel ViewModel, int fieldId) {
    // Both recognised ids lead to the same work, because executeBindings tests every bit with one
    // 0x7 mask.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 42) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 83 :
        setViewModel((SettingsViewModel) variable);
        return true;
    }
    return false;
  }

  public void setViewModel(SettingsViewModel ViewModel) {
    // Moves observation to the new view model in slot 0 before storing it.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MainModel mainModel = null;
    SettingsViewModel ViewModel = this.viewModel;

    // buildMainModel runs on every pass with any dirty bit, not just when its inputs change; a
    // null view model passes null to bindExpandableList.
    if ((dirtyFlags & 0x7L) != 0) {
      if (ViewModel != null) {
      // read ViewModel.buildMainModel()
        mainModel = ViewModel.buildMainModel();
      }
    }

    if ((dirtyFlags & 0x7L) != 0) {
      SettingsViewModel.bindExpandableList(this.listView, mainModel);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.container.setOnClickListener(callback);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    SettingsViewModel ViewModel = this.viewModel;
    // viewModel != null
    boolean ViewModelJavaLangObjectNull = false;



    // Clicks before a view model is set are ignored.
    ViewModelJavaLangObjectNull = (ViewModel) != (null);
    if (ViewModelJavaLangObjectNull) {



      ViewModel.onDataReady();
    }
  }
}
