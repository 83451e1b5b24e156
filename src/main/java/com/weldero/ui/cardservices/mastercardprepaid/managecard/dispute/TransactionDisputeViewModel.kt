/*
 * Runs the dispute flow for a prepaid card transaction or top-up. The UI fills the public fields,
 * then calls one of the request methods. Each method builds its request from those fields and from
 * selectedAccount, calls AgilePrepaidUseCase inside viewModelScope and publishes the outcome on
 * state. Every call emits Loading(true) and Loading(false) around the use-case call, then a result
 * state, an error message, or a Retry whose lambda reruns the same method. A retry rebuilds the
 * request from the fields as they are then, so edits made after a network failure are what get
 * sent.
 */
package com.weldero.ui.cardservices.mastercardprepaid.managecard.dispute

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import requests.AmountModel
import requests.CreateTopUpDisputeRequest
import requests.CreateTransactionDisputeRequest
import requests.TransactionCardAmountRequest
import com.weldero.core.utility.BaseViewModel
import models.CardListModel
import models.CardModel
import models.DisputeDetailsModel
import models.DisputeStatusModel
import models.FeeModel
import models.TransactionAmountModel
import kotlinx.coroutines.launch
import usecases.AgilePrepaidUseCase
import results.ApiResult

/**
 * Holds dispute input across calls and reports each outcome as an EcommerceUiState through one
 * LiveData stream.
 */
class TransactionDisputeViewModel(private val useCase: AgilePrepaidUseCase) :
    BaseViewModel() {

    /**
     * The flag is carried inside the state, so the same state type both shows and hides the
     * indicator.
     */
    private fun setLoading(isLoading: Boolean) {
        mutableState.value = EcommerceUiState.Loading(isLoading)
    }

    /**
     * Replaces any earlier state with the message, so observers see an error in place of a result.
     */
    private fun showError(message: String) {
        mutableState.value = EcommerceUiState.ShowError(message)
    }

    /****************************Class level variables***********************/

    lateinit var selectedCardModel: CardModel                                       // used to store selected card details
    /**
     * Must be set before createTopUpDispute, because that method reads its amount and currency
     * through non-null assertions.
     */
    var selectedFee: FeeModel? = null                                               // used to store selected fee details
    /**
     * Read by transactionCardAmount and both create methods when they build their requests; an
     * empty value is sent as is.
     */
    var transactionId: String = ""                                    // used to store transaction id

    /**
     * Kept as raw text; it is parsed only inside createTransactionDispute.
     */
    var amount: String = ""                                           // stores amount added by the user
    var notes = ""                                              // stores notes added by the user
    var reason: String = ""                                           // stores reason added by the user
    var details: String = ""                                          // stores details added by the user
    /**
     * Passed unchanged as the disputeType of a transaction dispute; it stays 1 unless the UI
     * changes it.
     */
    var disputeType: Int = 1

    private var lastMessage = ""
    var enabled = true

    // state variables
    private val mutableState = MutableLiveData<EcommerceUiState>(EcommerceUiState.Idle)
    /**
     * Read-only view of mutableState, which starts as Idle.
     */
    val state: LiveData<EcommerceUiState>
        get() = mutableState

    /**
     * The request is built before the coroutine starts, so it captures selectedAccount and
     * transactionId as they are at call time.
     */
    fun transactionCardAmount() {
        val transactionCardAmountRequest = TransactionCardAmountRequest(
            accountNumber = selectedAccount.accountNumber,
            transactionId = transactionId
        )
        // On the main dispatcher used by viewModelScope, each state set below reaches observers in
        // order: Loading(true), Loading(false), then the outcome.
        viewModelScope.launch {
            setLoading(true)
            val apiResult = useCase.transactionCardAmount(transactionCardAmountRequest)
            setLoading(false)
            when (apiResult) {
                is ApiResult.Success -> {
                    val data = apiResult.data as TransactionAmountModel?
                    mutableState.value = data?.let { EcommerceUiState.ShowTransactionAmount(it) }
                }
                is ApiResult.ApiError -> {
                    showError(apiResult.message!!)
                }
                is ApiResult.FailedTransfer -> {
                    showError(apiResult.message!!)
                }
                is ApiResult.NetworkError -> {
                    // The Retry lambda calls this method again rather than reusing the old
                    // request, so the current field values are read afresh.
                    mutableState.value = EcommerceUiState.Retry {
                        transactionCardAmount()
                    }
                }
            }
        }
    }

    /**
     * All fields are read when this method is called; selectedCardModel must already be assigned
     * or the lateinit access throws.
     */
    fun createTopUpDispute() {
        val createTopUpDisputeRequest = CreateTopUpDisputeRequest(
            cardId = selectedCardModel.cardId,
            transactionId = transactionId,
            accountNumber = selectedAccount.accountNumber,
            currency = selectedAccount.currency,
            amount = AmountModel(
                selectedFee!!.amount.value.toDouble(),
                selectedFee!!.amount.quantity.toInt()
            ),
            feeCurrency = selectedFee!!.currency,
            notes = notes
        )
        viewModelScope.launch {
            setLoading(true)
            val apiResult = useCase.createTopUpDispute(createTopUpDisputeRequest)
            setLoading(false)
            when (apiResult) {
                is ApiResult.Success -> {
                    // A top-up dispute reports ShowFee rather than Success, so observers can tell
                    // it apart from a transaction dispute.
                    mutableState.value =
                        EcommerceUiState.ShowFee
                }
                is ApiResult.ApiError -> {
                    showError(apiResult.message!!)
                }
                is ApiResult.FailedTransfer -> {
                    showError(apiResult.message!!)
                }
                is ApiResult.NetworkError -> {
                    mutableState.value = EcommerceUiState.Retry {
                        createTopUpDispute()
                    }
                }
            }
        }
    }

    /**
     * The amount field must parse as a number: "12.5" becomes AmountModel(12.5, 1). Otherwise,
     * as with the default empty string, no request is sent.
     */
    fun createTransactionDispute() {
        val parsedAmount = amount.toDoubleOrNull() ?: return
        // Unlike the top-up request, the quantity here is always 1 and no account or currency
        // fields are sent.
        val createTransactionDisputeRequest = CreateTransactionDisputeRequest(
            cardId = selectedCardModel.cardId,
            transactionId = transactionId,
            notes = notes,
            reason = reason,
            disputeType = disputeType,
            details = details,
            amount = AmountModel(
                parsedAmount, 1
            )
        )
        viewModelScope.launch {
            setLoading(true)
            val apiResult = useCase.createTransactionDispute(createTransactionDisputeRequest)
            setLoading(false)
            when (apiResult) {
                is ApiResult.Success -> {
                    // This is the only method that emits Success.
                    mutableState.value =
                        EcommerceUiState.Success
                }
                is ApiResult.ApiError -> {
                    showError(apiResult.message!!)
                }
                is ApiResult.FailedTransfer -> {

                    showError(apiResult.message!!)
                }
                is ApiResult.NetworkError -> {
                    mutableState.value = EcommerceUiState.Retry {
                        createTransactionDispute()
                    }
                }
            }
        }
    }

    fun fetchCards() {
        // Cleared right away, before the request starts, so it is false even if the fetch later
        // fails.
        preferencesHelper.isRefreshing = false
        viewModelScope.launch {
            setLoading(true)
            val apiResult = useCase.fetchCards()
            setLoading(false)
            when (apiResult) {
                is ApiResult.Success -> {
                    // The cast is non-null here, unlike the nullable casts used for dispute
                    // details and status.
                    val data: CardListModel = apiResult.data as CardListModel
                    mutableState.value = EcommerceUiState.ShowCards(data)
                }
                is ApiResult.ApiError -> {
                    showError(apiResult.message!!)
                }
                is ApiResult.FailedTransfer -> {
                    showError(apiResult.message!!)
                }
                is ApiResult.NetworkError -> {
                    mutableState.value = EcommerceUiState.Retry {
                        fetchCards()
                    }
                }
            }
        }
    }


    /**
     * disputeId is passed straight through and captured by the Retry lambda, so a retry asks for
     * the same dispute.
     */
    fun getDisputeDetails(disputeId: String) {
        viewModelScope.launch {
            setLoading(true)
            val apiResult = useCase.getDisputeDetails(disputeId)
            setLoading(false)
            when (apiResult) {
                is ApiResult.Success -> {
                    mutableState.value =
                        EcommerceUiState.ShowDisputeDetails(apiResult.data as DisputeDetailsModel?)
                }
                else -> {
                    // This nested when reacts to the three failure kinds; its empty else is only
                    // reached by Success, which the outer branch has already handled.
                    when (apiResult) {
                        is ApiResult.ApiError -> {
                            showError(apiResult.message!!)
                        }
                        is ApiResult.FailedTransfer -> {

                            showError(apiResult.message!!)
                        }
                        is ApiResult.NetworkError -> {
                            mutableState.value = EcommerceUiState.Retry {
                                getDisputeDetails(disputeId)
                            }
                        }
                        else -> {}
                    }
                }

            }
        }
    }


    /**
     * Takes no input, so a retry repeats exactly the same call.
     */
    fun getDisputeSatusList() {
        viewModelScope.launch {
            setLoading(true)
            val apiResult = useCase.getDisputeStatusList()
            setLoading(false)
            when (apiResult) {
                is ApiResult.Success -> {
                    // A null body is passed on as ShowDisputeStatus(null), leaving it to the
                    // observer to handle the missing data.
                    mutableState.value =
                        EcommerceUiState.ShowDisputeStatus(apiResult.data as DisputeStatusModel?)
                }
                else -> {
                    when (apiResult) {
                        is ApiResult.ApiError -> {
                            showError(apiResult.message!!)
                        }
                        is ApiResult.FailedTransfer -> {
                            showError(apiResult.message!!)
                        }
                        is ApiResult.NetworkError -> {
                            mutableState.value = EcommerceUiState.Retry {
                                getDisputeSatusList()
                            }
                        }
                        else -> {}
                    }
                }

            }
        }
    }
}
