/*
 * Wraps a one-argument Kotlin function as a LiveData Observer. Each onChanged value is passed
 * straight to the function.
 */
package com.weldero.ui.smartpass;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.Function;

final class LiveDataObserverAdapter implements Observer, kotlin.jvm.internal.FunctionAdapter {
    private final Function1 function;

    LiveDataObserverAdapter(Function1 function) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override // Observer
    public final void onChanged(Object p0) {
        function.invoke(p0);
    }

    /**
     * Equality and hash come from the wrapped function rather than the adapter instance. Anything
     * that compares observers by equals therefore treats two adapters around the same function as
     * one.
     */
    @Override
    public final boolean equals(Object other) {
     boolean isEqual;
        if(!(other instanceof Observer) || !(other instanceof kotlin.jvm.internal.FunctionAdapter))
             isEqual = false;
        else
            isEqual = kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate());
        return isEqual;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
