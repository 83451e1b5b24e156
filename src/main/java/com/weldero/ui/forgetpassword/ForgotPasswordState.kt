package com.weldero.ui.forgetpassword

import com.weldero.domain.model.ResetPasswordResponse

/** The forgot-password screen's states. */
sealed class ForgotPasswordState {
    object Idle : ForgotPasswordState()
    data class Loading(val isLoading: Boolean) : ForgotPasswordState()
    data class Error(val error: String) : ForgotPasswordState()
    data class Dialog(val message: String) : ForgotPasswordState()
    /** The server sent the OTP that confirms the reset. */
    data class Success(val response: ResetPasswordResponse?) : ForgotPasswordState()
}
