package password

/** A password change; the server answers with an OTP that checkPasswordOtp then checks. */
data class ChangePasswordRequest(
    val userId: String?,
    val currentPassword: String?,
    val newPassword: String,
    val repeatPassword: String,
    val otpHashCode: String?
)
