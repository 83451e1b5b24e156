package com.weldero.ui.smartpass;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import hg.m_2;

/**
 * Supplies the factory to ViewModelLazy. It is read from the given activity only when the view
 * model is first created.
 */
public final class DefaultViewModelFactoryProvider extends m_2<ViewModelProvider.Factory> implements gg.a_2<ViewModelProvider.Factory> {
	final ComponentActivity activity;
	public DefaultViewModelFactoryProvider(ComponentActivity activity) {
		super(0);
		this.activity=activity;
	}
	public final ViewModelProvider.Factory a() {
		return activity.k();
	}
}
