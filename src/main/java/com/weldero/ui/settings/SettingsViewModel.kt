/*
 * Sends the chosen session timeout to the dashboard use case and reports progress and the outcome
 * through the state LiveData. updateSession posts Loading(true), builds the request from
 * sessionTimeout, awaits the use case, posts Loading(false), then posts one state chosen by the
 * result type.
 */
package com.weldero.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import session.SessionTimeoutRequest
import kotlinx.coroutines.launch
import com.weldero.domain.usecase.DashboardUseCase
import com.weldero.domain.model.ApiResult

class SettingsViewModel(
    private val cases: DashboardUseCase
) : BaseViewModel() {

    private val mutableState = MutableLiveData<EcommerceUiState>(EcommerceUiState.Idle)
    val state: LiveData<EcommerceUiState> get() = mutableState

    /**
     * Read when updateSession builds the request, so callers set it first; it defaults to 5.
     */
    var sessionTimeout: Int = 5

    private fun postLoading(loading: Boolean) {
        // Uses postValue; if two posts arrive before the main thread runs, LiveData delivers only
        // the later one.
        mutableState.postValue(EcommerceUiState.Loading(loading))
    }

    private fun postError(message: String) {
        mutableState.postValue(EcommerceUiState.ShowFee(message))
    }


    // ----------------------------
    // Update session timeout
    // ----------------------------
    fun updateSession() {
        viewModelScope.launch {
            postLoading(true)
            val sessionTimeoutRequest = SessionTimeoutRequest(
                sessionTimeout = sessionTimeout
            )
            val result = cases.updateSessionTimeout(
                sessionTimeoutRequest
            )

            postLoading(false)

            when (result) {
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> postError(result.message.toString())
                is ApiResult.Success -> mutableState.postValue(EcommerceUiState.ShowError)
                is ApiResult.NetworkError -> mutableState.postValue(EcommerceUiState.Retry)
            }
        }
    }

}
