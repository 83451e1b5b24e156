/*
 * Submits one suggestion through SuggestionUseCase and reports its progress as SuggestionUiState.
 * This view model extends the plain ViewModel rather than BaseViewModel. Each submit passes
 * Loading(true), then Loading(false), then at most one Success or Error.
 */
package com.weldero.ui.otherservices.ourwebsite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import network.ApiResult
import suggestion.SuggestionRequest
import usecase.SuggestionUseCase

class SuggestionViewModel(private val useCases: SuggestionUseCase) : ViewModel() {

    private val state = MutableLiveData<SuggestionUiState>(SuggestionUiState.Idle)
    /**
     * Must be assigned before submit, or reading it throws UninitializedPropertyAccessException;
     * each submit sends whatever value it holds at that moment.
     */
    lateinit var request: SuggestionRequest

    fun getState(): LiveData<SuggestionUiState> = state

    fun submit() {
        viewModelScope.launch {
            postLoading(true)
            val result = useCases.submit(request)
            postLoading(false)
            // Results other than these emit nothing beyond Loading(false).
            when (result) {
                is ApiResult.Success -> state.k(SuggestionUiState.Success(result.data!!))
                is ApiResult.ApiError -> postError(result.message!!)
                is ApiResult.FailedTransfer -> postError(result.message!!)
                else -> {}
            }
        }
    }

    private fun postLoading(v: Boolean) { state.k(SuggestionUiState.Loading(v)) }
    private fun postError(m: String) { state.k(SuggestionUiState.Error(m)) }
}
