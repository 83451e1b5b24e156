package com.weldero.core.model.response.revamp

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The login answer as the app keeps it on the device; id is the user's id. */
@Entity
data class NewLoginResponse(
    @PrimaryKey var id: Int = 0,
    var token: String? = null,
    var oldToken: String? = null,
    var tokenType: Int? = null,
    var requiredAction: Int? = null,
    var pinStatus: String? = null,
    var pinPass: String? = null,
    var sessionTime: Long = 0,
    var password3DS: String? = null,
    var userName: String? = null,
    var message: String? = null,
    var reference: String? = null
) {
    /** A new password, kept as the stored credential (userName) for the fingerprint login. */
    var newPassword: String?
        get() = userName
        set(value) {
            userName = value
        }

    /** SmartPassViewModel's names for pinStatus and pinPass. */
    fun setStatus(status: String?) { pinStatus = status }

    fun setPin(pin: String?) { pinPass = pin }
}
