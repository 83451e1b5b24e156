/*
 * Drives an electricity bill payment screen through one LiveData of BillUiState. The screen writes
 * the meter number, amount and reference into public fields; getElectricityFee turns them into a
 * BillRequest and asks the use cases for a fee, and payBills later settles the bill by key
 * reference alone. Each action emits Loading(true), awaits the use case, emits Loading(false),
 * then maps the ApiResult to fee info, a receipt, a retry action or an error message.
 */
package com.weldero.revmap.presentation.billPayments.electricity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import requests.BillRequest
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import usecases.BillPaymentUseCases
import uistate.BillUiState
import results.ApiResult

class ElectricityViewModel(
    private val useCases: BillPaymentUseCases
) : BaseViewModel() {

    // ── UI State ──────────────────────────────────────────────────────────

    private val state = MutableLiveData<BillUiState>(BillUiState.Idle)
    /**
     * Exposed read-only so observers can watch states but cannot push their own.
     */
    val uiState: LiveData<BillUiState> get() = state

    // ── Input fields ──────────────────────────────────────────────────────

    var meterNumber: String = ""
    /**
     * Kept as text and passed to the request unchanged; nothing here parses or checks it.
     */
    var amount: String = "0"
    var reference: String = ""

    // ── Helpers ───────────────────────────────────────────────────────────

    private fun emitLoading(loading: Boolean) {
        state.value = BillUiState.Loading(loading)
    }

    private fun emitError(message: String) {
        state.value = BillUiState.ShowError(message)
    }

    // ── Build request ─────────────────────────────────────────────────────

    fun buildRequest() = BillRequest(
        amount          = amount,
        meterNumber     = meterNumber,
        sender          = getSelectedAccount().accountNumber,
        reference       = reference,
    )

    // ── Actions ───────────────────────────────────────────────────────────

    fun getElectricityFee() {
        // viewModelScope runs on the main thread, which setting LiveData.value needs, and cancels
        // the call when the view model is cleared.
        viewModelScope.launch {
            emitLoading(true)
            // Built inside the coroutine, so a retry picks up whatever the fields hold at that
            // moment.
            val req    = buildRequest()
            val result = useCases.getElectricityFee(req)
            emitLoading(false)
            when (result) {
                is ApiResult.Success ->
                    state.value = BillUiState.ShowFeeInfo(result.data!!)
                is ApiResult.NetworkError ->
                    state.value = BillUiState.Retry { getElectricityFee() }
                is ApiResult.ApiError,
                is ApiResult.FailedTransfer ->
                    emitError("${result.error}")
            }
        }
    }

    fun payBills(keyReference: String) {
        viewModelScope.launch {
            emitLoading(true)
            val result = useCases.payElectricityBill(keyReference)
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
