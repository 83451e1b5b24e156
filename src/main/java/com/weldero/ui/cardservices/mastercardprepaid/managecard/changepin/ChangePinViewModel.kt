/*
 * Runs a PIN change and a fee lookup for a selected card, and reports each step as a
 * ChangePinState through a LiveData. The screen fills the PIN fields and sets userAccount and
 * selectedCardModel, then calls changePin or fetchFee. Each of these launches a coroutine in
 * viewModelScope that posts Loading(true), waits for the use case, and posts Loading(false). It
 * then maps the ApiResult to Success or FeeLoaded, to Error, or to a Retry that runs the same call
 * again.
 */
package com.weldero.ui.cardservices.mastercardprepaid.managecard.changepin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import c9.AccountRequest
import c9.FeeInquiryRequest
import com.weldero.core.utility.BaseViewModel
import d9.CardModel
import kotlinx.coroutines.launch
import r8.UserAccount
import w9.AgilePrepaidUseCase
import z8.ApiResult

class ChangePinViewModel(private val agilePrepaidUsecase: AgilePrepaidUseCase): BaseViewModel() {

    /**
     * Starts at Idle. Only this class writes it, and observers get the read-only view from
     * getState.
     */
    private val state = MutableLiveData<ChangePinState>(ChangePinState.Idle)
    fun getState(): LiveData<ChangePinState> = state

    var currentPin: String = ""
    var newPin: String = ""
    var confirmPin: String = ""



    private fun postError(message: String) {
        state.value = ChangePinState.Error(message)
    }

    /**
     * Each call posts this twice, so observers see Loading(true) and then Loading(false) before
     * the outcome state.
     */
    private fun postLoading(isLoading: Boolean) {
        state.value = ChangePinState.Loading(isLoading)
    }

    fun changePin() {
        viewModelScope.launch {
            postLoading(true)
            // currentPin and newPin are passed in that order as the request's two arguments.
            val result = agilePrepaidUsecase.changePin(AccountRequest(currentPin, newPin))
            postLoading(false)

            when (result) {
                is ApiResult.Success -> {
                    state.value = ChangePinState.Success(true)
                }

                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
                    postError(result.message!!)
                }

                is ApiResult.NetworkError -> {
                    // The lambda calls changePin again and reads the PIN fields as they are at
                    // retry time, not as they were on the failed attempt.
                    state.value = ChangePinState.Retry { changePin() }
                }
            }
        }
    }

    fun fetchFee() {
        viewModelScope.launch {
            postLoading(true)
            // accountId is converted to a string, and cardId falls back to an empty string when
            // the card has none.
            val result = agilePrepaidUsecase.feeInquiry(FeeInquiryRequest(
                accountId = userAccount.accountId.toString(),
                cardId = selectedCardModel.cardId ?: "",
                feeType = confirmPin))
            postLoading(false)

            when (result) {
                is ApiResult.Success -> {
                    state.value = ChangePinState.FeeLoaded(result.data!!)
                }

                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
                    postError(result.message!!)
                }

                is ApiResult.NetworkError -> {
                    state.value = ChangePinState.Retry { fetchFee() }
                }
            }
        }
    }

    /**
     * Both must be assigned before fetchFee runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userAccount: UserAccount
    lateinit var selectedCardModel: CardModel
}
