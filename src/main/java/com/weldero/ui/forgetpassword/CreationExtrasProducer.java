/*
 * Produces the CreationExtras that a view model lazy needs. It asks an optional producer first,
 * and it uses the activity's default creation extras when that producer is absent or returns null.
 * ForgotPasswordActivity passes a null producer, so there the activity defaults are always used.
 */
package com.weldero.ui.forgetpassword;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Uses the given producer's extras, falling back to the activity's defaults.
public final class CreationExtrasProducer
        extends Lambda<CreationExtras>
        implements Function0<CreationExtras> {

    final Function0<CreationExtras> producer;
    final ComponentActivity activity;

    public CreationExtrasProducer(
            Function0<CreationExtras> producer,
            ComponentActivity activity) {
        super(0);
        this.producer = producer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {

        CreationExtras extras;

        Function0<CreationExtras>
                currentProducer = this.producer;

        // The assignment inside the condition keeps the producer's result only when it is
        // non-null. A null producer and a null result both fall through to the activity defaults.
        if (currentProducer != null
                && (extras = currentProducer.invoke()) != null) {

            return extras;
        }

        extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
