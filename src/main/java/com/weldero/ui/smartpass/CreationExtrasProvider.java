package com.weldero.ui.smartpass;

import androidx.activity.ComponentActivity;

import hg.m_2;

/**
 * Supplies creation extras to ViewModelLazy. SmartPassActivity passes a null producer, so there
 * the activity's own extras are always used.
 */
public final  class CreationExtrasProvider extends m_2<o0.a_2> implements gg.a_2<o0.a_2> {
	final gg.a_2 extrasProducer;
	final ComponentActivity activity;
	public CreationExtrasProvider(gg.a_2 extrasProducer, ComponentActivity activity) {
		super(0);
		this.extrasProducer=extrasProducer;
		this.activity=activity;
	}
	public final o0.a_2 a() {
		gg.a_2 producer = extrasProducer;
		o0.a_2 extras;
		// Falls back to the activity's default extras when no producer is given or it yields null
		if (producer != null) {
			extras = (o0.a_2) producer.a();
			if (extras != null) {
				return extras;
			}
		}
		extras = activity.l();
		return extras;
	}
}
