package com.weldero.ui.smartpass;

import hg.m_2;

import tf.w_2;

/**
 * Runs when the user accepts a retry, and repeats savePinPass with the PIN already set on the view
 * model.
 */
final  class RetryCallback extends m_2 implements gg.a_2 {
    final SmartPassActivity activity;
    RetryCallback(SmartPassActivity activity) {
        super(0);
        this.activity=activity;
    }
    public final void retryLoad() {

        activity.viewModelOf(activity).savePinPass();
    }

    public Object a() {
        retryLoad();
        return w_2.a;
    }
}
