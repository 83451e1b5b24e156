/*
 * Runs a password-reset request and exposes its progress to observers as ForgotPasswordState.
 * resetPassword records the request as JSON, then launches in viewModelScope. There it posts
 * Loading(true), awaits the use case, posts Loading(false) and posts one outcome: Error with the
 * result's message or Success with its data. Observers therefore see Idle, then a loading pair,
 * then a single result.
 */
package com.weldero.ui.forgetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import com.weldero.domain.model.ForgotPasswordRequest
import kotlinx.coroutines.launch
import com.google.gson.Gson
import com.weldero.domain.usecase.DashboardUseCase
import com.weldero.domain.model.ApiResult

class ForgotPasswordViewModel(private val cases: DashboardUseCase) : BaseViewModel() {

    private val state = MutableLiveData<ForgotPasswordState>(ForgotPasswordState.Idle)
    val stateLiveData: LiveData<ForgotPasswordState> get() = state

    // Serialized form of the last submitted reset request
    var requestPayload: String? = null
        private set

    fun resetPassword(request: ForgotPasswordRequest) {
        // This runs on every call before the coroutine starts, so it holds the latest request even
        // while an earlier one is still pending.
        requestPayload = Gson().toJson(request)

        viewModelScope.launch {

            postLoading(true)
            val result = cases.resetPassword(request)
            postLoading(false)

            when (result) {
                is ApiResult.NetworkError,
                is ApiResult.ApiError,
                is ApiResult.FailedTransfer -> {
                    postError(result.message.toString())
                }
                is ApiResult.Success -> {
                    state.setValue(ForgotPasswordState.Success(result.data))
                }
            }
        }
    }

    private fun postLoading(isLoading: Boolean) {
        state.setValue(ForgotPasswordState.Loading(isLoading))
    }

    private fun postError(message: String) {
        state.setValue(ForgotPasswordState.Error(message))
    }
}
