package com.weldero.core.utility

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import device.DeviceIdentity
import java.security.MessageDigest

/**
 * The device's identifiers for the server: the push token (LoginRequest.password), the model
 * (LoginRequest.ema) and the Android id (ForgotPasswordRequest.deviceId).
 */
class DeviceUtils {

    companion object {
        private const val PREFS = "device_utils"
        private const val TOKEN = "fcm_token"

        /** Keeps the push token that logins send as the device token. */
        @JvmStatic
        fun updateToken(token: String, context: Context) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(TOKEN, token).apply()
        }

        @JvmStatic
        fun getDeviceToken(context: Context): String =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(TOKEN, "") ?: ""

        @JvmStatic
        fun getDeviceModel(context: Context): String = Build.MANUFACTURER + " " + Build.MODEL

        @JvmStatic
        fun getDeviceId(context: Context): String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

        /** The login screen's action: a new push token, kept for the next login. */
        @JvmStatic
        fun handleAction(payload: String, activity: Activity) = updateToken(payload, activity)
    }

    /** The hashes of the login request. */
    object Hasher {

        /** This installation's build and device, hashed. */
        @JvmStatic
        fun appUnique(context: Context): String = digest("com.WeldeRo|" + DeviceIdentity.uniqueId(context))

        /** SHA-256 of the text, in hex. */
        @JvmStatic
        fun digest(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
    }
}
