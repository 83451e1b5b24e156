/*
 * Drives the add-account screen. It loads region branches, fetches a commission and submits the
 * new account, each in a coroutine in viewModelScope. The screen sets the mutable input fields
 * first, and each call reads them only when it runs. Every call posts Loading(true), waits for the
 * use case, posts Loading(false) and then one result state on the single state LiveData, so
 * observers see the outcome in that order. Network errors become a Retry state that wraps the same
 * call, while API and transfer failures become Error with the response message.
 */
package com.weldero.ui.bankingservices.addaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import account.UserAccount
import banking.FetchCommissionRequest
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import network.ApiResult
import selection.AccountModel
import selection.RegionModel
import transfer.KeyedTransferRequest
import usecases.BankingServicesCases
import usecases.CommonCases

// ================= VIEW MODEL (Business Logic Only) =================
class AddAccountViewModel(
    private val commonCases: CommonCases,
    private val cases: BankingServicesCases,
) : BaseViewModel() {

    var selectedRegion: RegionModel? = null
    var selectedAccount2: AccountModel? = null
    var type: Int = 1
    var currency: String = "YER"
    /**
     * Must be assigned before postAddAccount runs; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestKe: String
    /**
     * Must be assigned before fetchCommission runs, because its request reads this account's
     * number.
     */
    lateinit var chargeAccount: UserAccount

    /**
     * Starts as Idle. One LiveData carries every outcome, so each new value replaces the previous
     * one and an observer that subscribes late sees only the latest.
     */
    private val _state = MutableLiveData<FinanceRequestState>(FinanceRequestState.Idle)
    val state: LiveData<FinanceRequestState> = _state

    private fun postLoading(loading: Boolean) {
        _state.value = FinanceRequestState.Loading(loading)
    }

    fun fetchCommission() {
        val accountNumber = selectedAccount2?.accountNumber

        val params = FetchCommissionRequest(
            type = type,
            amount = accountNumber.toString(),
            uiCashAccount = chargeAccount.accountNumber?.toLong(),
            currency = currency,
            cashAccount = selectedRegion?.id.toString()
        )

        viewModelScope.launch {
            postLoading(true)

            val response = cases.fetchCommission(params)

            postLoading(false)

            _state.value = when (response) {

                is ApiResult.Success -> {
                    FinanceRequestState.CommissionLoaded(response.data)
                }

                is ApiResult.NetworkError -> {
                    // The retry lambda calls fetchCommission again, so it rebuilds the request
                    // from whatever the fields hold at that moment, not from the failed request.
                    FinanceRequestState.Retry { fetchCommission() }
                }

                is ApiResult.ApiError,
                is ApiResult.FailedTransfer -> {
                    FinanceRequestState.Error(response.message.toString())
                }
            }
        }
    }

    fun getRegion() {
        viewModelScope.launch {
            postLoading(true)
            val result = commonCases.getRegionBranches()

            postLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    // The non-null assertion throws if a successful result carries null data.
                    _state.value = FinanceRequestState.RegionLoaded(result.data!!)
                }

                is ApiResult.ApiError,
                is ApiResult.FailedTransfer -> {
                    _state.value = FinanceRequestState.Error(result.message.toString())
                }

                is ApiResult.NetworkError -> {
                    _state.value = FinanceRequestState.Retry { getRegion() }
                }
            }
        }
    }

    fun postAddAccount() {
        val params = KeyedTransferRequest(
            key = requestKe
        )
        viewModelScope.launch {
            postLoading(true)

            val response = cases.addAccount(params)

            postLoading(false)

            _state.value = when (response) {

                is ApiResult.Success -> {
                    FinanceRequestState.AddAccountSuccess(response.data)
                }

                is ApiResult.NetworkError -> {
                    FinanceRequestState.Retry { postAddAccount() }
                }

                is ApiResult.ApiError,
                is ApiResult.FailedTransfer -> {
                    FinanceRequestState.Error(response.message.toString())
                }
            }
        }
    }
}
