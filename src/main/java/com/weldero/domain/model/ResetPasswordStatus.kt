package com.weldero.domain.model

/** Whether the PIN pass is on, as stored with the login answer. */
enum class ResetPasswordStatus(private val value: String) {
    ACTIVE("1"),
    INACTIVE("0");

    fun value(): String = value
}
