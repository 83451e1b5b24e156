package requests

/** The device a login comes from; uid identifies it, authScope is 1 for a password, 2 for a fingerprint. */
data class ClientInfo(val sdkInt: String, val flavor: String, val authScope: Int, val uid: String)
