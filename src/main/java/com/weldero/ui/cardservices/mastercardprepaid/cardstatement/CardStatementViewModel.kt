/*
 * Drives the prepaid card statement screen. It loads the user's cards, then requests a statement
 * for the chosen card and date range, and publishes each stage through one LiveData of
 * BankingServicesUiState. Each request runs in viewModelScope, sets Loading(true) before the
 * use-case call and Loading(false) after it, then posts a result state. The screen must set
 * selectedCardModel, fromDate and toDate before it calls getCardStatement. On a network failure
 * the ViewModel posts a Retry holding a lambda that reruns the same method, which reads the fields
 * again at that moment.
 */
package com.weldero.ui.cardservices.mastercardprepaid.cardstatement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import requests.CardStatementRequest
import com.weldero.core.utility.BaseViewModel
import models.CardModel
import models.CardStatement
import models.CardsResponse
import kotlinx.coroutines.launch
import usecases.AgilePrepaidUseCase
import network.ApiResult

class CardStatementViewModel(private val useCase: AgilePrepaidUseCase): BaseViewModel() {

    /**
     * Both requests share this one state stream; it starts at Initial so observers get a value
     * before any call.
     */
    private val cardStatementState = MutableLiveData<BankingServicesUiState>(BankingServicesUiState.Initial)

    /**
     * Must be assigned before getCardStatement runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedCardModel: CardModel
    var periodStart: String = ""
    var periodEnd: String = ""
    /**
     * The statement request sends fromDate and toDate; periodStart and periodEnd are not read in
     * this class.
     */
    var fromDate: String = ""
    var toDate: String = ""

    private fun postError(message: String) {
        cardStatementState.postValue(BankingServicesUiState.Error(message))
    }

    private fun postLoading(loading: Boolean) {
        // Sets value directly rather than posting it, so it needs the main thread, which
        // viewModelScope provides by default.
        cardStatementState.value = BankingServicesUiState.Loading(loading)
    }
    fun fetchCards() {
        preferencesHelper.setFlag(false)
        viewModelScope.launch {
            postLoading(true)
            val result = useCase.fetchCards()
            postLoading(false)
            // ApiError and FailedTransfer become an Error with the result's message; any other
            // ApiResult kind falls to else and leaves the state at Loading(false).
            when(result) {
                is ApiResult.Success -> {
                    val cards = result.data!! as CardsResponse
                    cardStatementState.postValue(BankingServicesUiState.CardsLoaded(cards = cards))
                }
                is ApiResult.ApiError,
                is ApiResult.FailedTransfer -> postError(result.message!!)
                is ApiResult.NetworkError -> {
                    cardStatementState.postValue(BankingServicesUiState.Retry {
                        fetchCards()
                    })
                }
                else -> {}
            }
        }
    }


    fun getCardStatement() {
        // The request is built on every call, so a Retry rebuilds it from the card and dates as
        // they stand when the user retries.
        val cardStatementRequest = CardStatementRequest(
            cardStatementRequest = selectedCardModel.cardNumber,
            startDate = fromDate,
            endDate = toDate
        )
        viewModelScope.launch {
            postLoading(true)
            val result = useCase.getCardStatement(cardStatementRequest)
            postLoading(false)
            when(result) {
                is ApiResult.Success -> {
                    val cardStatement = result.data!! as CardStatement
                    cardStatementState.postValue(
                        BankingServicesUiState.StatementLoaded(
                            cardStatement = cardStatement
                        ))
                }
                is ApiResult.FailedTransfer,
                is ApiResult.ApiError -> postError(result.message!!)
                is ApiResult.NetworkError ->
                    cardStatementState.postValue(BankingServicesUiState.Retry {
                        getCardStatement()
                    })
                else -> {}
            }
        }
    }

    fun getCardStatementState(): LiveData<BankingServicesUiState> = cardStatementState
}
