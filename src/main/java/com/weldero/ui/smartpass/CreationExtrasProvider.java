/*
 * Supplies the CreationExtras for ViewModel creation as a zero-argument Kotlin function. invoke
 * runs the optional producer on every call, and otherwise uses the activity's defaults.
 * SmartPassActivity passes a null producer, so it always receives the activity's default extras.
 */
package com.weldero.ui.smartpass;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

public final  class CreationExtrasProvider extends Lambda<androidx.lifecycle.viewmodel.CreationExtras> implements kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
	final kotlin.jvm.functions.Function0 extrasProducer;
	final ComponentActivity activity;
	public CreationExtrasProvider(kotlin.jvm.functions.Function0 extrasProducer, ComponentActivity activity) {
		super(0);
		this.extrasProducer=extrasProducer;
		this.activity=activity;
	}
	public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
		kotlin.jvm.functions.Function0 producer = extrasProducer;
		androidx.lifecycle.viewmodel.CreationExtras extras;
		// Falls back to the activity's default extras when no producer is given or it yields null
		if (producer != null) {
			extras = (androidx.lifecycle.viewmodel.CreationExtras) producer.invoke();
			if (extras != null) {
				return extras;
			}
		}
		extras = activity.getDefaultViewModelCreationExtras();
		return extras;
	}
}
