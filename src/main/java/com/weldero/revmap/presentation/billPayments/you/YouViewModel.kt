/*
 * Holds the amount, product code and payment type that a screen sets for a bill payment. It turns
 * them into a BillRequest and runs the commission lookup and the payment confirmation in
 * viewModelScope. Each call emits Loading(true), then Loading(false), then one outcome on the
 * single uiState LiveData: FeeLoaded or PaymentSuccess on success, a Retry state holding a lambda
 * that repeats the call on a network error, or ShowError with the result message. The setters must
 * run before getYouCommission, since the request is built from the stored fields when the
 * coroutine runs.
 */
package com.weldero.revmap.presentation.billPayments.you

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import request.BillRequest
import com.weldero.core.utility.BaseViewModel
import usecase.BillPaymentUseCases
import state.BillUiState
import result.ApiResult
import kotlinx.coroutines.launch

class YouViewModel(
    private val useCases: BillPaymentUseCases,
) : BaseViewModel() {
    /**
     * Single channel for every state, starting at Idle; it is written with value, which works here
     * because viewModelScope runs on the main dispatcher.
     */
    private val uiState = MutableLiveData<BillUiState>(BillUiState.Idle)

    /**
     * With these defaults, a request built before any setter runs carries amount 0, product code
     * "0" and payment type 1.
     */
    private var amount: String = "0"
    private var productCode: String = "0"
    private var paymentType: Int = 1

    fun getUiState(): LiveData<BillUiState> = uiState

    fun getAmount(): String {
        return amount
    }

    fun setAmount(amount: String) {
        this.amount = amount
    }

    fun getProductCode(): String {
        return productCode
    }

    fun setProductCode(productCode: String) {
        this.productCode = productCode
    }

    fun getPaymentType(): Int {
        return paymentType
    }

    fun setPaymentType(paymentType: Int) {
        this.paymentType = paymentType
    }

    fun buildRequest(): BillRequest {
        // An empty amount, or one that is no number, is sent as 0.
        val amt = if (amount.isNotEmpty()) amount else "0"
        // Service code sent with the request depends on the payment type
        val service = when (paymentType) {
            // Example: paymentType 2 gives service 22, while any value other than 1 or 2, such as
            // 0 or 5, falls through to 27.
            1 -> 2
            2 -> 22
            else -> 27
        }.toInt()
        // SourceAccount comes from getSelectedAccount() in BaseViewModel, and BilledKey is the
        // stored product code as it is, with no default for an empty string.
        return BillRequest(
            Amount = amt.toDoubleOrNull() ?: 0.0,
            BilledKey = productCode,
            Service = service,
            SourceAccount = getSelectedAccount().accountNumber,
        )
    }

    /**
     * The argument picks which use case runs, while the service code inside the request comes from
     * the stored paymentType field through buildRequest.
     */
    fun getYouCommission(paymentType: Int) {
        viewModelScope.launch {
            postLoading(true)
            val result = when (paymentType) {
                1 -> useCases.getYouCommissionType1(buildRequest())
                2 -> useCases.getYouCommissionType2(buildRequest())
                else -> useCases.getYouCommissionOtherType(buildRequest())
            }
            // Loading is switched off before the outcome state is set, so the outcome is the last
            // value observers receive.
            postLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    uiState.value = BillUiState.FeeLoaded(result.data!!)
                }

                is ApiResult.NetworkError -> {
                    // The retry lambda calls buildRequest again, so it sends whatever amount and
                    // product code are stored when the retry runs.
                    uiState.value = BillUiState.Retry {
                        getYouCommission(paymentType)
                    }
                }

                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
                    postError(result.message.toString())
                }
            }
        }
    }

    /**
     * No request is built here; only keyReference reaches the use case, and paymentType chooses
     * which one.
     */
    fun confirmPayment(paymentType: Int, keyReference: String) {
        viewModelScope.launch {
            postLoading(true)
            val result = when (paymentType) {
                1 -> useCases.confirmYouPaymentType1(keyReference)
                2 -> useCases.confirmYouPaymentType2(keyReference)
                else -> useCases.confirmYouPaymentOtherType(keyReference)
            }
            postLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    uiState.value = BillUiState.PaymentSuccess(result.data!!)
                }

                is ApiResult.NetworkError -> {

                    // The retry repeats the call with the same paymentType and keyReference
                    // captured here.
                    uiState.value = BillUiState.Retry { confirmPayment(paymentType, keyReference) }

                }

                is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
                    postError(result.message.toString())
                }
            }
        }
    }


    private fun postLoading(loading: Boolean) {
        uiState.value = BillUiState.Loading(loading)
    }

    private fun postError(message: String) {
        uiState.value = BillUiState.ShowError(message)
    }


}
