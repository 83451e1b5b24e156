/*
 * Holds the form values for a finance request and runs its server calls, turning each result into
 * a FinanceRequestState passed to stateLiveData. Each public method launches in viewModelScope and
 * sends Loading(true), awaits one CommonCases or FinanceCases call, then sends Loading(false)
 * before the result state. A NetworkError state carries a lambda that calls the same method again
 * with the same arguments, so a retry reads the form fields as they are at that moment. The screen
 * must assign userAccount before getProductList or getFinancesFees runs, because reading an
 * unassigned lateinit property throws.
 */
package com.weldero.revmap.presentation.financeServices.financeRequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import com.weldero.utils.NumberUtils.toSafeInt
import com.weldero.utils.NumberUtils.toSafeLong
import eb.RequestType
import ha.ActivityTypeBody
import ha.ProductListBody
import ia.ActivityModel
import ia.CategoryModel
import ia.CollateralModel
import ia.GuarantorModel
import ia.ProductModel
import ia.RegionModel
import ca.FinanceRequestBody
import ca.FinanceRequestKeyBody
import na.FinanceCases
import r8.UserAccount
import x9.CommonCases
import z8.ApiResult
import kotlinx.coroutines.launch

internal class FinanceRequestViewModel(
    private val commonCases: CommonCases,
    private val cases: FinanceCases
) : BaseViewModel() {

    // region Variables
    var productCode: String? = null
    /**
     * Form fields written by the screen and read only when a request body is built, so a change
     * takes effect on the next call or retry.
     */
    var product: ProductModel? = null
    /**
     * Compared with RequestType.INTERESTED.value in buildRequest; any other value, including the
     * default 0 unless it equals INTERESTED, builds the full product request.
     */
    var requestType: Int = 0
    var referenceNumber: String? = null
    var accountNumber: String? = null
    var region: RegionModel? = null
    var category: CategoryModel? = null
    var guarantor: GuarantorModel? = null
    var activity: ActivityModel? = null
    var collateral: CollateralModel? = null
    var description: String? = null
    var purpose: String? = null
    var currency: String? = null
    var notes: String? = null
    /**
     * amount and term are kept as text and converted with toSafeLong only when a body is built.
     */
    var amount: String? = null
    var term: String? = null
    //endregion

    lateinit var userAccount: UserAccount

    /**
     * Starts at Idle, and every result, loading flag and error from the methods below goes through
     * this one holder.
     */
    private val stateLiveData = MutableLiveData<FinanceRequestState>(FinanceRequestState.Idle)
    val state: LiveData<FinanceRequestState>
        get() = stateLiveData

    private fun postError(error: String) {
        stateLiveData.k(FinanceRequestState.Error(error))
    }

    private fun postLoading(loading: Boolean) {
        stateLiveData.k(FinanceRequestState.Loading(loading))
    }

    /**
     * Builds one of two body shapes. For INTERESTED only amount, user number and account number
     * are set, and includeDetails has no effect. Otherwise product, region and category ids are
     * added.
     */
    private fun buildRequest(includeDetails: Boolean): FinanceRequestBody {
        if (requestType == RequestType.INTERESTED.value) return FinanceRequestBody(
            amount = amount.toSafeLong(),
            userNumber = "${userAccount.userNumber}",
            userAccountNumber = accountNumber,
        )
        return FinanceRequestBody(
            amount = amount.toSafeLong(),
            productCode = productCode.toSafeInt(),
            productId = product?.id.toSafeInt(),
            regionId = region?.id.toSafeInt(),
            serviceTypeId = category?.id.toSafeInt(),
            userNumber = "${userAccount.userNumber}"
        ).apply {
            // When includeDetails is false these detail properties are not assigned here.
            if (includeDetails) {
                financePurpose = purpose.toSafeLong()
                financeTerm = term.toSafeLong()
                userAccountNumber = accountNumber
                financeNotes = notes
                financeDescription = description
                guarantorId = guarantor?.id
                collateralId = collateral?.id
            }
        }
    }

    /**
     * If a Success arrives with null data, the !! below throws inside the coroutine and no
     * RegionLoaded state is sent.
     */
    fun getRegion() {
        viewModelScope.launch {
            postLoading(true)
            val response = commonCases.getRegion()
            postLoading(false)
            // The when covers Success, NetworkError, ApiError and FailedTransfer, and ApiError and
            // FailedTransfer share the same generic error path.
            when (response) {
                is ApiResult.Success -> stateLiveData.k(
                    FinanceRequestState.RegionLoaded(
                        response.data!!
                    )
                )
                is ApiResult.NetworkError -> stateLiveData.k(FinanceRequestState.NetworkError { getRegion() })
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> postError("${response.message}")
            }
        }
    }

    fun getProductList() {
        // The body is built before launching from the current region. With no region selected,
        // "${region?.id}" gives the text "null", not an empty value.
        val requestBody = ProductListBody(
            regionId = "${region?.id}",
            userNumber = userAccount.userNumber
        )
        viewModelScope.launch {
            postLoading(true)
            val response = cases.getProductList(requestBody)
            postLoading(false)
            // Here the when produces a single state that is sent once afterwards, unlike
            // getRegion, which sends from each branch.
            val newState = when (response) {
                is ApiResult.Success -> FinanceRequestState.ProductListLoaded(response.data)
                is ApiResult.NetworkError -> FinanceRequestState.NetworkError { getProductList() }
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> FinanceRequestState.Error("${response.message}")
            }
            stateLiveData.k(newState)
        }
    }

    fun getFinancesFees(includeDetails: Boolean) {
        viewModelScope.launch {
            postLoading(true)
            // buildRequest runs inside the coroutine, so it reads the fields when the coroutine
            // runs, and the retry below passes the same includeDetails flag.
            val response = cases.getFinancesFees(buildRequest(includeDetails))
            postLoading(false)
            when (response) {
                is ApiResult.Success -> stateLiveData.k(
                    FinanceRequestState.FeesLoaded(
                        response.data
                    )
                )
                is ApiResult.NetworkError -> stateLiveData.k(FinanceRequestState.NetworkError {
                    getFinancesFees(
                        includeDetails
                    )
                })
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> postError("${response.message}")
            }
        }
    }

    fun getCollateralList() {
        viewModelScope.launch {
            postLoading(true)
            val response = cases.getCollateralList()
            postLoading(false)
            val newState = when (response) {
                is ApiResult.Success -> FinanceRequestState.CollateralListLoaded(response.data)
                is ApiResult.NetworkError -> FinanceRequestState.NetworkError { getCollateralList() }
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> FinanceRequestState.Error("${response.message}")
            }
            stateLiveData.k(newState)
        }
    }

    fun getActivityType() {
        // As in getProductList, a missing activity sends the text "null" as activityID.
        val requestBody = ActivityTypeBody(
            activityID = "${activity?.id}",
        )
        viewModelScope.launch {
            postLoading(true)
            val response = cases.getActivityType(requestBody)
            postLoading(false)
            val newState = when (response) {
                is ApiResult.Success -> FinanceRequestState.ActivityTypeLoaded(response.data)
                is ApiResult.NetworkError -> FinanceRequestState.NetworkError { getActivityType() }
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> FinanceRequestState.Error("${response.message}")
            }
            stateLiveData.k(newState)
        }
    }

    fun validateCostumer() {
        viewModelScope.launch {
            postLoading(true)
            val response = cases.validateCustomer()
            postLoading(false)
            // Unlike the other calls, ApiError becomes a ValidationError holding the raw message,
            // and only FailedTransfer falls back to the generic Error.
            when (response) {
                is ApiResult.Success -> stateLiveData.k(
                    FinanceRequestState.CustomerValidated(
                        response.data
                    )
                )
                is ApiResult.ApiError -> stateLiveData.k(FinanceRequestState.ValidationError(response.message))
                is ApiResult.NetworkError -> stateLiveData.k(FinanceRequestState.NetworkError { validateCostumer() })
                is ApiResult.FailedTransfer -> postError("${response.message}")
            }
        }
    }

    /**
     * Sends only currency and the given key reference. The retry resends the same keyReference but
     * reads currency again, so a currency edited between the failure and the retry is what gets
     * sent.
     */
    fun setFinancesRequest(keyReference: String) {
        val requestBody = FinanceRequestKeyBody(
            currency = currency,
            keyReference = keyReference
        )
        viewModelScope.launch {
            postLoading(true)
            val response = cases.submitFinancesRequest(requestBody)
            postLoading(false)
            when (response) {
                is ApiResult.Success -> stateLiveData.k(FinanceRequestState.FinanceRequestSent(response.data))
                is ApiResult.NetworkError -> stateLiveData.k(FinanceRequestState.NetworkError {
                    setFinancesRequest(
                        keyReference
                    )
                })
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> postError("${response.message}")
            }
        }
    }
}
