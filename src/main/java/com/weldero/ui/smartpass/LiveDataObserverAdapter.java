package com.weldero.ui.smartpass;

import androidx.lifecycle.Observer;

import gg.l_2;

import tf.c_2;

/**
 * Adapts a one-argument function to a LiveData Observer and passes each emitted value to that
 * function.
 */
final class LiveDataObserverAdapter implements Observer, hg.h_2 {
    private final l_2 function;

    LiveDataObserverAdapter(l_2 function) {
        hg.l_2.f(function, "function");
        this.function = function;
    }

    @Override // hg.h_2
    public final c_2<?> a() {
        return function;
    }

    @Override // Observer
    public final void onChanged(Object p0) {
        function.h(p0);
    }

    /**
     * Adapters are equal when they wrap equal functions, and hashCode uses the same function, so
     * the two stay consistent.
     */
    @Override
    public final boolean equals(Object other) {
     boolean isEqual;
        if(!(other instanceof Observer) || !(other instanceof hg.h_2))
             isEqual = false;
        else
            isEqual = hg.l_2.a(a(), ((hg.h_2) other).a());
        return isEqual;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
