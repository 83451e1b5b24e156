/*
 * When invoked, fetches the activity's SmartPassViewModel and calls disablePinPass.
 * SmartPassActivity passes it to the hint dialog.
 */
package com.weldero.ui.smartpass;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final  class PinHintCallback extends Lambda implements kotlin.jvm.functions.Function0 {
    final SmartPassActivity activity;
    PinHintCallback(SmartPassActivity activity) {
        super(0);
        this.activity=activity;
    }
    public final void resetPinFromHint() {
        SmartPassViewModel viewModel = activity.viewModelOf(activity);
        viewModel.disablePinPass();
    }

    public Object invoke() {
        resetPinFromHint();
        return Unit.INSTANCE;
    }
}
