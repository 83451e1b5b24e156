/*
 * Runs four money-transfer flows for a banking screen and reports their progress and outcome
 * through one LiveData of BankingServicesUiState. Callers first assign the note, accounts or key
 * reference, then call one of the send methods. Each method launches a coroutine in
 * viewModelScope, sets Loading(true), awaits a BankingServicesCases call, sets Loading(false), and
 * maps the ApiResult to a state. The two Commotion flows send a TransferRequest built from the
 * account fields and end in Commotion. The two doTransfer flows send a KeyedTransferRequest and
 * end in Receipt, while errors become ShowError and network errors become Retry.
 */
package com.weldero.ui.bankingservices

import accounts.UserAccount
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import results.ApiResult
import transfers.KeyedTransferRequest
import transfers.TransferRequest
import usecases.BankingServicesCases

class BankingServicesViewModel(
    private val bankingServicesCases: BankingServicesCases
) : BaseViewModel() {

    /**
     * Read-only view of _uiState for observers, so only this class can publish states.
     */
    val uiState: LiveData<BankingServicesUiState>
        get() = _uiState
    /**
     * Only this input has a default; reading any of the lateinit fields below before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    var transferNote: String = ""
    lateinit var senderAccount: UserAccount
    lateinit var receiverAccount: UserAccount
    lateinit var keyReference: String
    lateinit var toOtherAccount: String
    /**
     * Starts at ButIdle, so an observer that attaches before any transfer receives that state.
     */
    private val _uiState = MutableLiveData<BankingServicesUiState>(BankingServicesUiState.ButIdle)
    /**
     * postValue delivers on the main thread later, and if several posts arrive before delivery
     * only the last one reaches observers.
     */
    private fun postError(text: String) {
        _uiState.postValue(BankingServicesUiState.ShowError(text))
    }

    private fun postLoading(state: Boolean) {
        // Setting value directly must happen on the main thread, and viewModelScope runs on the
        // main dispatcher by default, so the calls inside launch satisfy this.
        _uiState.value = BankingServicesUiState.Loading(state)
    }

    fun transferToOtherCommotion() {
        viewModelScope.launch {
            postLoading(true)
            // Building the request inside the coroutine means a Retry rerun picks up the current
            // note and accounts.
            val transferRequest = createOtherRequest()
            val result = bankingServicesCases.sendOtherCommotion(transferRequest)
            postLoading(false)
            when (result) {
                is ApiResult.ApiError -> {
                    postError(result.message().toString())
                }

                is ApiResult.FailedTransfer -> {
                    postError(result.message().toString())
                }

                is ApiResult.NetworkError -> {
                    // The retry lambda calls this same method again, which repeats the whole
                    // loading cycle and rebuilds the request.
                    _uiState.postValue(
                        BankingServicesUiState.Retry {
                            transferToOtherCommotion()
                        }
                    )
                }

                is ApiResult.Success -> {
                    _uiState.postValue(BankingServicesUiState.Commotion(result.receipt()))
                }
            }
        }
    }

    fun createOtherRequest(): TransferRequest {
        // Arguments go in the order note, destination, then sender account number as text,
        // matching createOwnRequest.
        return TransferRequest(transferNote, toOtherAccount, senderAccount.accountNumber.toString())
    }

    fun transferToOwnAccountCommotion() {
        viewModelScope.launch {
            postLoading(true)
            val request = createOwnRequest()
            val result = bankingServicesCases.sendOwnCommotion(request)
            postLoading(false)
            when (result) {
                is ApiResult.ApiError -> {
                    postError(result.message().toString())
                }

                is ApiResult.FailedTransfer -> {
                    postError(result.message().toString())
                }

                is ApiResult.NetworkError -> {
                    _uiState.postValue(BankingServicesUiState.Retry { transferToOwnAccountCommotion() })
                }

                is ApiResult.Success -> {
                    _uiState.postValue(BankingServicesUiState.Commotion(result.receipt()))
                }
            }
        }
    }

    fun createOwnRequest(): TransferRequest {
        val request = TransferRequest(
            transferNote,
            receiverAccount.accountNumber.toString(),
            senderAccount.accountNumber.toString()
        )
        return request
    }

    fun doTransferToOthers() {
        // The request is built before launch, so an unassigned keyReference throws at call time,
        // and each Retry rerun reads keyReference again.
        val r = KeyedTransferRequest(keyReference)
        viewModelScope.launch {
            postLoading(true)
            val result = bankingServicesCases.sendToOthers(r)
            postLoading(false)
            when (result) {
                is ApiResult.ApiError -> {
                    postError(result.message().toString())
                }

                is ApiResult.FailedTransfer -> {
                    postError(result.message().toString())
                }

                is ApiResult.NetworkError -> {
                    _uiState.postValue(BankingServicesUiState.Retry { doTransferToOthers() })
                }

                is ApiResult.Success -> {
                    // Unlike the Commotion flows, a successful keyed transfer yields Receipt.
                    _uiState.postValue(BankingServicesUiState.Receipt(result.receipt()))
                }
            }
        }
    }

    fun doTransferToOwn() {
        val r = KeyedTransferRequest(keyReference)
        viewModelScope.launch {
            postLoading(true)
            val result = bankingServicesCases.sendToOwn(r)
            postLoading(false)
            when (result) {
                is ApiResult.ApiError -> {
                    postError(result.message().toString())
                }

                is ApiResult.FailedTransfer -> {
                    postError(result.message().toString())
                }

                is ApiResult.NetworkError -> {
                    _uiState.postValue(BankingServicesUiState.Retry { doTransferToOwn() })
                }

                is ApiResult.Success -> {
                    _uiState.postValue(BankingServicesUiState.Receipt(result.receipt()))
                }
            }
        }
    }
}
