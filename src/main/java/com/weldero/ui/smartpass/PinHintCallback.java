package com.weldero.ui.smartpass;

import hg.m_2;

import tf.w_2;

/**
 * Given to the hint dialog. Its action turns PIN pass off with the same call ResetCallback makes.
 */
final  class PinHintCallback extends m_2 implements gg.a_2 {
    final SmartPassActivity activity;
    PinHintCallback(SmartPassActivity activity) {
        super(0);
        this.activity=activity;
    }
    public final void resetPinFromHint() {
        SmartPassViewModel viewModel = activity.viewModelOf(activity);
        viewModel.disablePinPass();
    }

    public Object a() {
        resetPinFromHint();
        return w_2.a;
    }
}
