package com.weldero.ui.otherservices.changepassword

/** The change-password screen's state; ShowFee carries the server's answer that an OTP was sent. */
sealed class FinanceRequestState {
    object Idle : FinanceRequestState()
    data class Loading(val value: Boolean) : FinanceRequestState()
    data class Error(val message: String) : FinanceRequestState()
    data class ShowError(val message: String?) : FinanceRequestState()
    data class ShowFee(val data: Any?) : FinanceRequestState()
    class Retry(val retry: () -> Unit) : FinanceRequestState()
}
