/*
 * Runs the prepaid card issuance screen's requests and reports every outcome through one LiveData
 * state stream. The screen first fills the public fields (names, codes, option id, selected card
 * and account). The fee methods then read those fields to build their requests. Each request
 * method sets Loading(true), waits for a use case inside viewModelScope, and sets Loading(false).
 * It then maps the ApiResult to a success state or to ShowError. A NetworkError instead yields a
 * Retry state whose lambda repeats the request.
 */
package com.weldero.ui.cardservices.mastercardprepaid.cardissuance

import accounts.AccountModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cards.CardModel
import com.weldero.core.utility.BaseViewModel
import common.CommonCases
import kotlinx.coroutines.launch
import network.ApiResult
import prepaid.AgilePrepaidUseCase
import request.AccountRequest
import request.FeeRequest
import com.weldero.domain.usecase.LocalCases

class CardIssuanceViewModel(
    private val agilePrepaidUseCase: AgilePrepaidUseCase,
    private val commonRepository: CommonCases,
    private val userCases: LocalCases,
) : BaseViewModel() {

    val cardOptionList = arrayListOf<CardModel>()
    val cardOptionsCache = arrayListOf<CardModel>()
    var cardHolderName: String = ""
    var cardHolderEmail: String = ""
    var currencyCode: String = ""
    var cardProductCode: String = ""
    var promoCode: String = ""
    /**
     * Read by the fee retries when a Retry runs, so changing it after a failure changes which fee
     * request is repeated.
     */
    var isNewCardOrder: Boolean = true
    /**
     * Sent as the last shared FeeRequest field; it stays "0" until the screen assigns an option.
     */
    var cardOptionId: String = "0"
    var isPlasticCard: Boolean = false
    /**
     * Only getIssuancePlasticCardFee sends this and isPlasticCard; the standard fee request leaves
     * them out.
     */
    var plasticCardOption: String? = null
    var cardNumber: String = ""
    /**
     * Must be assigned before either fee method runs, because both read it while building the
     * payload, before any coroutine starts.
     */
    lateinit var selectedCardModel: CardModel
    var selectedAccount3: AccountModel? = null
    /**
     * Starts as Idle; LiveData keeps only the latest value, so an observer that starts late sees
     * just the most recent state.
     */
    private val _uiState = MutableLiveData<EcommerceUiState>(EcommerceUiState.Idle)
    val uiState: LiveData<EcommerceUiState>
        get() = _uiState

    /**
     * Each request sets Loading(true) and later Loading(false); the outcome state is set straight
     * after and replaces Loading(false) as the held value.
     */
    private fun postLoading(isLoading: Boolean) {
        _uiState.value = EcommerceUiState.Loading(isLoading)
    }

    private fun postError(message: String) {
        _uiState.value = EcommerceUiState.ShowError(message)
    }

    /**
     * The customer id comes from the stored user and is turned into a string before the lookup.
     */
    fun getUserInfo() {
        viewModelScope.launch {
            postLoading(true)
            val response = userCases.getUserInfo(
                preferencesHelper.user.customerId.toString(),
            )
            postLoading(false)
            // A null response only clears loading; no error state is posted, so the screen shows
            // nothing new.
            if (response != null) {
                _uiState.value = EcommerceUiState.ShowDashboardDetails(response)
            }
        }
    }

    /**
     * isNew chooses between issuing a first card and reissuing one; both take the same request.
     */
    fun createIssuanceCard(isNew: Boolean) {
        viewModelScope.launch {
            postLoading(true)
            // cardNumber is read when the coroutine runs, so it must be set before this call.
            val payload = AccountRequest(accountNumber = cardNumber)
            val result = if (isNew) {
                agilePrepaidUseCase.issueNewCard(payload)
            } else {
                agilePrepaidUseCase.reissueCard(payload)
            }
            postLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    _uiState.value = EcommerceUiState.ShowCardIssued(result.data!!)
                }
                is ApiResult.ApiError -> {
                    postError(result.message!!)
                }
                is ApiResult.FailedTransfer -> {
                    postError(result.message!!)
                }
                is ApiResult.NetworkError -> {
                    // The lambda captures isNew, so a retry repeats the same choice of issue or
                    // reissue.
                    _uiState.value = EcommerceUiState.Retry {
                        createIssuanceCard(isNew)
                    }
                }
            }
        }
    }

    fun getAllBranches() {
        viewModelScope.launch {
            postLoading(true)
            val response = commonRepository.getAllBranches()
            postLoading(false)
            when (response) {
                is ApiResult.Success -> {
                    // Unlike the other Success branches, the data is passed through as it is,
                    // without a non-null assertion.
                    _uiState.value = EcommerceUiState.Success(response.data)
                }
                is ApiResult.ApiError -> {
                    postError(response.message!!)
                }
                is ApiResult.FailedTransfer -> {
                    postError(response.message!!)
                }
                is ApiResult.NetworkError -> {
                    _uiState.value = EcommerceUiState.Retry {
                        getAllBranches()
                    }
                }
            }
        }
    }

    fun getCardOptions() {
        viewModelScope.launch {
            postLoading(true)
            val response = agilePrepaidUseCase.getCardOptions()
            postLoading(false)
            when (response) {
                is ApiResult.Success -> {
                    _uiState.value = EcommerceUiState.ShowCardOptions(response.data!!)
                }
                is ApiResult.ApiError -> {
                    postError(response.message!!)
                }
                is ApiResult.FailedTransfer -> {
                    postError(response.message!!)
                }
                is ApiResult.NetworkError -> {
                    _uiState.value = EcommerceUiState.Retry {
                        getCardOptions()
                    }
                }
            }
        }
    }

    fun getIssuanceCardFee() {
        // The payload is built before the coroutine starts, so it uses the field values at call
        // time. For example, if isNewCardOrder is false, a failed standard fee request is retried
        // as a plastic fee request.
        val payload = FeeRequest(
            selectedCardModel.cardTypeCode ?: "",
            currencyCode,
            cardProductCode,
            "${selectedAccount3?.pan}",
            selectedAccount.accountNumber,
            selectedCardModel.productCode ?: "",
            cardOptionId,
        )
        viewModelScope.launch {
            postLoading(true)
            val response =  agilePrepaidUseCase.getIssuanceCardFee(payload)
            postLoading(false)
            when (response) {
                is ApiResult.Success -> {
                    // The standard fee goes to ShowIssuanceFee, while the plastic fee goes to
                    // ShowFee, so the screen can tell which request answered.
                    _uiState.value = EcommerceUiState.ShowIssuanceFee(response.data!!)
                }
                is ApiResult.FailedTransfer -> {
                    postError(response.message!!)
                }
                is ApiResult.ApiError -> {
                    postError(response.message!!)
                }
                is ApiResult.NetworkError -> {
                    // The order type is checked when the retry runs, not when it is offered
                    _uiState.value = EcommerceUiState.Retry {
                        if (isNewCardOrder) {
                            getIssuanceCardFee()
                        } else {
                            getIssuancePlasticCardFee()
                        }
                    }
                }
            }

        }
    }

    fun getIssuancePlasticCardFee() {
        // Same seven values, in the same order, as getIssuanceCardFee, followed by the two
        // plastic-card values.
        val payload = FeeRequest(
            selectedCardModel.cardTypeCode ?: "",
            currencyCode,
            cardProductCode,
            "${selectedAccount3?.pan}",
            selectedAccount.accountNumber,
            selectedCardModel.productCode ?: "",
            cardOptionId,
            isPlasticCard,
            plasticCardOption,
        )
        viewModelScope.launch {
            postLoading(true)
            val response =  agilePrepaidUseCase.getIssuancePlasticCardFee(payload)
            postLoading(false)
            when (response) {
                is ApiResult.Success -> {
                    _uiState.value = EcommerceUiState.ShowFee(response.data!!)
                }
                is ApiResult.FailedTransfer -> {
                    postError(response.message!!)
                }
                is ApiResult.ApiError -> {
                    postError(response.message!!)
                }
                is ApiResult.NetworkError -> {
                    // The order type is checked when the retry runs, not when it is offered
                    _uiState.value = EcommerceUiState.Retry {
                        if (isNewCardOrder) {
                            getIssuanceCardFee()
                        } else {
                            getIssuancePlasticCardFee()
                        }
                    }
                }
            }

        }
    }
}
