/*
 * A no-argument function object that returns the activity's default ViewModelProvider factory when
 * invoked; NotificationActivity passes it to ViewModelLazy as the factory source.
 */
package com.weldero.ui.notification;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final ComponentActivity activity;

   public DefaultFactoryProducer(ComponentActivity activity) {
      // The argument 0 is the function's arity, matching Function0.
      super(0);
      this.activity = activity;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      // The factory is fetched on each invoke, not captured at construction.
      return this.activity.getDefaultViewModelProviderFactory();
   }
}
