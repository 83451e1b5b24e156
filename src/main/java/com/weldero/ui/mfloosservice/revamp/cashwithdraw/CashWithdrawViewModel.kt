/*
 * Runs the commission lookup and the cash withdrawal for one screen and reports both through a
 * single state LiveData. Each call runs on viewModelScope, posts Loading(true) then Loading(false)
 * around the use-case call, and maps the ApiResult to a commission or receipt, an error message,
 * or a Retry that repeats the same call. fetchCommission needs userAccount, amount and currency
 * set first; userAccount is lateinit, so reading it before it is set throws. Both calls write the
 * same state, so an observer sees whichever result arrived last.
 */
package com.weldero.ui.mfloosservice.revamp.cashwithdraw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import nc.BankingServicesUiState
import r8.UserAccount
import w8.CommissionRequest
import w8.WithdrawalRequest
import x8.Commission
import x9.MfloosServiceUseCase
import z8.ApiResult

class CashWithdrawViewModel(private val useCase: MfloosServiceUseCase) : BaseViewModel() {

    lateinit var userAccount: UserAccount
    lateinit var commission: Commission
    var amount: String = ""
    var currency: String = ""

    private val mutableState = MutableLiveData<BankingServicesUiState>(BankingServicesUiState.Idle)
    val state: LiveData<BankingServicesUiState> get() = mutableState

    private fun setLoading(flag: Boolean) {
        mutableState.value = BankingServicesUiState.Loading(flag)
    }

    private fun showError(message: String) {
        mutableState.value = BankingServicesUiState.ShowError(message)
    }

    /**
     * The Retry lambda captures reference, so a retry sends the same value again.
     */
    fun cashWithDrawlMfloos(reference: String) {
        val request = WithdrawalRequest(reference)
        viewModelScope.launch {
            setLoading(true)
            val result = useCase.cashWithdrawal(request)
            setLoading(false)
            when (result) {
                is ApiResult.Success       -> mutableState.value = BankingServicesUiState.ShowReceipt(result.data!!)
                is ApiResult.ApiError,
                is ApiResult.FailedTransfer -> showError(result.message!!)
                is ApiResult.NetworkError   -> mutableState.value = BankingServicesUiState.Retry { cashWithDrawlMfloos(reference) }
                else -> { }
            }
        }
    }

    fun fetchCommission() {
        viewModelScope.launch {
            setLoading(true)
            val result = useCase.getCommission(buildCommissionRequest())
            setLoading(false)
            when (result) {
                is ApiResult.Success       -> mutableState.value = BankingServicesUiState.ShowCommission(result.data!!)
                is ApiResult.ApiError,
                is ApiResult.FailedTransfer -> showError(result.message!!)
                is ApiResult.NetworkError   -> mutableState.value = BankingServicesUiState.Retry { fetchCommission() }
                else -> {}
            }
        }
    }

    fun buildCommissionRequest(): CommissionRequest {
        // accountNumber is turned into a string by interpolation, while amount and currency are
        // passed as they are, empty strings included.
        return CommissionRequest("${userAccount.accountNumber}", amount, currency = currency)
    }
}
