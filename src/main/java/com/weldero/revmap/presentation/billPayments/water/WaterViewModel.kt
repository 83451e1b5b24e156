/*
 * Drives a water bill payment screen: the UI fills regionId, amount and accountNumber, then calls
 * getRegion, getWaterFee and payWaterBill. Each call runs a use case in viewModelScope and
 * publishes its outcome through a single LiveData of BillUiState. Each call emits Loading(true),
 * then Loading(false), then a result state: a success payload, a Retry that reruns the same call,
 * or an error message. The fields are read only when a request is built, so they must be set
 * before getWaterFee runs.
 */
package com.weldero.revmap.presentation.billPayments.water

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import request.BillRequest
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import usecases.BillPaymentUseCases
import uistate.BillUiState
import network.ApiResult
import region.RegionNameAndCodes

class WaterViewModel(private val useCases: BillPaymentUseCases) : BaseViewModel() {

    /**
     * Starts as Idle; only this class writes it, and observers read it through stateLiveData.
     */
    private val state = MutableLiveData<BillUiState>(BillUiState.Idle)
    val stateLiveData: LiveData<BillUiState> get() = state

    /**
     * Sent as the request's regionCode; it stays empty until the UI assigns it.
     */
    var regionId: String = ""
    var amount: String = ""
    var accountNumber: String = ""

    /**
     * Holds the list from the last successful getRegion and stays null before that.
     */
    var regions: List<RegionNameAndCodes>? = null

    private fun setLoading(value: Boolean) {
        state.value = BillUiState.Loading(value)
    }

    private fun setError(message: String) {
        state.value = BillUiState.ShowError(message)
    }

    /**
     * Builds the request from the current field values, with the agent id taken from
     * getSelectedAccount in BaseViewModel.
     */
    fun buildPaymentRequest(): BillRequest {
        return BillRequest(
            agentId = getSelectedAccount().agentId,
            amount = amount,
            regionCode = regionId,
            customerNumber = accountNumber
        )
    }

    fun getRegion() {
        viewModelScope.launch {
            setLoading(true)
            val result = useCases.getRegions()
            // Loading(false) is emitted before the outcome, so the observer can hide progress
            // before the result state replaces it.
            setLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    // Caching the list keeps it available after state moves on to other values.
                    regions = result.data?.regionNameAndCodes
                    state.value = BillUiState.RegionsLoaded(result.data!!)
                }
                is ApiResult.NetworkError -> {
                    // Retry carries a lambda that calls this method again, so the UI can rerun the
                    // request without knowing which call failed.
                    state.value = BillUiState.Retry { getRegion() }
                }
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
                    setError("${result.message}")
                }
            }
        }
    }

    fun getWaterFee() {
        viewModelScope.launch {
            setLoading(true)
            val result = useCases.getWaterFee(buildPaymentRequest())
            setLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    state.value = BillUiState.FeeLoaded(result.data!!)
                }
                is ApiResult.NetworkError -> {
                    state.value = BillUiState.Retry { getWaterFee() }
                }
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
                    setError(result.message!!)
                }
            }
        }
    }

    fun payWaterBill(keyReference: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = useCases.payWater(keyReference)
            setLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    state.value = BillUiState.PaymentSuccess(result.data!!)
                }
                is ApiResult.NetworkError -> {
                    // The lambda captures keyReference, so a retry pays against the same
                    // reference.
                    state.value = BillUiState.Retry { payWaterBill(keyReference) }
                }
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
                    setError(result.message!!)
                }
            }
        }
    }
}
