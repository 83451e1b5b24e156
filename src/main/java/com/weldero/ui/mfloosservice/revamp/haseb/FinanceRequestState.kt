/*
 * The states the Haseb view model publishes to HasebFragment: the reference for the QR code, the
 * saved accounts, the commission quote and the sent payment.
 */
package com.weldero.ui.mfloosservice.revamp.haseb

import com.weldero.core.model.response.Account
import x8.Commission
import x8.HasebResponse

/** The Haseb screen's state. */
sealed class FinanceRequestState {
    object Idle : FinanceRequestState()
    data class Loading(val value: Boolean) : FinanceRequestState()
    data class ShowError(val message: String) : FinanceRequestState()
    class Retry(val retry: () -> Unit) : FinanceRequestState()
    data class ReferenceReady(val reference: String) : FinanceRequestState()
    /**
     * A null commission means there is no quote, and the fragment then disables sending.
     */
    data class CommissionLoaded(val commission: Commission?) : FinanceRequestState()
    data class HasebSent(val response: HasebResponse?) : FinanceRequestState()
    data class SavedAccounts(val accounts: ArrayList<Account>) : FinanceRequestState()
}
