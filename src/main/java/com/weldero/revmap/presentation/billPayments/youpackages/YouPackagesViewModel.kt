/*
 * Keeps the selections for an internet package payment: type, product code, account id, price,
 * reference and the loaded package list. It builds a BillRequest from them and runs three calls in
 * viewModelScope, which fetch the package list, fetch the fee and pay. Each call emits
 * Loading(true) and Loading(false) on the single uiState LiveData, then one outcome:
 * PackagesLoaded, FeeLoaded or PaymentSuccess on success, a Retry state that reruns the same call
 * on a network error, or ShowError with the result message. The type field chooses between the
 * type 1 and type 2 use cases and service codes, and it is read again on each retry.
 */
package com.weldero.revmap.presentation.billPayments.youpackages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import request.BillRequest
import com.weldero.core.utility.BaseViewModel
import com.weldero.revmap.data.model.other.YouPackages
import usecase.BillPaymentUseCases
import state.BillUiState
import result.ApiResult
import kotlinx.coroutines.launch

class YouPackagesViewModel(
private val  useCases: BillPaymentUseCases,
):BaseViewModel() {
    private val uiState =
        MutableLiveData<BillUiState>(BillUiState.Idle)
    private  var productCode:String="0"
    private var accountId:String=""
    /**
     * Null until setPrice is called, and in that case buildRequest sends an amount of 0.0.
     */
    private   var price:String?=null
    /**
     * Filled by getYouPackages2 on success, and it can also be set from outside through
     * setYouPackages.
     */
    private var youPackages: YouPackages? = null

    /**
     * Passed as the first positional argument of BillRequest; it stays empty until setReference is
     * called.
     */
    private var reference:String=""
    private var type: Int=1

    fun getUiState(): LiveData<BillUiState> =
        uiState
    fun getProductCode(): String {
        return productCode
    }
    fun setReference(reference: String) {
        this.reference = reference
    }


    fun getAccountId(): String {
        return accountId
    }
    fun setProductCode(productCode: String) {
        this.productCode = productCode
    }
    fun setAccountId(accountId: String) {
        this.accountId = accountId
    }

    fun setPrice(price: String?) {
        this.price = price
    }

    fun setYouPackages(youPackages: YouPackages?) {
        this.youPackages = youPackages
    }

    fun getYouPackages(): YouPackages? {
        return youPackages
    }

    fun getType(): Int {
        return type
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun buildRequest(): BillRequest {
        // Example: type 1 gives service 11, while type 2, 0 or any other value gives 12.
        val service = if (type == 1) {
            11
        }
        else {
            12
        }
        return BillRequest(
            reference,
            BilledKey = productCode,
            PackageCode = accountId,
            Amount = price?.toDouble() ?: 0.0,
            Service = service,
            SourceAccount = getSelectedAccount().accountNumber
        )
    }
    fun getYouInternetFee() {
        viewModelScope.launch {
        postLoading(true)
        // The use case is chosen from type when the coroutine runs, so a retry after setType uses
        // the new type and a request rebuilt from the current fields.
        val result  = if (getType() == 1){
            useCases.getYouInternetFeeType1(buildRequest())
        }
        else {
            useCases.getYouInternetFeeType2(buildRequest())

        }
        postLoading(false)
when(result){
    is ApiResult.Success -> { uiState.value = BillUiState.FeeLoaded(result.data!!)

    }

    is ApiResult.NetworkError ->
        uiState.value= BillUiState.Retry { getYouInternetFee() }

    is ApiResult.ApiError,is ApiResult.FailedTransfer->{
        postError(result.message.toString())
    }

}
        }
    }
    fun getYouPackages2() {
        viewModelScope.launch {
        postLoading(true)
        // This call takes no request, so it does not depend on any stored selection.
        val result=useCases.getYouPackages()
        postLoading(false)
when(result){
    is ApiResult.Success -> {

        // The list is stored before PackagesLoaded is emitted, so later calls to getYouPackages()
        // return it as well.
        setYouPackages(result.data!!)
        uiState.value = BillUiState.PackagesLoaded(getYouPackages()!!)
    }
    is ApiResult.NetworkError -> uiState.value = BillUiState.Retry { getYouPackages2() }

    is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
        postError(result.message.toString())
    }
}
        }
    }
    /**
     * keyReference is captured for the retry lambda, but type is read anew each time the coroutine
     * runs.
     */
    fun payYouInternetBill(keyReference: String) {
        viewModelScope.launch {
        postLoading(true)
        val result=if (getType() == 1){
            useCases.payYouInternetBillType1(keyReference)
        }else {
            useCases.payYouInternetBillType2(keyReference)
        }
        postLoading(false)
        when(result){
            is ApiResult.Success ->  uiState.value = BillUiState.PaymentSuccess(result.data!!)
            is ApiResult.NetworkError -> uiState.value = BillUiState.Retry { payYouInternetBill(keyReference) }
            is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
                postError(result.message.toString())
            }
        }
        }
    }

    /**
     * Shared by all three calls; it sets value directly, relying on viewModelScope running on the
     * main dispatcher.
     */
    private fun postLoading(loading: Boolean){
        uiState.value=  BillUiState.Loading(loading)
    }
    private fun postError(message:String){
        uiState.value =BillUiState.ShowError(message)

    }
}
