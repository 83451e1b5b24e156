package com.weldero.domain.model

/** One of the customer's accounts with its balance, as the dashboard shows it. */
data class AccountBalance(val accountNumber: String, val currency: String, val balance: Double)
