/*
 * Everything the OTP screen reacts to: progress, errors, a resent code, and the outcome of each
 * confirmation purpose.
 */
package com.weldero.ui.otp

/** The OTP screen's states. */
sealed class OtpState {
    object Initial : OtpState()
    data class Loading(val isLoading: Boolean) : OtpState()
    data class Error(val message: String?, val code: Int?) : OtpState()
    object DeviceUpdated : OtpState()
    object NetworkFailure : OtpState()
    object PasswordChanged : OtpState()
    object PasswordReset : OtpState()
    object LocalPasswordUpdated : OtpState()
    object OtpResent : OtpState()
    class Retry(val retry: () -> Unit) : OtpState()
}
