/*
 * When invoked, fetches the activity's SmartPassViewModel and calls disablePinPass. It is handed
 * over for the Reset view state.
 */
package com.weldero.ui.smartpass;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final  class ResetCallback extends Lambda implements kotlin.jvm.functions.Function0 {
    final SmartPassActivity activity;
    ResetCallback(SmartPassActivity activity) {
        super(0);
        this.activity=activity;
    }
    public final void resetPin() {
        SmartPassViewModel viewModel = activity.viewModelOf(activity);
        viewModel.disablePinPass();
    }

    public Object invoke() {
        resetPin();
        return Unit.INSTANCE;
    }
}
