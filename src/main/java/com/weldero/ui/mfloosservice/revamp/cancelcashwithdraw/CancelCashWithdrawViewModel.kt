/*
 * Cancels a cash withdrawal by its reference and reports progress and outcome through state.
 * cancelCashWithdrawal runs on viewModelScope, posts Loading(true) and Loading(false) around the
 * use-case call, then maps the ApiResult to a receipt, an error message, or a Retry that reruns
 * the cancellation. buildCancelRequest builds a hashed CancelRequest from the same reference and
 * the current user. Set reference before calling either method, since both read it at call time.
 */
package com.weldero.ui.mfloosservice.revamp.cancelcashwithdraw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import com.weldero.core.utility.HashUtils
import kotlinx.coroutines.launch
import nc.BankingServicesUiState
import w8.CancelRequest
import w8.WithdrawalRequest
import x9.MfloosServiceUseCase
import z8.ApiResult

class CancelCashWithdrawViewModel(private val mfloosServiceUseCase: MfloosServiceUseCase) : BaseViewModel() {

    /**
     * Read each time a request is built, so it must be set first; an empty value is sent as is.
     */
    var reference: String = ""

    private val mutableState = MutableLiveData<BankingServicesUiState>(BankingServicesUiState.Idle)
    val state: LiveData<BankingServicesUiState> get() = mutableState

    private fun setLoading(flag: Boolean) {
        mutableState.value = BankingServicesUiState.Loading(flag)
    }

    private fun showError(message: String) {
        mutableState.value = BankingServicesUiState.ShowError(message)
    }

    fun cancelCashWithdrawal() {
        val request = WithdrawalRequest(transactionReference = reference)
        viewModelScope.launch {
            setLoading(true)
            val result = mfloosServiceUseCase.cancelWithdrawal(request)
            // Loading(false) is posted before the result state; for any other ApiResult type the
            // else branch adds nothing, so Loading(false) stays the last state.
            setLoading(false)
            when (result) {
                is ApiResult.Success       -> mutableState.value = BankingServicesUiState.ShowReceipt(result.data!!)
                is ApiResult.ApiError,
                is ApiResult.FailedTransfer -> showError(result.message!!)
                is ApiResult.NetworkError   -> mutableState.value = BankingServicesUiState.Retry { cancelCashWithdrawal() }
                else -> {}
            }
        }
    }

    fun buildCancelRequest(): CancelRequest {
        val timeStamp = HashUtils.timestamp()
        val user = preferencesHelper.currentUser()
        // Hash of timestamp, user id, token and reference
        val hashString = "$timeStamp${user.userId}${user.token}${reference}"
        val hash = HashUtils.SHA1(hashString)
        // The same timeStamp goes into both the hash input and the request, so the two always
        // match.
        return CancelRequest(hash, timeStamp, user.userId, reference, user.phoneNumber)
    }
}
