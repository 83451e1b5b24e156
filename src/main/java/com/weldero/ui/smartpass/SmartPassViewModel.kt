/*
 * Enables or disables a PIN through the dashboard use case and reports each step to the UI through
 * a single LiveData of FinanceRequestState. Each public call launches on viewModelScope and emits
 * Loaded(true) and then Loaded(false) around the request. It then maps the ApiResult to Failed, to
 * Reset or Retry, or to a local save that ends in Success. pinPass must be set before savePinPass
 * is called, because it is read once when the call is made.
 */
package com.weldero.ui.smartpass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import com.weldero.core.utility.SecurityUtils
import com.weldero.domain.model.PinRequest
import com.weldero.domain.model.OpenAccountResponse
import com.weldero.domain.model.ResetPasswordStatus
import kotlinx.coroutines.launch
import com.weldero.domain.usecase.LocalCases
import com.weldero.domain.usecase.DashboardUseCase
import com.weldero.domain.model.ApiResult

class SmartPassViewModel(private val userCases: DashboardUseCase, private val localCases: LocalCases) :
    BaseViewModel() {

    /**
     * Starts as Idle. All states go through this one field, so observers see only the latest
     * emission.
     */
    private val pinState = MutableLiveData<FinanceRequestState>(FinanceRequestState.Idle)

    /**
     * Exposes a read-only view, so only this class can emit states.
     */
    fun getPinState(): LiveData<FinanceRequestState> = pinState

    var pinPass = ""

    private fun setLoading(b: Boolean) {
        pinState.value = FinanceRequestState.Loaded(b)
    }

    /**
     * Builds the response from preferencesHelper, which comes from BaseViewModel, and saves it in
     * two places. pin is null when disabling and encrypted when enabling.
     */
    private fun saveNewPinStatus(status: String?, pin: String?, accountId: String) {

        val response = preferencesHelper.createResetPasswordResponse()

        response.setStatus(status)
        response.setPin(pin)

        preferencesHelper.saveResetPasswordResponse(response)
        // Preferences are written right away, but Success is emitted only after localCases.save
        // finishes.
        viewModelScope.launch {
            localCases.save(response)
            pinState.value = FinanceRequestState.Success(null)
        }
    }

    private fun showError(message: String) {
        pinState.value = FinanceRequestState.Failed(message)
    }

    fun disablePinPass() {
        viewModelScope.launch {
            setLoading(true)
            val result = userCases.disablePin()
            setLoading(false)

            // ApiError and FailedTransfer share one branch. message() is passed through
            // toString(), so a null message is shown as the text "null".
            when (result) {
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> showError(result.message().toString())

                is ApiResult.NetworkError -> {
                    // A network failure here emits Reset, while the same failure in savePinPass
                    // emits Retry.
                    pinState.value = FinanceRequestState.Reset
                }

                is ApiResult.Success -> {
                    // The success payload is cast to OpenAccountResponse. Any other type throws
                    // inside the coroutine before anything is saved.
                    saveNewPinStatus(
                        ResetPasswordStatus.INACTIVE.value(),
                        null,
                        (result.data as OpenAccountResponse).accountId
                    )
                }
            }
        }
    }

    fun savePinPass() {
        // The request uses pinPass as it is now; the encrypted value saved on success uses
        // that same captured value.
        val pin = pinPass
        val request = PinRequest(pin)
        viewModelScope.launch {
            setLoading(true)
            val result = userCases.savePin(request)
            setLoading(false)
            when (result) {
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> showError(result.message().toString())

                is ApiResult.NetworkError -> {
                    pinState.value = FinanceRequestState.Retry
                }

                is ApiResult.Success -> {
                    // Only the output of SecurityUtils.encrypt is stored, never the plain pin.
                    saveNewPinStatus(
                        ResetPasswordStatus.ACTIVE.value(),
                        SecurityUtils.encrypt(pin),
                        (result.data as OpenAccountResponse).accountId
                    )
                }
            }
        }
    }
}
