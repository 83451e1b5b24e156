/*
 * Drives a one-time-code screen by checking a typed code or resending it, for three purposes:
 * confirming a new device, resetting a password and changing a password. The caller sets
 * otpPurpose and otp, then calls submitOtp or resendCurrentOtp, and the purpose string picks the
 * matching use-case call. Each request runs in viewModelScope and publishes Loading(true), then
 * Loading(false), then one outcome state through the single state LiveData. The purposes differ
 * only in how they react to a network failure and in what a success does.
 */
package com.weldero.ui.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import model.OtpCheckRequest
import model.OtpResendRequest
import model.OtpType
import security.crypto.PasswordEncryptor
import kotlinx.coroutines.launch
import com.weldero.domain.usecase.LocalCases
import com.weldero.domain.usecase.DashboardUseCase
import com.weldero.domain.model.ApiResult

/**
 * useCases carries the network calls for checking and resending codes, and localCases carries the
 * local session and reset-response storage.
 */
class OtpViewModel(
    val useCases : DashboardUseCase,
    val localCases: LocalCases
) : BaseViewModel() {

    /**
     * Starts at Initial; the view reads the latest outcome from here, and every update is made
     * inside viewModelScope or from the caller's thread.
     */
    private val _state = MutableLiveData<OtpState>(OtpState.Initial)
    val state: LiveData<OtpState> get() = _state

    /**
     * phone is not read anywhere in this class, while otpPurpose and otp must be set before
     * submitting.
     */
    var phone : String? = null
    var otpPurpose : String? = null
    var otp : String? = null

    //#region Processing
    private fun showError(message : String? , code : Int? ) {
        _state.value = OtpState.Error(message , code)
    }

    private fun setLoading(show : Boolean) {
        _state.value = OtpState.Loading(show)
    }

    private fun updateDevicesOtpCheck() {
        viewModelScope.launch {
            setLoading(true)
            // Sends the typed otp, which is passed through as is even when null; set otp before
            // submitting.
            val otpResult = useCases.checkDeviceOtp(OtpCheckRequest(otp))
            // Loading(false) is published before the outcome so that the last value observers see
            // is the result, not a loading flag.
            setLoading(false)
            when(otpResult) {
                is ApiResult.FailedTransfer, is ApiResult.ApiError -> {
                    // FailedTransfer and ApiError both become the same Error state, carrying the
                    // message text and the code.
                    showError(otpResult.message.toString() , otpResult.code)
                }
                is ApiResult.Success -> {
                    _state.value = OtpState.DeviceUpdated
                }
                is ApiResult.NetworkError -> {
                    // A device-check network failure gives a plain NetworkFailure, which offers no
                    // retry.
                    _state.value = OtpState.NetworkFailure
                }
            }
        }
    }

    private fun changePasswordOtpCheck() {
        viewModelScope.launch {
            setLoading(true)
            val otpResult = useCases.checkPasswordOtp(OtpCheckRequest(otp))
            setLoading(false)
            when(otpResult) {
                is ApiResult.FailedTransfer, is ApiResult.ApiError -> {
                    showError(otpResult.message.toString() , otpResult.code)
                }
                is ApiResult.Success -> {
                    _state.value = OtpState.PasswordChanged
                }
                is ApiResult.NetworkError -> {
                    // Only the password-change check offers a retry; the retry lambda reruns this
                    // same check with the current otp.
                    _state.value = OtpState.Retry{ changePasswordOtpCheck() }
                }
            }
        }
    }

    private fun restPasswordOtpCheck() {
        viewModelScope.launch {
            setLoading(true)
            val otpResult = useCases.resetPasswordOtp(OtpCheckRequest(otp))
            setLoading(false)


            when(otpResult) {
                is ApiResult.FailedTransfer, is ApiResult.ApiError -> {
                    showError(otpResult.message.toString() , otpResult.code)
                }
                is ApiResult.Success -> {
                    // The local session is cleared under its own loading pair, so PasswordReset
                    // appears only after clearing has finished.
                    setLoading(true)
                    localCases.clearLocalSession()
                    setLoading(false)
                    _state.value = OtpState.PasswordReset
                }
                is ApiResult.NetworkError -> {
                    _state.value = OtpState.NetworkFailure
                }
            }
        }
    }

    // Encrypts the new password and stores it in the saved reset response.
    fun updateLocalPassword(s: String?) {
        // Encryption runs right away on the calling thread, before the coroutine starts.
        val passwordEncrypt = PasswordEncryptor.encrypt(s.toString())
        viewModelScope.launch {
            // The stored reset response is changed in place and then saved back through
            // localCases.
            getPreferencesHelper().resetPasswordResponse().apply {
                newPassword = passwordEncrypt
                localCases.saveResetResponse(this)
            }
            _state.value = OtpState.LocalPasswordUpdated
        }
    }

    private fun resendOTP(otpType: OtpType) {
        viewModelScope.launch {
            setLoading(true)
            val result = useCases.resendOtp(OtpResendRequest(otpType.requestCode()))
            setLoading(false)
            // For example, with otpPurpose "OTP_RESET_PASS" a network error yields NetworkFailure,
            // while "OTP_CHANGE_PASS" yields a Retry that resends the same type.
            _state.value = when (result) {
                // Only a password change offers a retry on network failure.
                is ApiResult.NetworkError -> if (otpPurpose == "OTP_CHANGE_PASS") OtpState.Retry{ resendOTP(otpType)} else OtpState.NetworkFailure
                is ApiResult.FailedTransfer, is ApiResult.ApiError -> OtpState.Error(result.message.toString(), result.code)
                is ApiResult.Success -> OtpState.OtpResent
            }
        }
    }

    fun resendCurrentOtp() {
        // "OTP_RESET_PASS" maps to RESET_PASSWORD; a null or unknown purpose sends nothing and
        // leaves the state unchanged.
        when(otpPurpose) {
            "OTP_UPDATE_DEVICE"-> resendOTP(OtpType.NEW_DEVICE)
            "OTP_RESET_PASS" -> resendOTP(OtpType.RESET_PASSWORD)
            "OTP_CHANGE_PASS" -> resendOTP(OtpType.UPDATED_PASSWORD)
            else -> {}
        }
    }

    fun submitOtp() {
        // Uses the same purpose strings as resendCurrentOtp; any other value, or null, is ignored
        // silently.
        when(otpPurpose) {
            "OTP_UPDATE_DEVICE" ->  updateDevicesOtpCheck()
            "OTP_RESET_PASS" ->  restPasswordOtpCheck()
            "OTP_CHANGE_PASS" ->  changePasswordOtpCheck()
        }

    }
    //#endregion
}
