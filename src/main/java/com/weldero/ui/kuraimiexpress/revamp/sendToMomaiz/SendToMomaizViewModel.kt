/*
 * Runs a send-to-beneficiary flow: it loads regions and branches, quotes a fee, then commits the
 * transfer. Each public call launches a coroutine in viewModelScope, emits Loading(true) and
 * Loading(false) around a use-case call, and maps the ApiResult to one TransferState on the shared
 * state LiveData. A network error becomes an Error state holding a lambda that reruns the same
 * call, so the UI can offer a retry. The lateinit fields must be assigned before sendToMomaizFee
 * runs, because buildFeeRequest reads them.
 */
package com.weldero.ui.kuraimiexpress.revamp.sendToMomaiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import gc.TransferState
import kotlinx.coroutines.launch
import r8.UserAccount
import u8.MomaizCommitRequest
import u8.MomaizFeeRequest
import x9.TransferUseCases
import x9.CommonCases
import z8.ApiResult
import z9.BranchModel
import z9.RegionModel

class SendToMomaizViewModel(
    val cases: TransferUseCases,
    private val commonCases: CommonCases
) : BaseViewModel() {

    /**
     * Starts as Idle and holds only the latest state, so each outcome replaces the loading flag
     * that came before it.
     */
    private val _state = MutableLiveData<TransferState>(TransferState.Idle)
    val state: LiveData<TransferState> get() = _state

    /**
     * Loading(false) is emitted before the outcome state, so observers see the spinner stop and
     * then receive the result.
     */
    private fun setLoading(loading: Boolean) {
        _state.value = TransferState.Loading(loading)
    }

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var senderAccount: UserAccount
    lateinit var region: RegionModel
    /**
     * Branch is optional: when it is null, both branchCode and branchName in the fee request are
     * null.
     */
    var branch: BranchModel? = null
    lateinit var momaiz: String
    lateinit var amount: String
    /**
     * Only this field goes into the commit request, and it is empty unless set.
     */
    var remark: String = ""

    //build MomaizFeeRequest
    fun buildFeeRequest(): MomaizFeeRequest {
        return MomaizFeeRequest(
            userAccountNo = senderAccount.accountNumber,
            regionCode = region.regionCode,
            branchCode = branch?.branchCode,
            beneficiaryId = momaiz,
            amount = amount,
            branchName = branch?.branchName
        )
    }

    //get region and branch
    fun getRegion() {
        viewModelScope.launch {
            setLoading(true)
            val result = commonCases.getRegionAndBranches()
            setLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    // A Success that carries null data throws NullPointerException here.
                    _state.value = TransferState.RegionLoaded(result.data!!)
                }

                is ApiResult.NetworkError -> {
                    // network error, offer retry
                    _state.value = TransferState.Error {
                        // A retry reruns the whole fetch, including its own loading states.
                        getRegion()
                    }
                }

                is ApiResult.ApiError -> {
                    //send error message
                    _state.value = TransferState.Failure("${result.error}")
                }

                is ApiResult.FailedTransfer -> {
                    //send error message
                    _state.value = TransferState.Failure("${result.error}")
                }
            }
        }
    }

    fun sendToMomaizCommit() {
        // The request is built before launching, so the remark is captured at call time and edits
        // made while the call runs are not sent.
        val request = MomaizCommitRequest(remark = remark)
        viewModelScope.launch {
            setLoading(true)
            val result = cases.commitMomaiz(request)
            setLoading(false)
            _state.value = when (result) {
                is ApiResult.Success -> TransferState.CommitSuccess(result.data)
                is ApiResult.ApiError -> TransferState.Failure("${result.error}")
                is ApiResult.NetworkError -> TransferState.Error {
                    sendToMomaizCommit()
                }
                is ApiResult.FailedTransfer -> TransferState.Failure("${result.error}")
            }
        }
    }

    fun sendToMomaizFee() {
        viewModelScope.launch {
            setLoading(true)
            // A retry from Error rebuilds the request from the fields' current values, so any
            // changes made in between are sent.
            val result = cases.feeMomaiz(buildFeeRequest())
            setLoading(false)
            _state.value = when (result) {
                is ApiResult.Success -> TransferState.FeeSuccess(result.data)
                is ApiResult.ApiError -> TransferState.Failure("${result.error}")
                is ApiResult.NetworkError -> TransferState.Error {
                    sendToMomaizFee()
                }
                is ApiResult.FailedTransfer -> TransferState.Failure("${result.error}")
            }
        }
    }

}
