/*
 * Room table of accounts keyed by accountNo, so rows with the same number conflict; it adds two
 * read-only aliases.
 */
package com.weldero.core.model.response

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Account(
    var accountBalance: String,
    var accountCurrency: String,
    var accountCurrencyNameAr: String,
    var accountCurrencyNameEn: String,
    @PrimaryKey var accountNo: String,
    var accountDao: String,
    var accountLegacy: String,
    var accountType: String,
    var accountZone: String,
    var branchCode: String,
    var exchangeRate1: String,
    var liquidity: String,
    var branchName: String,
    var zoneName: String,
    var isQrAccount: Boolean
) {
    /**
     * Has no backing field, so Room stores no column for it.
     */
    val accountNumber: String get() = accountNo
    /**
     * Nullable only in its type; it returns accountCurrency as is.
     */
    val currency: String? get() = accountCurrency
}
