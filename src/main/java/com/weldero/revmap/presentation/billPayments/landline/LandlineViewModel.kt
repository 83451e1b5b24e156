/*
 * Runs the same flow for landline bills. The amount and phone number fields and the selected
 * account's number form a BillRequest, getBillsCommission fetches the commission as fee info, and
 * payBills pays by key reference through payLandlineBill. Every call posts Loading(true), then
 * Loading(false) once the use case returns, then one result state on the shared uiState LiveData.
 * Network errors become a Retry holding a lambda that repeats the same call.
 */
package com.weldero.revmap.presentation.billPayments.landline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import requests.BillRequest
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import usecases.BillPaymentUseCases
import uistate.BillUiState
import results.ApiResult

class LandlineViewModel(
    private val useCases: BillPaymentUseCases
) : BaseViewModel() {

    // ── UI State ──────────────────────────────────────────────────────────

    private val state = MutableLiveData<BillUiState>(BillUiState.Idle)
    val uiState: LiveData<BillUiState> get() = state

    // ── Input fields ──────────────────────────────────────────────────────

    var amount: String = "0"
    /**
     * Defaults to "0" like amount, so an untouched field still goes into the request as that text.
     */
    var phoneNumber: String = "0"

    // ── Helpers ───────────────────────────────────────────────────────────

    private fun emitLoading(loading: Boolean) {
        state.value = BillUiState.Loading(loading)
    }

    private fun emitError(message: String) {
        state.value = BillUiState.ShowError(message)
    }

    // ── Build request ─────────────────────────────────────────────────────

    fun buildRequest() = BillRequest(
        amount      = amount,
        phoneNumber = phoneNumber,
        sender      = getSelectedAccount().accountNumber
    )

    // ── Actions ───────────────────────────────────────────────────────────

    fun getBillsCommission() {
        viewModelScope.launch {
            emitLoading(true)
            val req    = buildRequest()
            val result = useCases.getBillsCommission(req)
            emitLoading(false)
            when (result) {
                is ApiResult.Success ->
                    state.value = BillUiState.ShowFeeInfo(result.data!!)
                is ApiResult.NetworkError ->
                    state.value = BillUiState.Retry { getBillsCommission() }
                is ApiResult.ApiError,
                is ApiResult.FailedTransfer ->
                    emitError("${result.error}")
            }
        }
    }

    fun payBills(keyReference: String) {
        viewModelScope.launch {
            emitLoading(true)
            val result = useCases.payLandlineBill(keyReference)
            emitLoading(false)
            when (result) {
                is ApiResult.Success ->
                    state.value = BillUiState.ShowReceipt(result.data!!)
                is ApiResult.NetworkError ->
                    state.value = BillUiState.Retry { payBills(keyReference) }
                is ApiResult.ApiError,
                is ApiResult.FailedTransfer ->
                    emitError("${result.error}")
            }
        }
    }
}
