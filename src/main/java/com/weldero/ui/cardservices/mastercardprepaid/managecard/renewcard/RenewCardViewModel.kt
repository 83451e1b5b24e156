/*
 * Drives card renewal: each public action runs an AgilePrepaidUseCase call on the IO dispatcher
 * within viewModelScope and publishes the outcome as one EcommerceUiState through the read-only
 * state LiveData. The sequence is Loading(true), the awaited call, Loading(false), then Success or
 * ShowFee, ShowError for API or transfer failures, or a Retry that reruns the same action.
 */
package com.weldero.ui.cardservices.mastercardprepaid.managecard.renewcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import requests.AccountRequest
import requests.CardFeeRequest
import com.weldero.core.utility.BaseViewModel
import models.CardModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usecase.AgilePrepaidUseCase
import api.ApiResult

class RenewCardViewModel(private val useCase: AgilePrepaidUseCase) : BaseViewModel() {
    /**
     * Starts as Idle; it is set only after withContext returns to viewModelScope's main-thread
     * context, as LiveData.value requires.
     */
    private val uiState = MutableLiveData<EcommerceUiState>(EcommerceUiState.Idle)

    val state: LiveData<EcommerceUiState>
        get() = uiState

    /**
     * Read each time renewCard runs, so a retry uses whatever value is current then.
     */
    var cardNumber: String = ""

    /**
     * Must be assigned before renewCardFee runs, otherwise the coroutine throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedCardModel: CardModel

    private fun emitLoading(isLoading: Boolean) {
        uiState.value = EcommerceUiState.Loading(isLoading)
    }

    private fun emitError(message: String) {
        uiState.value = EcommerceUiState.ShowError(message)
    }

    fun renewCard() {
        viewModelScope.launch {
            emitLoading(true)
            val result = withContext(Dispatchers.IO) {
                useCase.renewCard(
                    AccountRequest(
                        cardNumber = cardNumber
                    )
                )
            }
            emitLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    uiState.value = EcommerceUiState.Success
                }
                is ApiResult.ApiError -> emitError(result.message!!)
                is ApiResult.FailedTransfer -> emitError(result.message!!)
                // Offer the user a retry of the same request
                is ApiResult.NetworkError -> {
                    // The lambda calls renewCard again, which launches a fresh coroutine and
                    // re-emits Loading.
                    uiState.value = EcommerceUiState.Retry { renewCard() }
                }
            }
        }
    }

    fun renewCardFee() {
        viewModelScope.launch {
            emitLoading(true)
            val result = withContext(Dispatchers.IO) {
                useCase.getRenewCardFee(
                    CardFeeRequest(
                        accountNumber = getSelectedAccount().accountNumber,
                        cardNumber = selectedCardModel.cardNumber
                    )
                )
            }
            // Loading is cleared before the outcome is emitted.
            emitLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    // When the fee data is null, the state becomes null rather than ShowFee, so
                    // observers receive a null value.
                    uiState.value = result.data?.let { EcommerceUiState.ShowFee(it) }
                }
                is ApiResult.ApiError -> emitError(result.message!!)
                is ApiResult.FailedTransfer -> emitError(result.message!!)
                // Offer the user a retry of the same request
                is ApiResult.NetworkError -> {
                    uiState.value = EcommerceUiState.Retry { renewCardFee() }
                }
            }
        }
    }

}
