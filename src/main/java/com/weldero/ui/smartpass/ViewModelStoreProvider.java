package com.weldero.ui.smartpass;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import hg.m_2;

/**
 * Supplies the store that holds the view model, so the view model's lifetime follows that
 * activity's store.
 */
public final class ViewModelStoreProvider extends m_2<ViewModelStore> implements gg.a_2<ViewModelStore> {
	final ComponentActivity activity;
	public ViewModelStoreProvider(ComponentActivity activity) {
		super(0);
		this.activity=activity;
	}
	public final ViewModelStore a() {
		return activity.s();
	}
}
