/*
 * Drives the Aden bill flow for a screen. fetchBillsCommission sends the amount and selected
 * account to get fee info, and payBills then pays using a key reference. Each call runs in
 * viewModelScope and publishes Loading(true), then awaits the use case. It then publishes
 * Loading(false) and one outcome state on the shared LiveData that observers read through
 * getState.
 */
package com.weldero.revmap.presentation.billPayments.aden

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import requests.BillRequest
import results.ApiResult
import states.BillUiState
import usecases.BillPaymentUseCases

class AdenViewModel(private val useCases: BillPaymentUseCases) : BaseViewModel() {
    /**
     * Starts as Idle so observers get a state before any request; every later value is set from
     * viewModelScope coroutines.
     */
    private val state = MutableLiveData<BillUiState>(BillUiState.Idle)
    fun getState(): LiveData<BillUiState> = state

    /**
     * Read only when buildRequest runs, so it must be set before fetchBillsCommission or a retry.
     */
    var amount: String = "0"
    private fun postLoading(value: Boolean) {
        state.value = BillUiState.Loading(value)
    }

    private fun postError(message: String) {
        state.value = (BillUiState.ShowError(message))
    }

    fun fetchBillsCommission() {

        viewModelScope.launch {

            postLoading(true)

            when (val result = useCases.fetchAdenCommission(buildRequest())) {

                is ApiResult.Success -> {
                    postLoading(false)
                    // Success is expected to carry data; the !! assertion throws otherwise.
                    val data = result.data!!
                    state.value = (BillUiState.ShowBillFeeInfo(data))
                }

                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {

                    postLoading(false)

                    postError(result.message.toString())

                }

                is ApiResult.NetworkError -> {

                    postLoading(false)

                    state.value = (
                            BillUiState.Retry {
                                fetchBillsCommission()
                            }
                            )
                }
            }
        }
    }

    fun payBills(keyReference: String) {

        viewModelScope.launch {

            postLoading(true)

            when (val result = useCases.payAdenBill(keyReference)) {

                is ApiResult.Success -> {

                    postLoading(false)

                    val data = result.data!!

                    state.value = (BillUiState.ShowReceipt(data))

                }

                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {


                    postLoading(false)
                    postError(result.message.toString())
                }

                is ApiResult.NetworkError -> {

                    postLoading(false)

                    state.value = (

                            BillUiState.Retry {

                                // The lambda captures keyReference, so a retry pays the same
                                // reference as the failed attempt.
                                payBills(keyReference = keyReference)

                            }
                            )
                }
            }
        }
    }

    fun buildRequest() = BillRequest(
        amount = amount,
        accountNumber = selectedAccount
            .accountNumber
    )
}
