/*
 * Drives a deposit flow against MfloosServiceUseCase and reports each step through one LiveData of
 * EcommerceUiState that starts as Idle. A caller sets userAccount, amount and description first,
 * because fetchCommission builds its request from them, and deposit takes only a reference string.
 * Each call posts Loading(true), awaits the use case, posts Loading(false), then posts exactly one
 * outcome state. A NetworkError becomes a Retry state carrying a lambda that reruns the same call.
 */
package com.weldero.ui.mfloosservice.revamp.depositmfloos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import f9.PaymentReceipt
import kotlinx.coroutines.launch
import nc.EcommerceUiState
import r8.UserAccount
import w8.CommissionRequest
import w8.ReferenceRequest
import x8.Commission
import x9.MfloosServiceUseCase
import z8.ApiResult

class DepositIntoMfloosViewModel(
    private val useCase: MfloosServiceUseCase
) : BaseViewModel() {

    /**
     * Because viewModelScope runs on the main dispatcher, the coroutines can assign value
     * directly. Every assignment replaces the previous state.
     */
    private val uiState = MutableLiveData<EcommerceUiState>(EcommerceUiState.Idle)
    fun getUiState(): LiveData<EcommerceUiState> = uiState

    private fun postLoading(isLoading: Boolean) {
        uiState.value = EcommerceUiState.Loading(isLoading)
    }

    private fun postError(message: String) {
        uiState.value = EcommerceUiState.ShowError(message)
    }

    lateinit var commission: Commission
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before fetchCommission or buildCommissionRequest.
     */
    lateinit var userAccount: UserAccount
    var amount = ""
    var description = ""

    fun deposit(reference: String) {
        val request = ReferenceRequest(reference)
        viewModelScope.launch {
            postLoading(true)
            val result = useCase.depositIntoMfloos(request)
            // Loading(false) is posted before the outcome, so observers clear progress before they
            // handle the result state.
            postLoading(false)
            // The Retry lambda captures the same reference, so retrying resubmits the identical
            // request.
            when (result) {
                is ApiResult.Success -> {
                    uiState.value = EcommerceUiState.ReceiptReady(result.data!! as PaymentReceipt)
                }

                is ApiResult.NetworkError -> uiState.value =
                    EcommerceUiState.Retry { deposit(reference) }

                is ApiResult.ApiError, is ApiResult.FailedTransfer -> postError(result.message!!)
            }
        }
    }


    fun fetchCommission() {
        viewModelScope.launch {
            postLoading(true)
            val result = useCase.getCommission(buildCommissionRequest())
            postLoading(false)
            // buildCommissionRequest runs inside the coroutine, so a Retry rebuilds the request
            // from whatever amount and description hold at retry time.
            when (result) {
                is ApiResult.Success -> {
                    uiState.value = EcommerceUiState.CommissionReady(result.data!! as Commission)
                }

                is ApiResult.NetworkError -> uiState.value =
                    EcommerceUiState.Retry { fetchCommission() }

                is ApiResult.ApiError, is ApiResult.FailedTransfer -> postError(result.message.toString())
            }
        }
    }

    /**
     * The arguments are positional: accountId, amount, description. The last two are empty strings
     * until the caller sets them.
     */
    fun buildCommissionRequest(): CommissionRequest = CommissionRequest(
        userAccount.accountId,
        amount,
        description
    )
}
