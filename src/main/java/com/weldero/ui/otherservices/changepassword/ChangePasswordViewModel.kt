/*
 * Runs a password change: the public fields hold the form input, changePassword builds a
 * ChangePasswordRequest from them and sends it through the use case in viewModelScope, and each
 * step lands on state as a FinanceRequestState, with Loading(true) and Loading(false) around the
 * call, then one outcome state.
 */
package com.weldero.ui.otherservices.changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import com.weldero.domain.usecase.DashboardUseCase
import errors.ApiErrorCode
import kotlinx.coroutines.launch
import com.weldero.domain.model.ApiResult
import password.ChangePasswordRequest

class ChangePasswordViewModel(private val useCases: DashboardUseCase) : BaseViewModel() {

    private val state = MutableLiveData<FinanceRequestState>(FinanceRequestState.Idle)

    var currentPassword: String? = null
    var newPassword: String? = null
    var confirmPassword: String? = null
    var verificationCode: String? = null
    /**
     * This class reads this flag but never sets it; once it is true, an unauthorized network error
     * no longer offers a retry, and ShowError carries no message.
     */
    var tokenRefreshed: Boolean = false

    /**
     * Reads the fields at call time, so each call, a retry included, sends their current values;
     * the user id comes from the stored user in preferencesHelper.
     */
    private fun buildRequest() = ChangePasswordRequest(
        userId = preferencesHelper.getUser().id,
        currentPassword = currentPassword,
        newPassword = newPassword.toString(),
        repeatPassword = confirmPassword.toString(),
        otpHashCode = verificationCode
    )

    fun getState(): LiveData<FinanceRequestState> = state

    fun changePassword() {
        viewModelScope.launch {
            postLoading(true)
            val result = useCases.execute(buildRequest())
            postLoading(false)
            when (result) {
                is ApiResult.ApiError, is ApiResult.FailedTransfer -> postError(result.message!!)
                is ApiResult.Success -> state.value = FinanceRequestState.ShowFee(result.data)
                is ApiResult.NetworkError -> {
                    // Unauthorized: offer a retry unless tokenRefreshed is already set
                    if ((result.code ?: 0) == ApiErrorCode.UNAUTHORIZED.code() && !tokenRefreshed) {
                        // The retry lambda calls changePassword again, which builds a fresh
                        // request from the fields.
                        state.value = FinanceRequestState.Retry { changePassword() }
                    } else {
                        // Also reached for any other network error; a null code counts as 0 in the
                        // check above.
                        state.value = FinanceRequestState.ShowError(if (tokenRefreshed) null else result.message)
                    }
                }
            }
        }
    }

    fun buildRequestJson(): String = com.google.gson.Gson().toJson(buildRequest())

    private fun postLoading(v: Boolean) { state.value = FinanceRequestState.Loading(v) }
    private fun postError(m: String) { state.value = FinanceRequestState.Error(m) }
}
