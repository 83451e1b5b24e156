/*
 * Reads the OTP purpose and the server's message from the starting intent, hands the code the user
 * types to OtpViewModel, and reacts to the states it sets. A device update or a password reset
 * clears the task and opens the dashboard or the login screen. A password change first stores the
 * new password locally, and only after that answers RESULT_OK with a success text. While a request
 * is running, the submit button is disabled.
 */
package com.weldero.ui.otp

import android.content.Intent
import androidx.activity.viewModels
import com.WeldeRo.R
import com.WeldeRo.databinding.OtpBinding
import com.google.gson.JsonParser
import com.weldero.ui.dashboard.DashboardActivity
import com.weldero.ui.login.login.LoginActivity
import com.weldero.utils.BaseActivity
import com.weldero.utils.DialogHelper

/**
 * Confirms with the OTP the server sent: a new device after login (OTP_UPDATE_DEVICE, then the
 * dashboard), a forgotten password (OTP_RESET_PASS, then login) or a password change
 * (OTP_CHANGE_PASS, then RESULT_OK to the screen that started it).
 */
class OtpActivity : BaseActivity<OtpBinding>() {

    private val viewModel: OtpViewModel by viewModels()

    override fun createBinding(): OtpBinding = OtpBinding.inflate(layoutInflater)

    override fun initView() {
        // Set before any click can submit, so the view model has the purpose when submitOtp runs.
        viewModel.otpPurpose = intent.getStringExtra(OTP_TARGET)
        binding.messageText.text = intent.getStringExtra(OTP_MESSAGE)
        binding.backButton.setOnClickListener { finish() }
        binding.resendButton.setOnClickListener { viewModel.resendCurrentOtp() }
        binding.submitButton.setOnClickListener {
            val code = binding.otpInput.text.toString().trim()
            // A blank or all-space code only shows the required error; a filled code clears the
            // error, hides the keyboard and is submitted.
            binding.otpLayout.error = if (code.isEmpty()) getString(R.string.required_field) else null
            if (code.isNotEmpty()) {
                hideKeyboard()
                viewModel.otp = code
                viewModel.submitOtp()
            }
        }
    }

    override fun observeData() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is OtpState.Loading -> binding.submitButton.isEnabled = !state.isLoading
                is OtpState.Error -> showError(state.message.toString())
                is OtpState.NetworkFailure -> showError(getString(R.string.sorryTryGain))
                is OtpState.Retry ->
                    DialogHelper.showDialog(this, getString(R.string.sorryTryGain), onConfirm = state.retry)
                is OtpState.OtpResent -> showMessage(getString(R.string.otp_resent))
                is OtpState.DeviceUpdated -> {
                    // NEW_TASK together with CLEAR_TASK drops every screen below, so pressing back
                    // does not return to the OTP or login steps.
                    startActivity(Intent(this, DashboardActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    finish()
                }
                is OtpState.PasswordReset -> {
                    startActivity(Intent(this, LoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    finish()
                }
                // The new password of the change request is kept as the fingerprint login's credential.
                is OtpState.PasswordChanged -> viewModel.updateLocalPassword(newPassword())
                is OtpState.LocalPasswordUpdated -> {
                    setResult(RESULT_OK, Intent().putExtra("result", getString(R.string.success_task)))
                    finish()
                }
                else -> Unit
            }
        }
    }

    /**
     * Takes newPassword from the request JSON that ChangePasswordFragment passed, and gives null
     * when the extra or the field is missing.
     */
    private fun newPassword(): String? = intent.getStringExtra(OTP_REQUEST)?.let {
        JsonParser.parseString(it).asJsonObject.get("newPassword")?.asString
    }

    companion object {
        const val OTP_TARGET = "OTP_TARGET"
        const val OTP_REQUEST = "OTP_REQUEST"
        const val OTP_MESSAGE = "OTP_MESSAGE"
    }
}
