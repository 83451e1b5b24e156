/*
 * A no-argument function object that supplies CreationExtras for view model creation: it asks an
 * optional producer first and falls back to the activity's defaults when the producer is missing
 * or returns null.
 */
package com.weldero.ui.notification;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   final Function0 producer;
   final ComponentActivity activity;

   public ExtrasProducer(Function0 producer, ComponentActivity activity) {
      super(0);
      this.producer = producer;
      this.activity = activity;
   }

   @Override
   public final CreationExtras invoke() {
      // NotificationActivity passes null as the producer, so on that screen the activity defaults
      // at the end are what is returned.
      Function0 extrasFunction = this.producer;
      if (extrasFunction != null) {
         Object extras = extrasFunction.invoke();
         if (extras != null) {
            // A non-null result is cast without a check, so a producer returning another type
            // fails here with ClassCastException.
            return (CreationExtras)extras;
         }
      }

      return this.activity.getDefaultViewModelCreationExtras();
   }
}
