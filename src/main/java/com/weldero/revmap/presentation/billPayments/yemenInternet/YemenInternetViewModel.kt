/*
 * Drives a bill-payment screen through one LiveData of BillUiState, covering three actions:
 * fetching an internet fee, paying the bill by key reference, and loading mobile offers. Each
 * action launches in viewModelScope and sets loading on, then awaits a BillPaymentUseCases call
 * and sets loading off. It then maps the ApiResult to a fee, receipt, offer, error or retry state.
 * The fee request is built from the mutable phoneNumber and accountNumber properties, so those
 * must be set before getInternetFee runs.
 */
package com.weldero.revmap.presentation.billPayments.yemenInternet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import requests.BillRequest
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import usecases.BillPaymentUseCases
import uistate.BillUiState
import network.ApiResult

class YemenInternetViewModel(private val useCases: BillPaymentUseCases) : BaseViewModel() {

    /**
     * Starts at Idle so observers get a defined state before any request, and only the read-only
     * state view is exposed.
     */
    private val stateData = MutableLiveData<BillUiState>(BillUiState.Idle)
    val state: LiveData<BillUiState> get() = stateData

    var accountNumber: String? = null
    var phoneNumber = "0"
    var fee = "0"

    /**
     * Loading is assigned synchronously, while results and errors go through postValue, so
     * Loading(false) is set before the outcome state is dispatched.
     */
    private fun postLoading(loading: Boolean) { stateData.value = BillUiState.Loading(loading) }
    private fun postError(message: String) = stateData.postValue(BillUiState.ShowError(message))

    /**
     * Reads the properties at call time, so a retry rebuilds the request from whatever they hold
     * by then.
     */
    fun buildRequest(): Any = BillRequest(
        customerPhone = phoneNumber,
        customerAccount = getSelectedAccount().accountNumber,
        serviceNumber = accountNumber
    )

    fun getInternetFee() {
        viewModelScope.launch {
            postLoading(true)
            val result = useCases.fetchInternetFee(buildRequest())
            postLoading(false)
            when (result) {
                is ApiResult.Success      -> stateData.postValue(BillUiState.ShowBillFee(result.data!!))
                is ApiResult.FailedTransfer, is ApiResult.ApiError -> postError(result.message.toString())
                is ApiResult.NetworkError -> stateData.postValue(BillUiState.Retry { getInternetFee() })
            }
        }
    }

    fun payInternetBill(keyReference: String) {
        viewModelScope.launch {
            postLoading(true)
            val result = useCases.payInternetBill(keyReference)
            postLoading(false)
            when (result) {
                is ApiResult.Success      -> stateData.postValue(BillUiState.ShowReceipt(result.data!!))
                is ApiResult.FailedTransfer, is ApiResult.ApiError -> postError(result.message.toString())
                is ApiResult.NetworkError -> stateData.postValue(BillUiState.Retry { payInternetBill(keyReference) })
            }
        }
    }

    fun yemenMobileOffer(mobileNumber: String) {
        viewModelScope.launch {
            postLoading(true)
            val result = useCases.fetchMobileOffer(mobileNumber)
            postLoading(false)
            when (result) {
                is ApiResult.Success      -> stateData.postValue(BillUiState.ShowOffer(result.data!!))
                is ApiResult.FailedTransfer, is ApiResult.ApiError -> postError(result.message.toString())
                is ApiResult.NetworkError -> stateData.postValue(BillUiState.Retry { yemenMobileOffer(mobileNumber) })
            }
        }
    }
}
