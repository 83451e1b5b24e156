/*
 * Runs a send-to-name remittance screen. The caller sets the lateinit fields, then calls
 * sentToNameFee, commitSendToName or getRegion. Each call starts a coroutine on viewModelScope,
 * posts Loading(true) and Loading(false) around one use-case call, and maps the ApiResult to one
 * RemittanceState, which is exposed through state. A NetworkError becomes an Error state whose
 * retry runs the same call again.
 */
package com.weldero.ui.kuraimiexpress.revamp.sendToName

import accounts.UserAccount
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import kotlinx.coroutines.launch
import regions.Branch
import regions.Region
import requests.CommitRequest
import requests.TransferRequest
import results.ApiResult
import uistate.RemittanceState
import usecases.CommonCases
import usecases.RemittanceUseCases

class SendToNameViewModel(
    private val cases: RemittanceUseCases,
    private val commonCases: CommonCases
) : BaseViewModel() {

	/**
	 * Every lateinit field read by buildTransferRequest must be set before sentToNameFee, or the
	 * read throws UninitializedPropertyAccessException.
	 */
	lateinit var sendAccount: UserAccount
	lateinit var region: Region
	/**
	 * Branch is optional. When it is null, both branchCode and branchName go into the request as
	 * null.
	 */
	var branch: Branch? = null
	lateinit var beneficiaryName: String
	lateinit var beneficiaryMobile: String
	lateinit var amount: String
	lateinit var transactionKey: String

	private val mutableState = MutableLiveData<RemittanceState>(RemittanceState.Idle)
	val state: LiveData<RemittanceState> = mutableState

	private fun postLoading(loading: Boolean) {
		// This sets value synchronously, so it relies on viewModelScope running on the main
		// thread.
		mutableState.value = RemittanceState.Loading(loading)
	}

	private fun buildTransferRequest(): TransferRequest {
		val fromAccount = sendAccount.accountNumber

		val regionCode = region.code

		val branchCode = branch?.code
		val branchName = branch?.name
		return TransferRequest(
			fromAccount,
			branchCode,
			regionCode,
			beneficiaryMobile,
			branchName,
			amount,
			beneficiaryName
		)
	}

	fun sentToNameFee() {
		viewModelScope.launch {
			postLoading(true)
			val request = buildTransferRequest()
			val result = cases.sendFee(request)
			postLoading(false)
			val newState = when (result) {
				is ApiResult.NetworkError -> {
					RemittanceState.Error(retry = {
						sentToNameFee()
					})
				}
				is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
					RemittanceState.Failure(result.message.toString())
				}
				is ApiResult.Success -> {
					RemittanceState.FeeSuccess(result.data)
				}
			}
			// postValue is delivered later, so observers see Loading(false) first and then this
			// result.
			mutableState.postValue(newState)
		}
	}

	fun commitSendToName() {
		// transactionKey is read before the launch, so an unset key throws in the caller, not
		// inside the coroutine.
		val request = CommitRequest(transactionKey)
		viewModelScope.launch {
			postLoading(true)
			val result = cases.commit(request)
			postLoading(false)
			val newState = when (result) {
				is ApiResult.NetworkError -> {
					RemittanceState.Error(retry = {
						commitSendToName()
					})
				}
				is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
					RemittanceState.Failure(result.message.toString())
				}
				is ApiResult.Success -> {
					RemittanceState.RemittanceSuccess(result.data)
				}
			}
			mutableState.postValue(newState)
		}
	}

	fun getRegion() {
		viewModelScope.launch {
			postLoading(true)
			val regionResp = commonCases.loadRegions()
			postLoading(false)
			when (regionResp) {
				is ApiResult.Success -> {
					// A Success that carries null data throws a NullPointerException here.
					mutableState.postValue(RemittanceState.RegionLoaded(regionResp.data!!))
				}
				is ApiResult.NetworkError -> {
					mutableState.postValue(RemittanceState.Error(retry = {
						getRegion()
					}))
				}
				is ApiResult.ApiError, is ApiResult.FailedTransfer -> {
					mutableState.postValue(RemittanceState.Failure(regionResp.message.toString()))
				}
			}
		}
	}
}
