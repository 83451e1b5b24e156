package com.weldero.domain.model

/** The signed-in user's account as the app keeps it (PreferencesHelper.userAccount). */
data class UserAccount(
    val id: String? = null,
    val accountNumber: String? = null,
    val accountId: String? = null,
    val customerId: String? = null
) {
    /** The user's id, as the notifications screen reads it. */
    fun getUserId(): String? = id
}
