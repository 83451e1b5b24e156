/*
 * Runs the card replacement screen through three remote calls: card options, replacement fee and
 * the replacement request. Each call is launched in viewModelScope and reported through one
 * LiveData of FinanceRequestState. Every call posts Loading(true), awaits the use case and posts
 * Loading(false). It then turns the ApiResult into one outcome state: a loaded or success state,
 * an Error with the server message, or a Retry that reruns the same call. The screen must set
 * selectedCardModel before asking for the fee and cardId before replacing.
 */
package com.weldero.ui.cardservices.mastercardprepaid.managecard.replacecard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import c9.AccountRequest
import c9.ReplaceCardFeeRequest
import com.weldero.core.utility.BaseViewModel
import d9.CardModel
import d9.CardOption
import kotlinx.coroutines.launch
import w9.AgilePrepaidUseCase
import z8.ApiResult

class CardReplacementViewModel(
    private val agilePrepaidUseCase: AgilePrepaidUseCase
) : BaseViewModel() {

    /**
     * Starts as Idle; each update replaces the whole value, so observers always see only the
     * latest state, and Loading(false) is followed at once by an outcome state.
     */
    private val uiState = MutableLiveData<FinanceRequestState>(FinanceRequestState.Idle)

    private fun showError(message: String) {
        uiState.value = FinanceRequestState.Error(message)
    }

    private fun setLoading(loading: Boolean) {
        uiState.value = FinanceRequestState.Loading(loading)
    }

    /**
     * Exposes the state read-only, so only this class's methods can change it.
     */
    fun getUiState(): LiveData<FinanceRequestState> = uiState

    val cardOptions = arrayListOf<CardOption>()

    val replacementOptions = arrayListOf<CardOption>()

    /**
     * Sent as the only field of AccountRequest in replaceCard; an empty value is sent as it is.
     */
    var cardId = ""

    /**
     * Reading this in loadReplaceCardFee before it is assigned throws
     * UninitializedPropertyAccessException inside the coroutine.
     */
    lateinit var selectedCardModel: CardModel

    lateinit var selectedCardOptionModel: CardOption
    
    var enabled: Boolean = true

    fun loadCardOptions() {
        viewModelScope.launch {
            setLoading(true)
            val result = agilePrepaidUseCase.fetchCardOptions()
            setLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    uiState.value = FinanceRequestState.CardOptionsLoaded(result.data!!)
                }
                is ApiResult.FailedTransfer -> {
                    showError(result.message!!)
                }
                is ApiResult.ApiError -> {
                    showError(result.message!!)
                }
                is ApiResult.NetworkError -> {
                    // Retry holds this method, so acting on it restarts the whole load, loading
                    // states included.
                    uiState.value = FinanceRequestState.Retry { loadCardOptions() }
                }
            }
        }
    }

    fun loadReplaceCardFee() {
        viewModelScope.launch {
            setLoading(true)

            // The fee is asked for the pair of the selected account's number and the selected
            // card's number.
            val getReplaceCardFeeRequest =
                ReplaceCardFeeRequest(selectedAccount.accountNumber, selectedCardModel.cardNumber)

            val result = agilePrepaidUseCase.fetchReplaceCardFee(getReplaceCardFeeRequest)
            setLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    // Passes data on without forcing it non-null, unlike the card options branch.
                    uiState.value = FinanceRequestState.ReplaceCardFeeLoaded(result.data)
                }
                is ApiResult.FailedTransfer -> {
                    showError(result.message!!)
                }
                is ApiResult.ApiError -> {
                    showError(result.message!!)
                }
                is ApiResult.NetworkError -> {
                    uiState.value = FinanceRequestState.Retry { loadReplaceCardFee() }
                }
            }
        }
    }

    fun replaceCard() {
        viewModelScope.launch {
            setLoading(true)

            val accountRequest =
                AccountRequest(cardId)

            val result =
                agilePrepaidUseCase.replaceCardRequest(accountRequest)
            setLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    // Carries only a true flag; the response data is not read.
                    uiState.value = FinanceRequestState.ReplaceCardSuccess(true)
                }
                is ApiResult.FailedTransfer -> {
                    showError(result.message!!)
                }
                is ApiResult.ApiError -> {
                    showError(result.message!!)
                }
                is ApiResult.NetworkError -> {
                    uiState.value = FinanceRequestState.Retry { replaceCard() }
                }
            }

        }

    }


}
