package com.weldero.ui.smartpass;

import hg.m_2;

import tf.w_2;

/**
 * Runs from the Reset prompt. It turns PIN pass off through the view model and does not save.
 */
final  class ResetCallback extends m_2 implements gg.a_2 {
    final SmartPassActivity activity;
    ResetCallback(SmartPassActivity activity) {
        super(0);
        this.activity=activity;
    }
    public final void resetPin() {
        SmartPassViewModel viewModel = activity.viewModelOf(activity);
        viewModel.disablePinPass();
    }

    public Object a() {
        resetPin();
        return w_2.a;
    }
}
