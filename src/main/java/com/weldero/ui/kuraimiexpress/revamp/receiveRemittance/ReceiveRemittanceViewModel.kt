/*
 * Runs two receive-remittance flows, external and Ke, each as a fee lookup followed by a commit,
 * and publishes progress and outcomes as RemittanceState through LiveData. Callers must set the
 * lateinit fields first: account, phone, amount and remittance number before a fee call, and
 * keyReference before a commit. Reading an unset field throws
 * UninitializedPropertyAccessException. Each call launches in viewModelScope and emits
 * Loading(true), then Loading(false), then a single outcome state. A network error yields Error,
 * whose retry lambda reruns the same method.
 */
package com.weldero.ui.kuraimiexpress.revamp.receiveRemittance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import gc.RemittanceState
import kotlinx.coroutines.launch
import r8.UserAccount
import u8.ExternalCommitRequest
import u8.RemittanceRequest
import x9.RemittanceUseCases
import z8.ApiResult

class ReceiveRemittanceViewModel(val cases: RemittanceUseCases) : BaseViewModel() {
    /**
     * Starting at Idle gives observers a value before any call is made.
     */
    private val _state = MutableLiveData<RemittanceState>(RemittanceState.Idle)

    lateinit var toReceiveAccount: UserAccount
    lateinit var remittanceNumber: String
    lateinit var amount: String
    lateinit var phone: String
    lateinit var keyReference: String

    val state: LiveData<RemittanceState> get() = _state

    private fun buildExternalRequest() = RemittanceRequest(
        sendingAccount = toReceiveAccount.accountNumber(),
        phone = phone,
        amount = amount,
        remittanceNumber = remittanceNumber
    )

    /**
     * Uses the same fields as buildExternalRequest, except that the remittance number is passed as
     * fullName.
     */
    fun buildKeRequest() = RemittanceRequest(
        sendingAccount = toReceiveAccount.accountNumber(),
        phone = phone,
        amount = amount,
        fullName = remittanceNumber
    )

    private fun setLoading(isLoading: Boolean) {
        _state.value = RemittanceState.Loading(isLoading)
    }

    fun receiveExternalRemittanceCommit() {
        // The request is built before the launch, so an unset keyReference throws on the caller's
        // thread before any Loading state is emitted.
        val request = ExternalCommitRequest(keyReference = keyReference)

        viewModelScope.launch {
            setLoading(true)
            val result = cases.commitExternalRemittance(request)
            // Loading ends before the outcome is set, so observers see loading stop and then the
            // result.
            setLoading(false)

            // Used as an expression, this when must cover every ApiResult case. ApiError and
            // FailedTransfer both become Failure, carrying the message text.
            _state.value = when (result) {
                is ApiResult.Success -> RemittanceState.Success(result.data)
                is ApiResult.ApiError, is ApiResult.FailedTransfer ->
                    RemittanceState.Failure(result.message.toString())
                is ApiResult.NetworkError ->
                    RemittanceState.Error(retryAction = { receiveExternalRemittanceCommit() })
            }
        }
    }

    fun receiveExternalRemittanceFee() {
        viewModelScope.launch {
            setLoading(true)
            // The request is built inside the coroutine, so a retry picks up the field values
            // current at that moment.
            val result = cases.fetchExternalFee(buildExternalRequest())
            setLoading(false)

            _state.value = when (result) {
                is ApiResult.Success -> RemittanceState.FeeSuccess(result.data)
                is ApiResult.ApiError, is ApiResult.FailedTransfer ->
                    RemittanceState.Failure(result.message.toString())
                is ApiResult.NetworkError ->
                    RemittanceState.Error(retryAction = { receiveExternalRemittanceFee() })
            }
        }
    }

    fun receiveKeRemittanceCommit() {
        val request = ExternalCommitRequest(keyReference = keyReference)

        viewModelScope.launch {
            setLoading(true)
            val result = cases.commitKeRemittance(request)
            setLoading(false)

            _state.value = when (result) {
                is ApiResult.Success -> RemittanceState.Success(result.data)
                is ApiResult.ApiError, is ApiResult.FailedTransfer ->
                    RemittanceState.Failure(result.message.toString())
                is ApiResult.NetworkError ->
                    RemittanceState.Error(retryAction = { receiveKeRemittanceCommit() })
            }
        }
    }

    fun receiveKeRemittanceFee() {
        viewModelScope.launch {
            setLoading(true)
            // Follows the same sequence as receiveExternalRemittanceFee, but calls the Ke fee use
            // case with the Ke request shape.
            val result = cases.fetchKeFee(buildKeRequest())
            setLoading(false)

            _state.value = when (result) {
                is ApiResult.Success -> RemittanceState.FeeSuccess(result.data)
                is ApiResult.ApiError, is ApiResult.FailedTransfer ->
                    RemittanceState.Failure(result.message.toString())
                is ApiResult.NetworkError ->
                    RemittanceState.Error(retryAction = { receiveKeRemittanceFee() })
            }
        }
    }
}
