/*
 * Action given to the update dialog; running it opens the Play Store page through LoginActivity's
 * static bridge, because openPlayStore itself is private.
 */
package com.weldero.ui.login.login;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class PlayStoreCallback extends Lambda implements Function0 {
   final LoginActivity activity;

   PlayStoreCallback(LoginActivity activity) {
      super(0);
      this.activity = activity;
   }

   public final void openPlayStore() {
      LoginActivity.openPlayStoreFrom(this.activity);
   }

   @Override
   public Object invoke() {
      this.openPlayStore();
      return Unit.INSTANCE;
   }
}
