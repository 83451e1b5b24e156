/*
 * Wraps the weldero_prefs SharedPreferences file: flags, ids and strings are read with fixed
 * defaults, while UserAccount and the stored login answer are kept as Gson JSON text. Every write
 * uses apply, so later reads see the value at once and it reaches disk in the background. The
 * PIN-pass flag and the forgotten-password answer have no keys of their own; both read, change and
 * rewrite the one stored NewLoginResponse.
 */
package com.weldero.data.local

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.weldero.core.model.response.revamp.NewLoginResponse
import com.weldero.domain.model.ResetPasswordResponse
import com.weldero.domain.model.ResetPasswordStatus
import com.weldero.domain.model.UserAccount

/** The newer screens' settings and session values, kept in the app's SharedPreferences. */
class PreferencesHelper(private val context: Context) {

    private val prefs = context.getSharedPreferences("weldero_prefs", Context.MODE_PRIVATE)
    private val gson = Gson()

    var isLocationPromptShown: Boolean
        get() = prefs.getBoolean("location_prompt_shown", false)
        set(value) = prefs.edit().putBoolean("location_prompt_shown", value).apply()

    fun isYemen(): Boolean = prefs.getBoolean("is_yemen", false)

    fun setIsYemen(value: Boolean) = prefs.edit().putBoolean("is_yemen", value).apply()

    fun saveLocation(latitude: String, longitude: String) =
        prefs.edit().putString("latitude", latitude).putString("longitude", longitude).apply()

    var isLoggedIn: Boolean
        get() = prefs.getBoolean("logged_in", false)
        set(value) = prefs.edit().putBoolean("logged_in", value).apply()

    var isFingerprintEnabled: Boolean
        get() = prefs.getBoolean("fingerprint_enabled", false)
        set(value) = prefs.edit().putBoolean("fingerprint_enabled", value).apply()

    /** On while the stored login answer's pinStatus is ACTIVE, as SmartPassViewModel keeps it. */
    var isPinPassEnabled: Boolean
        get() = resetPasswordResponse().pinStatus == ResetPasswordStatus.ACTIVE.value()
        set(value) = saveResetPasswordResponse(resetPasswordResponse().apply {
            // Example: setting true with nothing stored saves a fresh NewLoginResponse whose
            // pinStatus is ACTIVE's value, every other field at its default.
            pinStatus = (if (value) ResetPasswordStatus.ACTIVE else ResetPasswordStatus.INACTIVE).value()
        })

    var userId: String?
        get() = prefs.getString("user_id", null)
        set(value) = prefs.edit().putString("user_id", value).apply()

    var userAccount: UserAccount
        get() = gson.fromJson(prefs.getString("user_account", null), UserAccount::class.java) ?: UserAccount()
        set(value) = prefs.edit().putString("user_account", gson.toJson(value)).apply()

    fun getUser(): UserAccount = userAccount

    /**
     * A missing key reads as the empty string.
     */
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    /**
     * A null value removes the key, so getString then gives the empty string.
     */
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /** The stored login answer, or an empty one; a copy, saved back with saveResetPasswordResponse. */
    fun resetPasswordResponse(): NewLoginResponse =
        gson.fromJson(prefs.getString("reset_password_response", null), NewLoginResponse::class.java)
            ?: NewLoginResponse()

    fun createResetPasswordResponse(): NewLoginResponse = resetPasswordResponse()

    /** Keeps a forgotten-password answer's user and message in the stored login answer. */
    fun setResetPasswordResponse(response: ResetPasswordResponse) = saveResetPasswordResponse(
        resetPasswordResponse().apply {
            // A userId of "42" becomes id 42; null or non-numeric text keeps the stored id.
            // message is overwritten even when null.
            id = response.userId?.toIntOrNull() ?: id
            message = response.message
        })

    fun saveResetPasswordResponse(response: NewLoginResponse) =
        prefs.edit().putString("reset_password_response", gson.toJson(response)).apply()

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
