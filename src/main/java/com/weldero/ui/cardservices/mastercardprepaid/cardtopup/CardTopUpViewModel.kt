/*
 * Runs the prepaid card top-up screen. The caller fills in cardNumber, topUpAmount and
 * selectedCardModel, then calls getTopUpCardFee to get a fee quote and topUpCard to submit the
 * top-up. Each call runs in viewModelScope and wraps the use case request between Loading(true)
 * and Loading(false). It then maps the ApiResult to a single FinanceRequestState, which is exposed
 * through getState. A network error produces a Retry state whose action reruns the same method,
 * and that rerun reads the fields again.
 */
package com.weldero.ui.cardservices.mastercardprepaid.cardtopup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import api.ApiResult
import models.CardModel
import requests.AccountRequest
import requests.TopUpFeeRequest
import usecase.AgilePrepaidUseCase

class CardTopUpViewModel(private val agilePrepaidUsecase: AgilePrepaidUseCase) : BaseViewModel() {
    /**
     * Starts as Idle. Loading flags are set at once, but outcomes are posted, so an observer sees
     * Loading(false) before the result state.
     */
    private val state = MutableLiveData<FinanceRequestState>(FinanceRequestState.Idle)
    /**
     * Must be assigned before getTopUpCardFee runs, because that method reads its cardId.
     */
    lateinit var selectedCardModel: CardModel
    var cardNumber: String = ""
    /**
     * Kept as text: getTopUpCardFee parses it, while topUpCard sends the string as it stands.
     */
    var topUpAmount = "0"

    val getState: LiveData<FinanceRequestState>
        get() = state

    private fun setLoading(loading: Boolean) { state.value = FinanceRequestState.Loading(loading) }

    private fun showError(message: String) = state.postValue(FinanceRequestState.Error(message))

    fun topUpCard() {
        viewModelScope.launch {
            setLoading(loading = true)
            val result = agilePrepaidUsecase.topUpCard(AccountRequest(cardNumber, topUpAmount))
            setLoading(loading = false)
            when (result) {
                is ApiResult.Success<*> -> state.postValue(FinanceRequestState.TopUpSuccess(result.data!!))
                is ApiResult.ApiError<*> -> showError(result.errorMessage()!!)
                is ApiResult.NetworkError<*> -> state.postValue(FinanceRequestState.Retry { topUpCard() })
                is ApiResult.FailedTransfer<*> -> showError(result.errorMessage()!!)
            }
        }
    }

    fun getTopUpCardFee() {
        viewModelScope.launch {
            // If the amount is not numeric, such as "12a", the call ends with no loading state and
            // no request; "12.5" becomes 12.5.
            val parsedAmount = topUpAmount.toDoubleOrNull() ?: return@launch
            setLoading(loading = true)
            val selectedAccount = getSelectedAccount()
            // A null cardId is sent as an empty string.
            val result = agilePrepaidUsecase.getTopUpFee(
                TopUpFeeRequest(
                    selectedAccount.accountNumber,
                    selectedCardModel.cardId.orEmpty(),
                    parsedAmount
                )
            )
            setLoading(loading = false)
            when (result) {
                is ApiResult.Success<*> -> state.postValue(FinanceRequestState.FeeSuccess(result.data!!))
                is ApiResult.ApiError<*> -> showError(result.errorMessage()!!)
                is ApiResult.NetworkError<*> -> state.postValue(FinanceRequestState.Retry { getTopUpCardFee() })
                is ApiResult.FailedTransfer<*> -> showError(result.errorMessage()!!)
            }
        }
    }
}
