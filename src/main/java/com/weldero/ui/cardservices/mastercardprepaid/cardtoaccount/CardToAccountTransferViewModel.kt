/*
 * Drives a transfer from a prepaid card to an account. It fetches the fee for the entered amount,
 * submits the transfer, and reports both through one LiveData of FinanceRequestState. Each call
 * runs in viewModelScope, wraps the use-case call in Loading(true) and Loading(false), then posts
 * a completed, Error or Retry state. The UI sets selectedCardModel, accountNumber and amount
 * before calling; Retry reruns the same method, so it uses the field values current at that time.
 */
package com.weldero.ui.cardservices.mastercardprepaid.cardtoaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import requests.AccountRequest
import requests.TransferFeeRequest
import com.weldero.core.utility.BaseViewModel
import models.CardModel
import models.TransferFee
import models.TransferResult
import kotlinx.coroutines.launch
import usecases.AgilePrepaidUseCase
import network.ApiResult

class CardToAccountTransferViewModel(private val agilePrepaidUsecase: AgilePrepaidUseCase): BaseViewModel() {
    private val state = MutableLiveData<FinanceRequestState>(FinanceRequestState.Initial)

    lateinit var selectedCardModel: CardModel
    var accountNumber: String = ""
    /**
     * Kept as raw input text; the default "0" parses to 0.0, so a fee request can go out before
     * the user enters anything.
     */
    var amount: String = "0"

    private fun postLoading(loading: Boolean) {
        state.value = FinanceRequestState.Loading(loading)
    }

    private fun postError(message: String) {
        state.postValue(FinanceRequestState.Error(message))
    }


    fun cardToAccount() {
        viewModelScope.launch {
            postLoading(true)
            // Only accountNumber goes into the transfer request; the selected card and amount are
            // not part of it.
            val accountRequest = AccountRequest(account = accountNumber)
            val result = agilePrepaidUsecase.cardToAccount(accountRequest)
            postLoading(false)
            when(result) {
                is ApiResult.Success -> {
                    val transferResult = result.data!! as TransferResult
                    state.postValue(FinanceRequestState.CardToAccountCompleted(transferResult))
                }
                is ApiResult.FailedTransfer,
                is ApiResult.ApiError -> postError(result.message!!)
                is ApiResult.NetworkError -> {
                    state.postValue(FinanceRequestState.Retry {
                        cardToAccount()
                    })
                }
                else -> {}
            }
        }
    }

    fun getState(): LiveData<FinanceRequestState> = state

    fun getTransferFee() {
        viewModelScope.launch {
            // Input that does not parse ends the call before any loading state is posted. For
            // example, "12.5" gives 12.5 and the call goes on, while "" or "12,5" give null and
            // nothing is posted.
            val parsedAmount = amount.toDoubleOrNull() ?: return@launch
            postLoading(true)
            // A card whose number is null is sent with an empty string as the source card.
            val transferFeeRequest = TransferFeeRequest(
                selectedAccount.accountNumber,
                sourceCard = selectedCardModel.cardNumber ?: "",
                parsedAmount
            )
            val result = agilePrepaidUsecase.transferFee(transferFeeRequest)
            postLoading(false)
            // Fee and transfer failures post the same Error type, so the state alone does not show
            // which request failed.
            when(result) {
                is ApiResult.Success -> {
                    val transferFee = result.data!! as TransferFee
                    state.postValue(FinanceRequestState.TransferFeeLoaded(transferFee = transferFee))
                }
                is ApiResult.FailedTransfer,
                is ApiResult.ApiError -> postError(result.message!!)
                is ApiResult.NetworkError -> {
                    // Retry parses amount again, so editing the amount before retrying changes the
                    // fee that is requested.
                    state.postValue(FinanceRequestState.Retry {
                        getTransferFee()
                    })
                }
                else -> {}
            }
        }
    }
}
