/*
 * Fetches the haseb list for the current account and publishes each stage as a FinanceRequestState
 * through read-only LiveData. userAccount must be assigned before getHasebList runs. A network
 * error produces a Retry state carrying an action that calls getHasebList again.
 */
package com.weldero.ui.mfloosservice.revamp.hasebList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import r8.UserAccount
import w8.FinanceRequest
import x9.MfloosServiceUseCase
import z8.ApiResult

class HasebQrViewModel(private val useCase: MfloosServiceUseCase) : BaseViewModel() {

    private val uiState = MutableLiveData<FinanceRequestState>(FinanceRequestState.Initial)
    /**
     * Must be set before getHasebList, which reads its account number before the coroutine starts.
     */
    lateinit var userAccount: UserAccount

    val state: LiveData<FinanceRequestState> get() = uiState

    private fun emitLoading(isLoading: Boolean) {
        uiState.value = FinanceRequestState.Loading(isLoading)
    }

    private fun emitError(message: String) {
        uiState.value = FinanceRequestState.Error(message)
    }

    fun getHasebList() {
        val requestData = FinanceRequest(userAccount.accountNumber)
        viewModelScope.launch {
            emitLoading(true)
            val result = useCase.fetchHasebList(requestData)
            // Loading is cleared before the outcome is set, so observers see Loading(false) just
            // ahead of the list or error.
            emitLoading(false)
            when (result) {
                is ApiResult.Success -> uiState.value = FinanceRequestState.HasebList(result.data!!)
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> emitError(result.message!!)
                is ApiResult.NetworkError -> {
                    uiState.value = FinanceRequestState.Retry(HasebQrRetryAction(this@HasebQrViewModel))
                }
            }
        }
    }
}
