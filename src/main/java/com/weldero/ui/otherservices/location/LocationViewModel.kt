/*
 * Loads branch location and city data through ReminderUseCase. Each load launches in
 * viewModelScope and passes Loading(true) and Loading(false) to k on state around the use-case
 * call. It then passes one EcommerceUiState for a Success, an ApiError or a FailedTransfer, and
 * nothing more for any other result.
 */
package com.weldero.ui.otherservices.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import branch.LocationRequest
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import network.ApiResult
import usecase.ReminderUseCase

class LocationViewModel(private val useCase: ReminderUseCase) : BaseViewModel() {

    lateinit var locationRequest: LocationRequest
    private val state = MutableLiveData<EcommerceUiState>(EcommerceUiState.Idle)

    fun getState(): LiveData<EcommerceUiState> = state

    /**
     * branchId goes to the use case unchanged; both loads share one state, so if they run at once
     * their Loading and result states interleave.
     */
    fun getBranchLocation(branchId: Int) {
        viewModelScope.launch {
            postLoading(true)
            val result = useCase.getBranchLocation(branchId)
            postLoading(false)
            when (result) {
                is ApiResult.Success -> state.k(EcommerceUiState.ShowError(result.data!!))
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> postError(result.message.toString())
                else -> {}
            }
        }
    }

    /**
     * Same flow as getBranchLocation, with no argument.
     */
    fun getCities() {
        viewModelScope.launch {
            postLoading(true)
            val result = useCase.getCities()
            postLoading(false)
            when (result) {
                is ApiResult.Success -> state.k(EcommerceUiState.ShowFee(result.data!!))
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> postError(result.message.toString())
                else -> {}
            }
        }
    }

    private fun postLoading(v: Boolean) { state.k(EcommerceUiState.Loading(v)) }
    private fun postError(m: String) { state.k(EcommerceUiState.Retry(m)) }
}
