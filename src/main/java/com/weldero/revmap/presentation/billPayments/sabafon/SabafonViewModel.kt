/*
 * Runs the network steps of a bill-payment screen. The screen sets the public fields first, then
 * calls the fee, units or payment method. Each call launches a coroutine on viewModelScope and
 * publishes Loading(true), then Loading(false), then one outcome state through state. serviceType
 * picks which of the paired use-case calls runs and which serviceId goes into the request. A
 * network error publishes a Retry state whose lambda repeats the same call.
 */
package com.weldero.revmap.presentation.billPayments.sabafon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import requests.BillRequest
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import usecases.BillPaymentUseCases
import uistate.BillUiState
import network.ApiResult

class SabafonViewModel (private val useCases: BillPaymentUseCases) : BaseViewModel() {

    /**
     * Starts in ServicesUiState, and only this class writes it, always from viewModelScope
     * coroutines.
     */
    private val _state = MutableLiveData<BillUiState>(BillUiState.ServicesUiState)
    val state: LiveData<BillUiState> get() = _state

    private fun showError(msg: String) {
        _state.value = BillUiState.ShowError(msg)
    }
    private fun setLoading(loading: Boolean) {
        _state.value = BillUiState.Loading(loading)
    }

    /**
     * These fields are read only when buildRequest runs, so the screen must set them before
     * calling getSabafonFee.
     */
    var subscriber: String = "0"
    var customerCode: String = ""
    var totalAmount: String = "0.00"
    var balance: String = "0"
    var payAmount: String = "0"
    var amount: String? = null
    var fee: String? = null
    var serviceType: Int = 1

    fun buildRequest(): BillRequest {
        return BillRequest(
            amountCus = amount ?: "0.0",
            payAmount = payAmount,
            fee = fee?.toDouble() ?: 0.0,
            serviceId = (if(serviceType == 0) 10 else 9),
            customerId = subscriber,
            accountNumber = selectedAccount.accountNumber()
        )
    }

    fun getSabafonFee() {
        viewModelScope.launch {
            setLoading(true)
            // Only 1 takes the first call, so serviceType 1 sends serviceId 9 to getSabafonFee,
            // and 0 sends serviceId 10 to getSabafonFeeAlt.
            val result = if (serviceType == 1) {
                useCases.getSabafonFee(buildRequest())
            } else {
                useCases.getSabafonFeeAlt(buildRequest())
            }
            // Loading is cleared before the outcome is set, so the outcome state is the last value
            // observers see.
            setLoading(false)
            when (result) {
                is ApiResult.Success -> _state.value = BillUiState.FeeInfo(result.data()!!)
                is ApiResult.NetworkError -> _state.value = BillUiState.Retry { getSabafonFee() }
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> showError(result.message().toString())
            }
        }
    }

    fun getSabafoneUnits() {
        viewModelScope.launch {
            setLoading(true)
            val result = useCases.getSabafoneUnits()
            setLoading(false)
            when (result) {
                is ApiResult.Success -> _state.value = BillUiState.Units(result.data()!!)
                is ApiResult.NetworkError -> _state.value = BillUiState.Retry { getSabafoneUnits() }
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> showError(result.message().toString())
            }
        }
    }

    fun paySabafonBill(keyReference: String) {
        viewModelScope.launch {
            setLoading(true)
            // The retry lambda captures this same keyReference, so a retry repeats the identical
            // payment request.
            val result = if (serviceType == 1) {
                useCases.paySabafonBillType1(keyReference)
            } else {
                useCases.paySabafonBillType2(keyReference)
            }
            setLoading(false)
            when (result) {
                is ApiResult.Success -> _state.value = BillUiState.Receipt(result.data()!!)
                is ApiResult.NetworkError -> _state.value = BillUiState.Retry { paySabafonBill(keyReference) }
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> showError(result.message().toString())
            }
        }
    }
}
