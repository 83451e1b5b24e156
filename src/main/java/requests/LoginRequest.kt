package requests

/**
 * A login: userId is the user code, password the device token, smsContext the encoded password,
 * wtf a time-salted digest of it, ema the device model.
 */
data class LoginRequest(
    val userId: String,
    val password: String,
    val version: String,
    val appUnique: String,
    val smsContext: String,
    val clientInfo: ClientInfo,
    val wtf: String,
    val ema: String
)
