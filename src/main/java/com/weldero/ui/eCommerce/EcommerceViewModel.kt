/*
 * Loads the supplier list, loads one supplier's details and saves supplier details through
 * SupplierUseCase, mapping each ApiResult to an EcommerceUiState on one LiveData that starts as
 * Idle. Each call publishes Loading(true), then Loading(false), then its outcome. Network errors
 * become a Retry state holding a lambda that reruns the same method, while API and transfer
 * failures become ShowError. The public fields are inputs that must be filled before the detail
 * and save calls read them.
 */
package com.weldero.ui.eCommerce

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import com.weldero.domain.model.ApiResult
import com.weldero.domain.model.SupplierSaveRequest
import com.weldero.domain.model.UserAccount
import com.weldero.domain.usecase.SupplierUseCase
import kotlinx.coroutines.launch

class EcommerceViewModel(
    private val useCase: SupplierUseCase
) : BaseViewModel() {

    // Single source of truth
    private val stateLiveData = MutableLiveData<EcommerceUiState>(EcommerceUiState.Idle)

    val state: LiveData<EcommerceUiState>
        get() = stateLiveData

    var note: String? = null

    /**
     * Read by getSuppliersDetails; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var supplierId: String
    lateinit var keyReference: String
    lateinit var supplierDetails: UserAccount
    /**
     * restorationId, emailAddress, mobileNo and keyReference go into SupplierSaveRequest and must
     * all be assigned before saveSupplierDetails runs.
     */
    lateinit var restorationId: String
    lateinit var emailAddress: String
    lateinit var mobileNo: String
    var active: Boolean = false
    /**
     * Must be non-null when saveSupplierDetails runs, which passes its accountNumber, converted
     * with toString, into the request.
     */
    var currentDetails: UserAccount? = null

    // Helper methods
    private fun setLoading(inProgress: Boolean) {
        stateLiveData.value = EcommerceUiState.Loading(inProgress)
    }

    private fun showError(message: String) {
        stateLiveData.value = EcommerceUiState.ShowError(message)
    }

    fun getSuppliers() {
        viewModelScope.launch {
            setLoading(true)
            val apiResult = useCase.suppliers()
            setLoading(false)

            when (apiResult) {
                is ApiResult.Success -> {
                    stateLiveData.value = EcommerceUiState.Success(apiResult.data)
                }

                is ApiResult.FailedTransfer,
                is ApiResult.ApiError -> {
                    // Unlike the other two calls, a null message here is shown as the text "null"
                    // instead of throwing.
                    showError(apiResult.message.toString())
                }

                is ApiResult.NetworkError -> {
                    stateLiveData.value = EcommerceUiState.Retry {
                        // The lambda calls getSuppliers again when the UI invokes it, restarting
                        // the whole loading sequence.
                        getSuppliers()
                    }
                }
            }
        }
    }

    fun getSuppliersDetails() {
        viewModelScope.launch {
            setLoading(true)
            val apiResult = useCase.supplierDetails(supplierId)
            setLoading(false)

            when (apiResult) {
                is ApiResult.Success -> {
                    stateLiveData.value = EcommerceUiState.ShowFee(apiResult.data!!)
                }

                is ApiResult.FailedTransfer,
                is ApiResult.ApiError -> {
                    showError(apiResult.message!!)
                }

                is ApiResult.NetworkError -> {
                    stateLiveData.value = EcommerceUiState.Retry {
                        getSuppliersDetails()
                    }
                }
            }
        }
    }

    fun saveSupplierDetails() {
        // The request is built before launching, so unassigned inputs fail at once in the caller
        // rather than inside the coroutine.
        val supplierData = SupplierSaveRequest(
            restorationId = restorationId,
            emailAddress = emailAddress,
            mobileNo = mobileNo,
            accountNumber = currentDetails!!.accountNumber.toString(),
            active = active,
            keyReference = keyReference
        )

        viewModelScope.launch {
            setLoading(true)
            val apiResult = useCase.saveDetails(supplierData)
            setLoading(false)

            when (apiResult) {
                is ApiResult.Success -> {
                    stateLiveData.value = EcommerceUiState.SaveSuccess(apiResult.data!!)
                }

                is ApiResult.FailedTransfer,
                is ApiResult.ApiError -> {
                    showError(apiResult.message!!)
                }

                is ApiResult.NetworkError -> {
                    stateLiveData.value = EcommerceUiState.Retry {
                        // A retry rebuilds the request from the fields as they are at retry time,
                        // so edits made in between are sent.
                        saveSupplierDetails()
                    }
                }
            }
        }
    }


}
