/*
 * Changes the status of the selected prepaid card. The caller assigns selectedCardModel, then
 * calls changeCardStatus with the new status code. The request runs in viewModelScope between
 * Loading(true) and Loading(false). Its ApiResult is then posted to getState as Success, as Error
 * with the API message, or as Retry.
 */
package com.weldero.ui.cardservices.mastercardprepaid.managecard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import api.ApiResult
import models.CardModel
import requests.CardStatusRequest
import usecase.AgilePrepaidUseCase

class ManageCardViewModel(private val useCase: AgilePrepaidUseCase) : BaseViewModel() {

    private val state = MutableLiveData<BankingServicesUiState>(BankingServicesUiState.Idle)
    /**
     * Must be assigned before changeCardStatus runs, or building the request throws.
     */
    lateinit var selectedCardModel: CardModel
    var busy: Boolean = false

    val getState: LiveData<BankingServicesUiState> get() = state

    private fun setLoading(loading: Boolean) { state.value = BankingServicesUiState.Loading(loading) }

    private fun showError(message: String) =
        state.postValue(BankingServicesUiState.Error(message))

    /**
     * Pairs the selected card's id with the given status code, unchanged; the card is read when
     * the request is built.
     */
    private fun buildStatusRequest(status: Int) =
        CardStatusRequest(selectedCardModel.cardId, status)

    fun changeCardStatus(updatedStatus: Int) {
        viewModelScope.launch {
            setLoading(loading = true)
            val result = useCase.changeCardStatus(buildStatusRequest(updatedStatus))
            setLoading(loading = false)
            when (result) {
                is ApiResult.Success<*> -> state.postValue(BankingServicesUiState.Success)
                is ApiResult.ApiError<*> -> showError(result.errorMessage()!!)
                // The retry action for a status change does nothing
                is ApiResult.NetworkError<*> -> state.postValue(BankingServicesUiState.Retry {})
                is ApiResult.FailedTransfer<*> -> showError(result.errorMessage()!!)
            }
        }
    }
}
