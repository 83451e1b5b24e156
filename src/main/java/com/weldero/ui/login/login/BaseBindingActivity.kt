/*
 * Builds the login screen on InjectedActivity. The binding comes from createBinding, and onBound
 * runs setup before observeViewModel. setLoading shows and hides one blocking progress dialog, and
 * showBiometricPrompt passes the prompt's error and success on to the given callback object.
 */
package com.weldero.ui.login.login

import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import auth.FinanceRequestState
import com.WeldeRo.R
import com.kaopiz.kprogresshud.KProgressHUD
import com.weldero.data.local.PreferencesHelper
import com.weldero.di.InjectedActivity
import com.weldero.di.Injector

/** Base of the login screen: loading, messages, biometric prompt and the app's preferences. */
abstract class BaseBindingActivity<B : ViewBinding> : InjectedActivity<B>() {

    /**
     * Null whenever no dialog is showing; setLoading keeps at most one at a time.
     */
    private var progress: KProgressHUD? = null

    abstract fun createBinding(): B

    abstract fun setup()

    abstract fun observeViewModel()

    open fun onEditorAction(actionId: Int) = Unit

    /** Options of the login screen; LoginActivity's options button opens them. */
    open fun showOptions() = Unit

    fun getAppPreferences(): PreferencesHelper = Injector.of(this).preferences

    override fun newBinding(): B = createBinding()

    override fun onBound() {
        setup()
        observeViewModel()
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            // Repeated calls with true do not stack dialogs, and the user cannot cancel the
            // dialog.
            if (progress == null) progress = KProgressHUD.create(this).setCancellable(false).show()
        } else {
            progress?.dismiss()
            // Cleared so that the next call with true creates a fresh dialog.
            progress = null
        }
    }

    fun showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

    fun showBiometricPrompt(title: String, subtitle: Int, callback: FinanceRequestState) {
        // The main executor delivers the callbacks on the UI thread. Only error and success are
        // passed on; a failed match leaves the prompt open for another try.
        val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) =
                    callback.onAuthenticationError(errString.toString())

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) =
                    callback.onAuthenticationSucceeded(result)
            })
        // The negative button is required when only biometrics are allowed, and tapping it arrives
        // as onAuthenticationError.
        prompt.authenticate(BiometricPrompt.PromptInfo.Builder().setTitle(title)
            .setSubtitle(getString(subtitle)).setNegativeButtonText(getString(R.string.btn__dlg_cancel)).build())
    }
}
