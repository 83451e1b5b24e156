/*
 * A no-argument function object returning the activity's ViewModelStore, given to ViewModelLazy so
 * the notification view model is kept in and reused from that activity's store.
 */
package com.weldero.ui.notification;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final ComponentActivity activity;

   public ViewModelStoreProducer(ComponentActivity activity) {
      // 0 is the arity required for a Function0.
      super(0);
      this.activity = activity;
   }

   @Override
   public final ViewModelStore invoke() {
      return this.activity.getViewModelStore();
   }
}
