/*
 * Drives cancel and status calls for one remittance identified by keNumber and publishes their
 * progress as RemittanceState. Both public request methods build the request from keNumber and
 * post Loading(true) before and again after launching in viewModelScope. Each then awaits its
 * matching use case and posts Loading(false). Finally it posts one outcome: Retry wrapping a call
 * to the same method on a network error, Success with the data, or ShowError with the message.
 */
package com.weldero.ui.kuraimiexpress.revamp.otherServices

import androidx.lifecycle.LiveData
import androidx.lifecycle.v_2
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import gc.RemittanceState
import kotlinx.coroutines.launch
import u8.RemittanceRequest
import x9.RemittanceUseCases
import z8.ApiResult

class RemittanceViewModel(val cases: RemittanceUseCases) : BaseViewModel() {

    private val state = v_2<RemittanceState>(RemittanceState.Idle)
    /**
     * This must be assigned before either request method runs, because buildRequest reads it and a
     * lateinit read before assignment throws.
     */
    lateinit var keNumber: String
    val stateLiveData: LiveData<RemittanceState> get() = state


    private fun postLoading(isLoading: Boolean) {
        state.k(RemittanceState.Loading(isLoading))
    }

    fun buildRequest(): RemittanceRequest {
        return RemittanceRequest(
            keNumber = keNumber
        )
    }

    fun cancelRemittanceRequest() {
        postLoading(true)
        viewModelScope.launch {

            postLoading(true)
            val result = cases.cancelRemittance(buildRequest())
            postLoading(false)

            state.k(
                when (result) {
                    is ApiResult.NetworkError -> RemittanceState.Retry { cancelRemittanceRequest() }
                    is ApiResult.Success -> RemittanceState.Success(result.data)
                    is ApiResult.ApiError, is ApiResult.FailedTransfer -> RemittanceState.ShowError(
                        result.message.toString()
                    )
                }
            )
        }
    }

    fun remittanceStatusRequest() {

        postLoading(true)
        viewModelScope.launch {

            postLoading(true)
            val result = cases.remittanceStatus(buildRequest())
            postLoading(false)

            state.k(
                when (result) {
                    is ApiResult.NetworkError -> RemittanceState.Retry { remittanceStatusRequest() }
                    is ApiResult.Success -> RemittanceState.Success(result.data)
                    is ApiResult.ApiError, is ApiResult.FailedTransfer -> RemittanceState.ShowError(
                        result.message.toString()
                    )
                }
            )
        }

    }

}
