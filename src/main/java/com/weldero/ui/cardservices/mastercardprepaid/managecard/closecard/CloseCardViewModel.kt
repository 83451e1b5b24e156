/*
 * Closes a prepaid card and looks up the fee for closing it, reporting progress as CloseCardState
 * through a LiveData. closeCard sends accountNumber. closeCardAccountFee sends the account number
 * from getSelectedAccount together with selectedCardModel's card id. Both run the use case call on
 * Dispatchers.IO inside a viewModelScope coroutine and post Loading(true) before it and
 * Loading(false) after it. They then post Success or FeeLoaded with the payload, Error with the
 * message for ApiError and FailedTransfer, or a Retry that runs the same method again.
 */
package com.weldero.ui.cardservices.mastercardprepaid.managecard.closecard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import c9.AccountRequest
import c9.CloseCardFeeRequest
import com.weldero.core.utility.BaseViewModel
import d9.CardModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import w9.AgilePrepaidUseCase
import z8.ApiResult

class CloseCardViewModel(private val useCase: AgilePrepaidUseCase) : BaseViewModel() {
    private val state = MutableLiveData<CloseCardState>(CloseCardState.Idle)
    fun getState(): LiveData<CloseCardState> = state

    private fun postLoading(isLoading: Boolean) {
        state.value = CloseCardState.Loading(isLoading)
    }

    private fun postError(message: String) {
        state.value = CloseCardState.Error(message)
    }

    fun closeCard() {
        viewModelScope.launch {
            postLoading(true)
            // withContext returns to viewModelScope's main dispatcher, so the state.value
            // assignments that follow run on the main thread, as LiveData requires.
            val result = withContext(Dispatchers.IO) {
                useCase.closeCard(AccountRequest(accountNumber))
            }
            postLoading(false)

            // FailedTransfer posts its message, as ApiError does.
            when (result) {
                is ApiResult.Success -> {
                    state.value = CloseCardState.Success(result.data!!)
                }

                is ApiResult.ApiError -> {
                    postError(result.message!!)
                }

                is ApiResult.FailedTransfer -> {
                    postError(result.message!!)
                }

                is ApiResult.NetworkError -> {
                    // The lambda calls closeCard again and reads accountNumber as it is at retry
                    // time.
                    state.value = CloseCardState.Retry { closeCard() }
                }
            }
        }
    }

    fun closeCardAccountFee() {
        viewModelScope.launch {
            postLoading(true)
            val result = withContext(Dispatchers.IO) {
                useCase.closeCardFee(
                    CloseCardFeeRequest(
                        accountNumber = getSelectedAccount().accountNumber,
                        cardId = selectedCardModel.cardId
                    )
                )
            }
            postLoading(false)

            when (result) {
                is ApiResult.Success -> {
                    state.value = CloseCardState.FeeLoaded(result.data!!)
                }

                is ApiResult.ApiError -> {
                    postError(result.message!!)
                }

                is ApiResult.FailedTransfer -> {
                    postError(result.message!!)
                }

                is ApiResult.NetworkError -> {
                    state.value = CloseCardState.Retry { closeCardAccountFee() }
                }
            }
        }
    }

    /**
     * Must be assigned before closeCardAccountFee runs, or reading it throws
     * UninitializedPropertyAccessException. closeCard does not read it.
     */
    lateinit var selectedCardModel: CardModel

    /**
     * Starts empty. closeCard sends whatever value this holds at the moment it is called.
     */
    var accountNumber:String = ""
}
