/*
 * Fetches the account balance, account statement and dashboard details through DashboardUseCase
 * inside viewModelScope, and turns each ApiResult into an ActivityModel on one shared state
 * LiveData. Each request publishes Loading(true), then Loading(false) once the call returns, and
 * then the outcome, so observers see them in that order. The balance is handled differently: its
 * value goes to a fresh LiveData returned to the caller, while its errors still go to the shared
 * state. The stored account number is read and written through preferencesHelper under one key.
 */
package com.weldero.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import com.weldero.domain.model.ActivityModel
import com.weldero.domain.model.ApiResult
import com.weldero.domain.usecase.DashboardUseCase
import com.weldero.domain.usecase.LocalCases
import kotlinx.coroutines.launch

class DashboardViewModel(

    private val case: DashboardUseCase,
    private val localCases: LocalCases

) : BaseViewModel() {

    // MutableLiveData to store the activity result
    private val state = MutableLiveData<ActivityModel>(ActivityModel.Initial)

    /**
     * Exposes the same object read-only, so only this class can change the state.
     */
    fun getState(): LiveData<ActivityModel> = state
    /**
     * Must be set before getAccountStatement, which reads it instead of taking a parameter; the
     * empty default is passed to the use case as it is.
     */
    var accountNumber = ""

    private fun setLoading(inProgress: Boolean) {
        state.value = ActivityModel.Loading(inProgress)
    }

    private fun setError(message: String) {
        state.value = ActivityModel.Error(message)
    }

    fun getAccountBalance(accountNumber: String): MutableLiveData<String> {
        // A new LiveData per call, so each caller observes only its own request; it stays empty
        // unless the call succeeds with non-null data.
        val result = MutableLiveData<String>()
        // viewModelScope dispatches on the main thread, which the direct state.value writes below
        // require.
        viewModelScope.launch {
            setLoading(true)
            val response = case.accountBalance(accountNumber)
            setLoading(false)
            when (response) {
                is ApiResult.NetworkError -> {
                    state.value = ActivityModel.Failure
                }

                is ApiResult.FailedTransfer,
                is ApiResult.ApiError -> {
                    // message.toString() yields the text "null" when the message is null.
                    setError(response.message.toString())
                }

                is ApiResult.Success -> {
                    response.data?.let {
                        // postValue delivers asynchronously, so the balance can reach observers
                        // after Loading(false) has already been published.
                        result.postValue(response.data.balance.toString())
                    }
                }
            }
        }
        return result
    }

    fun getAccountStatement() {
        viewModelScope.launch {
            setLoading(true)
            val response = case.accountStatement(accountNumber)
            setLoading(false)
            when (response) {
                is ApiResult.NetworkError -> {
                    state.value = ActivityModel.Failure
                }

                is ApiResult.FailedTransfer,
                is ApiResult.ApiError -> {
                    setError(response.message.toString())
                }

                is ApiResult.Success -> {
                    state.value = ActivityModel.Statement(response.data)
                }
            }
        }
    }


    fun getDashboardDetails() {
        viewModelScope.launch {
            setLoading(true)
            val response = case.dashboardDetails()
            setLoading(false)
            when (response) {
                is ApiResult.NetworkError,
                is ApiResult.ApiError,
                is ApiResult.FailedTransfer,
                    -> {
                    // Failures show Offline when the device is offline. While online, the
                    // failure is reported through the state.
                    if (!preferencesHelper.isNetworkAvailable()) {
                        state.value = ActivityModel.Offline
                    } else {
                        setError(response.message.toString())
                    }
                }

                is ApiResult.Success -> {
                    state.value = ActivityModel.Success(response.data)
                }
            }
        }
    }

    /**
     * Reads the value kept under the key built from userAccount.accountNumber, the same key that
     * storeAccount writes to.
     */
    fun loadStoredAccount(): String =
        preferencesHelper.getString(preferencesHelper.userAccount.accountNumber.toString())

    fun storeAccount(accountNumber: String?) {
        preferencesHelper.putString(
            preferencesHelper.userAccount.accountNumber.toString(),
            accountNumber
        )
    }
}
