/*
 * Zero-argument function that returns the activity's default ViewModelProvider.Factory each time
 * it is invoked, for use by ViewModelLazy in SmartPassActivity.
 */
package com.weldero.ui.smartpass;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
	final ComponentActivity activity;
	public DefaultViewModelFactoryProvider(ComponentActivity activity) {
		super(0);
		this.activity=activity;
	}
	public final ViewModelProvider.Factory invoke() {
		return activity.getDefaultViewModelProviderFactory();
	}
}
