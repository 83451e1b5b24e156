/*
 * Wraps the activity's view model store as a zero-argument Kotlin function. ViewModelLazy calls it
 * to find where the view model instance is kept and reused.
 */
package com.weldero.ui.forgetpassword;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's view model store.
public final class ViewModelStoreProducer
        extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {

    final ComponentActivity activity;

    public ViewModelStoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
