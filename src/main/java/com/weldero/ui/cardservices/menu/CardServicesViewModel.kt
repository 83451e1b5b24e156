/*
 * Loads a card list, one card's details and a card's CVV through the use case, and reports each
 * step to the UI through a single LiveData of EcommerceUiState. Every fetch publishes
 * Loading(true), then Loading(false), then one result: the data, an error message, or a Retry
 * whose lambda reruns the same fetch. fetchCards also recomputes the virtual card flag, while the
 * stored cards response changes only through its setter.
 */
package com.weldero.ui.cardservices.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import model.CardModel
import model.CardsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usecase.AgilePrepaidUseCase
import api.ApiResult

class CardServicesViewModel(
   private val useCase: AgilePrepaidUseCase
) : BaseViewModel() {

   /**
    * Not filled by fetchCards; it holds whatever setCardsResponse last stored.
    */
   private var cardsResponse: CardsResponse? = null
   private var hasVirtualCard: Boolean = false
   /**
    * Starts as Idle, so an observer gets a value before any fetch runs.
    */
   private val state = MutableLiveData<EcommerceUiState>(EcommerceUiState.Idle)


   // Sets hasVirtualCard when a card of type 1 has category 12; missing values count as "0".
   private fun checkVirtualCard(cards: List<CardModel>?) {
      // For example, type "1" with category "12" sets the flag and returns at once, while type
      // null counts as 0 and is skipped. A non-numeric string makes toInt throw.
      cards?.forEach { card ->
         val isPrincipal = (card.type ?: "0").toInt() == 1
         if (isPrincipal) {
            val isVirtual = (card.category ?: "0").toInt() == 12
            if (isVirtual) {
               hasVirtualCard = true
               return
            }
         }
      }
      // Reached only when no card matched, so an empty or null list clears the flag.
      hasVirtualCard = false
   }

   private fun postLoading(isLoad: Boolean) {
      // Sets value synchronously, so this must run on the main thread, as viewModelScope
      // coroutines do by default.
      state.value = EcommerceUiState.Loading(isLoad)
   }

   private fun postError(message: String) {
      state.postValue(EcommerceUiState.ShowError(message))
   }

   fun fetchCardCVV(cardUID: String) {
      viewModelScope.launch {
         postLoading(true)
         val response = withContext(Dispatchers.IO) {
            useCase.getCardCvv(cardUID)
         }
         postLoading(false)
         when (response) {
            is ApiResult.Success -> {
               state.postValue(EcommerceUiState.ShowFee(response.data!!))
            }
            is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
               postError(response.message!!)
            }
            is ApiResult.NetworkError -> {
               // The Retry lambda captures cardUID, so retrying asks for the same card.
               state.postValue(EcommerceUiState.Retry { fetchCardCVV(cardUID) })
            }
         }
      }
   }

   fun fetchCardInfo(cardUID: String) {
      viewModelScope.launch {
         postLoading(true)
         val response = withContext(Dispatchers.IO) {
            useCase.getCardInfo(cardUID)
         }
         postLoading(false)
         when (response) {
            is ApiResult.Success -> {
               state.postValue(EcommerceUiState.Success(response.data!!))
            }
            is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
               postError(response.message!!)
            }
            is ApiResult.NetworkError -> {
               state.postValue(EcommerceUiState.Retry { fetchCardInfo(cardUID) })
            }
         }
      }
   }

   fun fetchCards() {
      // The flag is cleared before the request runs, so it stays cleared even when the fetch
      // fails.
      getPreferencesHelper().setCardsRefreshRequired(false)
      viewModelScope.launch {
         postLoading(true)
         val response = useCase.getCards()
         // Runs for every result type; a failed response with no data clears the flag.
         checkVirtualCard(response.data?.cards)
         postLoading(false)
         when (response) {
            is ApiResult.Success -> {
               state.postValue(EcommerceUiState.CardsLoaded(response.data!!))
            }
            is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
               postError(response.message!!)
            }
            is ApiResult.NetworkError -> {
               state.postValue(EcommerceUiState.Retry { fetchCards() })
            }
         }
      }
   }

   fun getState(): LiveData<EcommerceUiState> = state

   fun getCardsResponse(): CardsResponse? = cardsResponse

   fun setCardsResponse(cardsResponse: CardsResponse?) {
      this.cardsResponse = cardsResponse
   }

}
