package com.weldero.domain.model

/**
 * The server's answer to login and to a forgotten-password request. status is one of
 * ResponseStatus.NONE or LoginResultCode (PASSWORD, UPDATE_DEVICE); accountNumber is the user's first
 * account, the signed-in user's (UserAccount.accountNumber).
 */
data class ResetPasswordResponse(
    val userId: String? = null,
    val username: String? = null,
    val status: Int? = null,
    val message: String? = null,
    val accountNumber: String? = null
)
