package model

/** What an OTP confirms, with the code the server knows it by. */
enum class OtpType(private val code: Int) {
    NEW_DEVICE(1),
    RESET_PASSWORD(2),
    UPDATED_PASSWORD(3);

    fun requestCode(): Int = code
}
