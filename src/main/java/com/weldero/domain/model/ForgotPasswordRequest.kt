package com.weldero.domain.model

/** A forgotten-password request; the server sends an OTP that resetPasswordOtp then checks. */
data class ForgotPasswordRequest @JvmOverloads constructor(
    val userName: String?,
    val phone: String?,
    val password: String?,
    val confirmPassword: String?,
    val account: String?,
    val deviceId: String?,
    val otp: String? = null
)
