/*
 * Drives a bill-payment screen: it fetches the commission for a request built from the entered
 * bill number, amount and selected account, then pays by a key reference. Each call runs in
 * viewModelScope, brackets the use-case call with Loading(true) and Loading(false), then posts one
 * outcome to the state LiveData: a fee or receipt, a Retry that re-runs the same call, or an error
 * message.
 */
package com.weldero.ui.paymentservices.yemenMobile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import request.BillRequest
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import usecases.BillPaymentUseCases
import billstate.BillUiState
import result.ApiResult

class YemenMobileViewModel(
    private val useCases: BillPaymentUseCases
) : BaseViewModel() {

    private val mutableState = MutableLiveData<BillUiState>(BillUiState.Idle)
    val state: LiveData<BillUiState> get() = mutableState

    /**
     * Read as text by buildRequest, so the UI sets it and amount before calling
     * getBillsCommission; both start as "0".
     */
    var billNumber: String = "0"
    var amount: String = "0"

    private fun postLoading(loading: Boolean) {
        // Sets the value directly, so Loading(false) reaches observers before the result, which is
        // queued afterwards with postValue.
        mutableState.value = BillUiState.Loading(loading)
    }

    private fun postError(message: String) {
        mutableState.postValue(BillUiState.ShowError(message))
    }

    // ----------------------------
    // Fetch bills commission
    // ----------------------------
    fun getBillsCommission() {
        viewModelScope.launch {
            postLoading(true)
            val result = useCases.fetchBillsCommission(buildRequest())
            postLoading(false)
            when (result) {
                is ApiResult.Success -> mutableState.postValue(BillUiState.ShowFee(result.data!!))
                is ApiResult.NetworkError -> mutableState.postValue(BillUiState.Retry { getBillsCommission() })
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> postError(result.message.toString())
            }
        }
    }

    fun buildRequest() = BillRequest(
        amount = amount,
        number = billNumber,
        fromAccount = selectedAccount.accountNumber,
    )

    // ----------------------------
    // Bills payment
    // ----------------------------
    fun payBills(keyReference: String) {
        viewModelScope.launch {
            postLoading(true)
            val result = useCases.payBill(keyReference = keyReference)
            postLoading(false)
            when (result) {
                is ApiResult.Success -> mutableState.postValue(BillUiState.ShowReceipt(result.data!!))
                is ApiResult.NetworkError -> mutableState.postValue(BillUiState.Retry { payBills(keyReference) })
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> postError(result.message.toString())
            }
        }
    }
}
