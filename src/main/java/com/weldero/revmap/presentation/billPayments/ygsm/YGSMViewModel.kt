/*
 * Confirms a payment for one of three operation kinds and reports the outcome through a
 * BillUiState LiveData. It sets loading around the use-case call, then maps the ApiResult to a
 * receipt, an error message or a retry state.
 */
package com.weldero.revmap.presentation.billPayments.ygsm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import usecases.BillPaymentUseCases
import uistate.BillUiState
import network.ApiResult

class YGSMViewModel(private val useCases: BillPaymentUseCases) : BaseViewModel() {

    private val stateData = MutableLiveData<BillUiState>(BillUiState.Idle)
    val state: LiveData<BillUiState> get() = stateData

    /**
     * Defaults to 1, but confirmPayment takes its own operation parameter, which shadows this
     * property, so this value is not read there.
     */
    var operation = 1
    var fee    = "0"
    var amount = "0"

    private fun postLoading(loading: Boolean) { stateData.value = BillUiState.Loading(loading) }
    private fun postError(message: String)    = stateData.postValue(BillUiState.ShowError(message))

    // Operation 1 and 2 have their own payment calls; any other value uses the third one.
    fun confirmPayment(operation: Int, keyReference: String) {
        viewModelScope.launch {
            postLoading(true)
            val result = when (operation) {
                1    -> useCases.payOperationOne(keyReference)
                2    -> useCases.payOperationTwo(keyReference)
                else -> useCases.payOperationThree(keyReference)
            }
            postLoading(false)
            when (result) {
                is ApiResult.Success      -> stateData.postValue(BillUiState.ShowReceipt(result.data!!))
                is ApiResult.FailedTransfer, is ApiResult.ApiError -> postError(result.message.toString())
                is ApiResult.NetworkError -> stateData.postValue(BillUiState.Retry { confirmPayment(operation, keyReference) })
            }
        }
    }
}
