/*
 * Runs finance use cases in viewModelScope and publishes each outcome as a BankingServicesUiState
 * through LiveData. Both public calls follow the same order: post Loading(true), await the case,
 * post Loading(false), then map the ApiResult to an error message, a retryable error whose lambda
 * repeats the same call, or a success state. userAccount must be assigned before a payment is
 * made.
 */
package com.weldero.revmap.presentation.financeServices

import accounts.UserAccount
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import com.weldero.utils.AmountUtils
import financecases.FinanceCases
import financemodels.FinanceInstallment
import financemodels.FinanceItem
import kotlinx.coroutines.launch
import paymentmodels.PaymentRequest
import results.ApiResult

class FinanceServicesViewModel(
    private val cases: FinanceCases,
) : BaseViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which
     * payFinanceInstallment would do immediately.
     */
    lateinit var userAccount: UserAccount

    /**
     * Starts as Idle; each later write replaces the whole state, so Loading(false) is overwritten
     * at once by the result state.
     */
    private val mutableState = MutableLiveData<BankingServicesUiState>(BankingServicesUiState.Idle)
    val state: LiveData<BankingServicesUiState> = mutableState

    private fun postLoading(isLoading: Boolean) {
        mutableState.value = BankingServicesUiState.Loading(isLoading)
    }

    private fun postError(message: String) {
        mutableState.value = BankingServicesUiState.Error(message)
    }

    fun getFinanceList(enableLoading: Boolean) {
        viewModelScope.launch {
            postLoading(true)

            val result = cases.fetchFinances(enableLoading)

            postLoading(false)

            when(result) {
                is ApiResult.ApiError, is ApiResult.FailedTransfer ->
                    postError(result.message.toString())
                is ApiResult.NetworkError ->
                    mutableState.value = BankingServicesUiState.RetryableError { getFinanceList(enableLoading) }
                is ApiResult.Success -> {
                    // A null or empty list yields Empty(true); otherwise only the first item
                    // reaches Loaded.
                    val financeList = result.data as List<FinanceItem>?

                    if (financeList.isNullOrEmpty()) mutableState.value = BankingServicesUiState.Empty(true)
                    else mutableState.value = BankingServicesUiState.Loaded(financeList.first())
                }
            }
        }
    }

    fun payFinanceInstallment(item: FinanceInstallment) {
        // Built before launch, so a missing account fails in the caller rather than inside the
        // coroutine.
        val request = PaymentRequest(
            linkId = item.id,
            accountNumber = userAccount.accountNumber.toString(),
            amount = AmountUtils.toMinorUnits(item.amount)
        )

        viewModelScope.launch {
            postLoading(true)

            val result = cases.payInstallment(request)

            postLoading(false)

            when (result) {
                is ApiResult.FailedTransfer, is ApiResult.ApiError -> postError(result.message.toString())
                is ApiResult.NetworkError -> {
                    // The retry lambda keeps the same item, so a retry rebuilds the request and
                    // reads userAccount again.
                    mutableState.value = BankingServicesUiState.RetryableError {
                        payFinanceInstallment(item)
                    }
                }
                is ApiResult.Success -> mutableState.value = BankingServicesUiState.PaymentCompleted
            }
        }
    }
}
