/*
 * Checks the three password fields, copies them into ChangePasswordViewModel and starts the
 * change, then lets the view model's state drive the screen. When the server answers that an OTP
 * was sent, the fragment starts OtpActivity with the request as JSON and the server's message. It
 * starts it through the host activity, so the host receives the result. Errors show as long
 * toasts, and a Retry state marks the token as refreshed before the request runs again.
 */
package com.weldero.ui.otherservices.changepassword

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.WeldeRo.R
import com.WeldeRo.databinding.FragmentChangePasswordBinding
import com.weldero.di.Injector
import com.weldero.domain.model.ResetPasswordResponse
import com.weldero.ui.otp.OtpActivity

/**
 * The password change: the server checks the current password and sends an OTP; OtpActivity
 * (OTP_CHANGE_PASS) confirms it and answers the host's request 1, which shows the success screen.
 */
class ChangePasswordFragment : Fragment() {

    lateinit var binding: FragmentChangePasswordBinding
    /**
     * Built lazily because requireContext() only works once the fragment is attached; the factory
     * comes from the app's injector.
     */
    private val viewModel: ChangePasswordViewModel by lazy {
        ViewModelProvider(this, Injector.of(requireContext()).viewModelFactory).get(ChangePasswordViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.submitButton.setOnClickListener {
            val inputs = listOf(binding.currentPasswordInput, binding.newPasswordInput, binding.confirmPasswordInput)
            // The checks go in order: the first blank field, for example the current password,
            // gets the required error and nothing else is checked. Only when all three fields are
            // filled is the new password compared with its confirmation.
            val empty = inputs.firstOrNull { it.text.isNullOrBlank() }
            when {
                empty != null -> empty.error = getString(R.string.dash_required)
                binding.newPasswordInput.text.toString() != binding.confirmPasswordInput.text.toString() ->
                    binding.confirmPasswordInput.error = getString(R.string.dash_password_not_match)
                else -> {
                    viewModel.currentPassword = binding.currentPasswordInput.text.toString()
                    viewModel.newPassword = binding.newPasswordInput.text.toString()
                    viewModel.confirmPassword = binding.confirmPasswordInput.text.toString()
                    viewModel.changePassword()
                }
            }
        }
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is FinanceRequestState.ShowFee -> {
                    val intent = Intent(requireContext(), OtpActivity::class.java)
                    intent.putExtra("OTP_TARGET", "OTP_CHANGE_PASS")
                    intent.putExtra("OTP_REQUEST", viewModel.buildRequestJson())
                    intent.putExtra("OTP_MESSAGE", (state.data as? ResetPasswordResponse)?.message)
                    // Started from the activity rather than the fragment, so the result with
                    // request code 1 goes to the host's onActivityResult.
                    requireActivity().startActivityForResult(intent, 1)
                }
                is FinanceRequestState.Error -> toast(state.message)
                is FinanceRequestState.ShowError -> toast(state.message ?: getString(R.string.sorryTryGain))
                is FinanceRequestState.Retry -> {
                    // Set before the retry runs, so the repeated request knows the token was just
                    // refreshed.
                    viewModel.tokenRefreshed = true
                    state.retry()
                }
                else -> Unit
            }
        }
    }

    private fun toast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()

    companion object {
        fun newInstance(bundle: Bundle): Fragment = ChangePasswordFragment().apply { arguments = bundle }
    }
}
