/*
 * Activates a prepaid plastic card. The screen sets the card, card number and PIN fields, then
 * cardActivate sends them through the use case in viewModelScope. It posts Loading(true),
 * Loading(false) and then one outcome on the shared state LiveData, and a network error becomes a
 * Retry that repeats the activation.
 */
package com.weldero.ui.cardservices.mastercardprepaid.activateplasticcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import activation.CardActivationRequest
import cards.CardModel
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import network.ApiResult
import prepaid.AgilePrepaidUseCase

class ActivatePlasticViewModel(private val agilePrepaidUsecase: AgilePrepaidUseCase) : BaseViewModel() {

    var card: CardModel? = null
    var cardNumber: String = ""
    var pinCode: String = ""
    var cardRef: String = ""

    private val _state = MutableLiveData<FinanceRequestState>(FinanceRequestState.Idle)
    val state: LiveData<FinanceRequestState> = _state

    private fun postLoading(show: Boolean) {
        _state.value = FinanceRequestState.Loading(show)
    }

    private fun postError(error: String) {
        _state.value = FinanceRequestState.Error(error)
    }

    fun cardActivate() {
        // With no card set, the safe call and toString turn the reference into the text "null".
        // cardNumber and pinCode are sent as they stand, which is empty by default.
        val request = CardActivationRequest(
            reference = card?.reference.toString(),
            pinCode = pinCode,
            cardNumber = cardNumber
        )
        viewModelScope.launch {
            postLoading(true)
            val resource = agilePrepaidUsecase.activateCard(request)
            postLoading(false)
            when (resource) {

                is ApiResult.Success -> {
                    // The success payload is not put into the state; only the CardActivated signal
                    // is posted.
                    _state.value = FinanceRequestState.CardActivated
                }

                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
                    postError(resource.message.toString())
                }

                is ApiResult.NetworkError -> {
                    _state.value = FinanceRequestState.Retry { cardActivate() }
                }
            }
        }
    }
}
