package model

/** The OTP the customer typed, checked against the one the server sent for the session. */
data class OtpCheckRequest(val otp: String?)
