/*
 * Wraps a one-argument Kotlin function as a LiveData Observer and forwards each changed value to
 * that function. Equality and hash code follow the wrapped function, so two adapters around the
 * same function count as the same observer.
 */
package com.weldero.ui.forgetpassword;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData observer.
final class FunctionObserver
        implements Observer, FunctionAdapter {

    private final Function1 function;

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p1) {
        this.function.invoke(p1);
    }

    @Override
    public final boolean equals(Object other) {
        // Matches any observer that is also a FunctionAdapter with an equal delegate, not just
        // this class.
        return other instanceof Observer
                && other instanceof FunctionAdapter
                && Intrinsics.areEqual(getFunctionDelegate(),
                ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
