/*
 * Runs the ADSL internet bill flow. fetchBillsCommission requests the fee for a customer ID,
 * amount and selected account, and payBills settles it by key reference. Both publish
 * Loading(true), call the matching use case, clear loading, then set exactly one outcome on the
 * LiveData exposed by getState. That outcome is fee info or a receipt on success, an error message
 * on an API or transfer failure, or a Retry on a network failure.
 */
package com.weldero.revmap.presentation.billPayments.adsl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import requests.BillRequest
import results.ApiResult
import states.BillUiState
import usecases.BillPaymentUseCases

class InternetAdslViewModel(
    private val useCases: BillPaymentUseCases
) : BaseViewModel() {


    /**
     * Both fields default to "0" and are sent as they stand by buildRequest, so the screen must
     * assign them before fetching the commission.
     */
    var customerId: String = "0"
    var amount: String = "0"
    private val state = MutableLiveData<BillUiState>(BillUiState.Idle)

    fun getState(): LiveData<BillUiState> = state

    private fun postLoading(value: Boolean) {
        state.value = BillUiState.Loading(value)
    }

    private fun postError(message: String) {
        state.value = BillUiState.ShowError(message)
    }

    fun fetchBillsCommission() {

        viewModelScope.launch {

            postLoading(true)

            when (val result = useCases.fetchAdslCommission(buildRequest())) {

                is ApiResult.Success -> {
                    postLoading(false)
                    val data = result.data!!
                    state.value = BillUiState.ShowBillFeeInfo(data)
                }

                is ApiResult.NetworkError -> {

                    postLoading(false)

                    state.value = (
                            BillUiState.Retry {
                                // The retry calls back into this method, so it rebuilds the
                                // request from whatever customerId and amount hold at retry time.
                                fetchBillsCommission()
                            }
                            )
                }


                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {

                    postLoading(false)

                    postError(result.message.toString())

                }
            }
        }
    }

    fun payBills(keyReference: String) {

        viewModelScope.launch {

            postLoading(true)

            when (val result = useCases.payAdslBill(keyReference)) {

                is ApiResult.Success -> {

                    postLoading(false)

                    val data = result.data!!

                    state.value = (BillUiState.ShowReceipt(data))

                }


                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {


                    // Loading is cleared before the error is posted, so observers see
                    // Loading(false) and then ShowError.
                    postLoading(false)
                    postError(result.message.toString())
                }

                is ApiResult.NetworkError -> {

                    postLoading(false)

                    state.value = (

                            BillUiState.Retry {

                                payBills(keyReference = keyReference)

                            }
                            )
                }
            }
        }
    }

    /**
     * Values are read at call time, not stored; the account number comes from selectedAccount on
     * the base class.
     */
    fun buildRequest() = BillRequest(
        customerId = customerId,
        amount = amount,
        accountNumber = selectedAccount
            .accountNumber
    )

}
