/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, forwarding each changed value to
 * it. Equality and hash code follow the wrapped function, so two wrappers around the same function
 * count as the same observer.
 */
package com.weldero.ui.notification;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ObserverFunction implements Observer, FunctionAdapter {
   private final Function1 function;

   ObserverFunction(Function1 function) {
      this.function = function;
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         // Any other Observer that is also a FunctionAdapter matches if it wraps an equal
         // function, whatever its class.
         equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
