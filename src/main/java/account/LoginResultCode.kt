package account

/** Login answer statuses that need a step first: a new password, or an OTP for a new device. */
enum class LoginResultCode(val value: Int) {
    PASSWORD(1),
    UPDATE_DEVICE(2)
}
