package com.weldero.domain.model

/** The server's answer to saving or disabling the PIN pass: the customer's account it is for. */
data class OpenAccountResponse(val accountId: String)
