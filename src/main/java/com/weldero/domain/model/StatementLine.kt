package com.weldero.domain.model

/** One movement of an account's statement, the newest first. */
data class StatementLine(
    val date: String?,
    val description: String?,
    val amount: Double,
    val fee: Double,
    val currency: String?,
    val reference: String?
)
