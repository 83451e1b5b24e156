/*
 * Shows the session timeout held by SettingsViewModel in an input, and on save parses it as whole
 * minutes and asks the view model to update the session. The view model's state comes back as
 * toasts: a saved notice, the server's message on refusal, or the general error. The
 * change-password button opens ChangePasswordFragment inside the host, which must be a
 * NavigationActivity.
 */
package com.weldero.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.WeldeRo.R
import com.WeldeRo.databinding.FragmentSettingsBinding
import com.weldero.di.Injector
import com.weldero.ui.otherservices.changepassword.ChangePasswordFragment
import com.weldero.utils.NavigationActivity

/** Settings: the session timeout the server keeps, and the way to change the password. */
class SettingsFragment : Fragment() {

    lateinit var binding: FragmentSettingsBinding
    private val viewModel: SettingsViewModel by lazy {
        ViewModelProvider(this, Injector.of(requireContext()).viewModelFactory).get(SettingsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.timeoutInput.setText(viewModel.sessionTimeout.toString())
        binding.saveButton.setOnClickListener {
            // Anything that is not a whole number in Int range, such as an empty field, "1.5" or
            // "abc", yields null and only marks the field. An input of "15" sets 15 minutes and
            // sends the update.
            val minutes = binding.timeoutInput.text.toString().toIntOrNull()
            if (minutes == null) {
                binding.timeoutInput.error = getString(R.string.dash_required)
            } else {
                viewModel.sessionTimeout = minutes
                viewModel.updateSession()
            }
        }
        binding.changePasswordButton.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", getString(R.string.Cp_btn_ChangePassword))
            (requireActivity() as NavigationActivity).showFragment(ChangePasswordFragment.newInstance(bundle))
        }
        // Observed with the view's lifecycle, so toasts stop once the view is destroyed and a
        // recreated view subscribes again.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is EcommerceUiState.ShowError -> toast(getString(R.string.dash_saved))
                is EcommerceUiState.ShowFee -> toast(state.message)
                is EcommerceUiState.Retry -> toast(getString(R.string.sorryTryGain))
                else -> Unit
            }
        }
    }

    private fun toast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()

    companion object {
        fun newInstance(bundle: Bundle): Fragment = SettingsFragment().apply { arguments = bundle }
    }
}
