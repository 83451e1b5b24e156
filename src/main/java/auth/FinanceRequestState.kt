package auth

import androidx.biometric.BiometricPrompt

/** Callbacks of the login screen's biometric prompt (BaseBindingActivity.showBiometricPrompt). */
interface FinanceRequestState {
    fun onAuthenticationError(error: String)
    fun onAuthenticationSucceeded(message: BiometricPrompt.AuthenticationResult)
}
