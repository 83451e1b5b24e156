/*
 * Zero-argument function that returns the activity's ViewModelStore on each invoke. ViewModelLazy
 * uses it to keep SmartPassViewModel scoped to that activity.
 */
package com.weldero.ui.smartpass;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements kotlin.jvm.functions.Function0<ViewModelStore> {
	final ComponentActivity activity;
	public ViewModelStoreProvider(ComponentActivity activity) {
		super(0);
		this.activity=activity;
	}
	public final ViewModelStore invoke() {
		return activity.getViewModelStore();
	}
}
