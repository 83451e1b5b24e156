/*
 * Drives a Yemen 4G payment screen: the UI sets amount, phoneNumber and commissionType, fetches a
 * commission with getInternetCommission, then pays with confirmPayment using a key reference. Both
 * methods emit Loading(true) and Loading(false) on one LiveData, followed by a success, Retry or
 * error state. In both methods an integer type argument picks the use case: 1 selects the plain
 * call, and any other value selects the alternative call.
 */
package com.weldero.revmap.presentation.billPayments.yemen4g

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import request.BillRequest
import com.weldero.core.utility.BaseViewModel
import receipt.PaymentReceipt
import kotlinx.coroutines.launch
import usecases.BillPaymentUseCases
import uistate.BillUiState
import network.ApiResult

class Yemen4GViewModel(private val useCases: BillPaymentUseCases) : BaseViewModel() {

    private val state = MutableLiveData<BillUiState>(BillUiState.Idle)
    val stateLiveData: LiveData<BillUiState> get() = state

    /**
     * These defaults are "0" until the UI assigns values; commissionType is sent as the request's
     * type field.
     */
    var amount: String = "0"
    var phoneNumber: String = "0"
    var commissionType: Int = 1

    private fun setLoading(value: Boolean) {
        state.value = BillUiState.Loading(value)
    }

    private fun setError(message: String) {
        state.value = BillUiState.ShowError(message)
    }

    fun confirmPayment(type: Int, keyReference: String) {
        viewModelScope.launch {
            setLoading(true)
            // With type 1 this calls payYemen4G; with any other value, such as 2, it calls
            // payYemen4GWithCommission.
            val result: ApiResult<PaymentReceipt> = if (type == 1) {
                useCases.payYemen4G(keyReference)
            } else {
                useCases.payYemen4GWithCommission(keyReference)
            }
            setLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    state.value = BillUiState.PaymentSuccess(result.data!!)
                }
                is ApiResult.NetworkError -> {
                    // Both arguments are captured, so a retry repeats the same branch and the same
                    // reference.
                    state.value = BillUiState.Retry { confirmPayment(type, keyReference) }
                }
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
                    setError("${result.message}")
                }
            }
        }
    }

    /**
     * Takes a snapshot of the current fields; commissionType becomes the request's type, separate
     * from the type argument that picks the endpoint.
     */
    fun buildCommissionRequest(): BillRequest {
        // An empty amount is sent as "0"
        val safeAmount = if (amount.isEmpty()) "0" else amount
        return BillRequest(
            amount = safeAmount,
            phone = phoneNumber,
            agentId = getSelectedAccount().agentId,
            type = commissionType
        )
    }

    fun getInternetCommission(type: Int) {
        viewModelScope.launch {
            setLoading(true)
            val request = buildCommissionRequest()
            // The same request goes to both endpoints: type 1 uses getCommission, and any other
            // value uses getCommissionByType.
            val result = if (type == 1) useCases.getCommission(request) else useCases.getCommissionByType(request)
            setLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    state.value = BillUiState.FeeLoaded(result.data!!)
                }
                is ApiResult.NetworkError -> {
                    state.value = BillUiState.Retry { getInternetCommission(type) }
                }
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
                    setError("${result.message}")
                }
            }
        }
    }
}
