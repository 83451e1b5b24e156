/*
 * Puts toasts and the login screen's device checks behind the Toaster interface, which the
 * companion object implements. INSTANCE gives Java that same object typed as Toaster, so callers
 * can depend on the interface alone. No method keeps state; each wraps a platform or AndroidX
 * call.
 */
package com.weldero.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.core.app.NotificationManagerCompat

/** Toasts and the device checks of the login screen; Java reaches it as INSTANCE or Companion. */
class ToastHelper {

    interface Toaster {
        fun showToast(context: Context, message: String, duration: Int)
        fun isFingerprintSupported(context: Context): Boolean
        fun areNotificationsEnabled(manager: NotificationManagerCompat, context: Context): Boolean
        fun openNotificationSettings(activity: Activity)
    }

    companion object : Toaster {

        @JvmField
        val INSTANCE: Toaster = this

        /** duration: 0 short, anything else long. */
        override fun showToast(context: Context, message: String, duration: Int) =
            Toast.makeText(context, message, if (duration == 0) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()

        /**
         * True only for BIOMETRIC_SUCCESS; missing hardware, nothing enrolled or any other status
         * gives false.
         */
        override fun isFingerprintSupported(context: Context): Boolean =
            BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
                BiometricManager.BIOMETRIC_SUCCESS

        /**
         * context is not read; the answer comes from the manager passed in.
         */
        override fun areNotificationsEnabled(manager: NotificationManagerCompat, context: Context): Boolean =
            manager.areNotificationsEnabled()

        override fun openNotificationSettings(activity: Activity) {
            // EXTRA_APP_PACKAGE names this app so the page opens on its own settings.
            activity.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName))
        }
    }
}
