/*
 * When invoked, asks the activity's SmartPassViewModel to run savePinPass again. It is handed over
 * for the Retry view state.
 */
package com.weldero.ui.smartpass;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final  class RetryCallback extends Lambda implements kotlin.jvm.functions.Function0 {
    final SmartPassActivity activity;
    RetryCallback(SmartPassActivity activity) {
        super(0);
        this.activity=activity;
    }
    public final void retryLoad() {

        activity.viewModelOf(activity).savePinPass();
    }

    public Object invoke() {
        retryLoad();
        return Unit.INSTANCE;
    }
}
