package session

/** The customer's session timeout, in minutes. */
data class SessionTimeoutRequest(val sessionTimeout: Int)
