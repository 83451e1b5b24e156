package model

/** Asks the server to send the session's OTP again; type is OtpType.requestCode(). */
data class OtpResendRequest(val type: Int)
