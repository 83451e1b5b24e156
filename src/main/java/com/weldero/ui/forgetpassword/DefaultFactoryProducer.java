/*
 * Wraps the activity's default view model factory as a zero-argument Kotlin function, which
 * ForgotPasswordActivity hands to ViewModelLazy as its factory producer.
 */
package com.weldero.ui.forgetpassword;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's default view model factory.
public final class DefaultFactoryProducer
        extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {

    final ComponentActivity activity;

    public DefaultFactoryProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The factory is read from the activity on each invoke rather than cached here, so
        // ViewModelLazy gets it when it resolves.
        return activity.getDefaultViewModelProviderFactory();
    }
}
