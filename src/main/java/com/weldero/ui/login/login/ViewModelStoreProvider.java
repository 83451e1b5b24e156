/*
 * Lazily yields the activity's ViewModelStore for ViewModelLazy, so LoginViewModel is stored in
 * and fetched from the activity's own store on every getViewModel call.
 */
package com.weldero.ui.login.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final ComponentActivity activity;

   public ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final ViewModelStore invoke() {
      return this.activity.getViewModelStore();
   }
}
