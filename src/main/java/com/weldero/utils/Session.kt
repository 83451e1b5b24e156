package com.weldero.utils

import com.weldero.data.local.PreferencesHelper
import com.weldero.domain.model.ResetPasswordStatus

/** The signed-in session as the navigation host asks about it. */
class Session(private val preferences: PreferencesHelper) {

    fun user(): Session = this

    /** The user turned the PIN pass off. */
    fun isSmartPassDisabled(): Boolean =
        preferences.resetPasswordResponse().pinStatus == ResetPasswordStatus.INACTIVE.value()

    /** No full login yet (e.g. a password that must be changed first). */
    fun isSmartPassBlocked(): Boolean = !preferences.isLoggedIn
}
