/*
 * Runs voucher requests and reports each outcome as a BankingServicesUiState on one LiveData. Each
 * public call builds a request from its arguments, and for some calls from the mutable fields,
 * then runs the matching RegionModel call in viewModelScope. It then sets Loading(true),
 * Loading(false), and one of Retry, Error or a call-specific success state. On a network error,
 * Retry re-runs the same public method with the same argument, so the fields are read again at
 * that moment. feeConfig must be set before the fee calls, because its account number goes into
 * their requests.
 */
package com.weldero.revmap.presentation.vouchersServices

import account.UserAccount
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import network.ApiResult
import requests.RedeemFeeRequest
import requests.VoucherListRequest
import requests.VoucherRequest
import usecases.RegionModel

class VoucherViewModel(
    private val cases: RegionModel
) : BaseViewModel() {

    /**
     * Starts at Idle so observers see a defined state before any call is made.
     */
    private val _state = MutableLiveData<BankingServicesUiState>(
        BankingServicesUiState.Idle
    )

    val state: LiveData<BankingServicesUiState> get() = _state
    /**
     * This is a default UserAccount until the screen assigns the real one, and createVoucherFee
     * and getRedeemFee read its accountNumber() each time they run.
     */
    var feeConfig: UserAccount = UserAccount()
    var activeOnly: Boolean = false
    /**
     * Both dates go through toString(), so a null date reaches the request as the text "null".
     */
    var dateFrom: String? = null
    var toDate: String? = null
    var voucherName: String? = null


    private fun postError(message: String) {
        _state.postValue(BankingServicesUiState.Error(message))
    }

    // Hands the failed call to the UI so it can be run again
    private fun postRetry(action: () -> Unit) {
        _state.postValue(BankingServicesUiState.Retry { action() })
    }

    private fun postLoading(isLoading: Boolean) {
        // This uses setValue, so the flag applies at once, which needs the main thread; it is only
        // called inside viewModelScope coroutines, which run there.
        _state.value = BankingServicesUiState.Loading(isLoading)
    }

    fun createVoucherCommit(generateVoucherAmount: String?) {

        // The argument is sent as keyReference, not as amount, and a null value becomes the text
        // "null".
        val data = VoucherRequest(
            keyReference = generateVoucherAmount.toString()
        )
        viewModelScope.launch {
            postLoading(true)
            val response = cases.createVoucher(data)
            // Loading(false) is set directly while the outcome is posted, so observers see the
            // flag drop before the result arrives.
            postLoading(false)
            when (response) {
                is ApiResult.NetworkError -> {
                    postRetry { createVoucherCommit(generateVoucherAmount) }
                }

                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
                    // ApiError and FailedTransfer are handled alike, and a null message reaches
                    // the UI as the text "null".
                    postError(response.message.toString())
                }

                is ApiResult.Success -> _state.postValue(
                    BankingServicesUiState.CreateVoucherSuccess(response.data)
                )
            }
        }
    }

    fun createVoucherFee(amount: String) {
        val data = VoucherRequest(
            amount = amount,
            accountNumber = feeConfig.accountNumber().toString()
        )
        viewModelScope.launch {
            postLoading(true)
            val response = cases.createVoucherFee(data)
            postLoading(false)
            when (response) {
                is ApiResult.NetworkError -> {
                    postRetry { createVoucherFee(amount) }
                }

                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
                    postError(response.message.toString())
                }

                is ApiResult.Success -> _state.postValue(
                    BankingServicesUiState.CreateFeeSuccess(response.data)
                )
            }
        }
    }

    fun getRedeemFee(voucherId: String) {
        val data = RedeemFeeRequest(
            voucherReference = voucherId,
            keyReference = feeConfig.accountNumber().toString()
        )
        viewModelScope.launch {
            postLoading(true)
            val response = cases.redeemFee(data)
            postLoading(false)
            when (response) {
                is ApiResult.NetworkError -> {
                    postRetry { getRedeemFee(voucherId) }
                }

                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
                    postError(response.message.toString())
                }

                is ApiResult.Success -> _state.postValue(
                    BankingServicesUiState.RedeemFeeSuccess(response.data)
                )
            }
        }
    }

    fun getVoucherList() {
        val data = VoucherListRequest(
            dateFrom = dateFrom.toString(),
            dateTo = toDate.toString(),
            status = activeOnly
        )
        viewModelScope.launch {
            postLoading(true)
            val response = cases.fetchVoucherList(data)
            postLoading(false)
            when (response) {
                is ApiResult.NetworkError -> {
                    // Retry calls getVoucherList() again, so it uses the date and status fields as
                    // they are when the user retries.
                    postRetry { getVoucherList() }
                }

                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
                    postError(response.message.toString())
                }

                is ApiResult.Success -> _state.postValue(
                    BankingServicesUiState.VoucherListSuccess(response.data)
                )
            }
        }
    }

    fun redeemVoucherCommit(keyReference: String) {
        val data = VoucherRequest(
            keyReference = keyReference
        )
        viewModelScope.launch {
            postLoading(true)
            val response = cases.redeemVoucher(data)
            postLoading(false)
            // On success only the reference is kept, and if data is null the state carries the
            // text "null".
            when (response) {
                is ApiResult.NetworkError -> {
                    postRetry { redeemVoucherCommit(keyReference) }
                }

                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
                    postError(response.message.toString())
                }

                is ApiResult.Success -> _state.postValue(
                    BankingServicesUiState.RedeemVoucherSuccess(response.data?.reference().toString())
                )
            }
        }
    }
}
