/*
 * Collects a beneficiary's name, nickname, account and city into BeneficiaryViewModel and asks it
 * to create the beneficiary, passing along the list found in the arguments. onViewCreated sets the
 * operation type and customer, wires the save button, observes the view model's state, and then
 * loads the regions that fill the city spinner. save is the one step subclasses override, so the
 * edit screen reuses this form, its required-field check and its state handling.
 */
package com.weldero.revmap.presentation.benficariesServices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import beneficiaries.BeneficiaryModel
import com.WeldeRo.R
import com.WeldeRo.databinding.FragmentBeneficiaryFormBinding
import com.google.gson.reflect.TypeToken
import com.weldero.di.Injector
import com.weldero.utils.BundleUtils

/** Adds a beneficiary of the argument's type; one already in "BeneficiariesList" is refused. */
open class AddBeneficiaryFragment : Fragment() {

    lateinit var binding: FragmentBeneficiaryFormBinding
    /**
     * Built lazily on first use, after the fragment is attached, because requireContext throws
     * before that; the provider scopes it to this fragment.
     */
    protected val viewModel: BeneficiaryViewModel by lazy {
        ViewModelProvider(this, Injector.of(requireContext()).viewModelFactory).get(BeneficiaryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBeneficiaryFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The type and customer go into the view model before the click listener and getRegion
        // below can run.
        viewModel.operationType = requireArguments().getString("BeneficiaryType")
        viewModel.customer = viewModel.preferencesHelper.userAccount
        binding.saveButton.setOnClickListener {
            // Only the account is required; a blank name or nickname is stored as null through
            // ifBlank.
            if (binding.accountInput.text.isNullOrBlank()) {
                binding.accountInput.error = getString(R.string.dash_required)
                return@setOnClickListener
            }
            viewModel.name = binding.nameInput.text.toString().ifBlank { null }
            viewModel.nickname = binding.nicknameInput.text.toString().ifBlank { null }
            viewModel.accountNumber = binding.accountInput.text.toString()
            // Null while the spinner is still empty, before the regions have arrived.
            viewModel.city = binding.citySpinner.selectedItem as? String
            save()
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is FinanceRequestState.RegionLoaded -> binding.citySpinner.adapter = ArrayAdapter(requireContext(),
                    android.R.layout.simple_spinner_dropdown_item, state.regions.map { it.regionNameEng })
                is FinanceRequestState.Created, is FinanceRequestState.Success, is FinanceRequestState.Deleted -> {
                    // Created, Success and Deleted all end the same way: a saved message, then a
                    // pop back to the previous screen.
                    toast(getString(R.string.dash_saved))
                    parentFragmentManager.popBackStack()
                }
                is FinanceRequestState.ErrorMessage -> toast(state.message)
                is FinanceRequestState.RetryableError -> toast(getString(R.string.sorryTryGain))
                else -> Unit
            }
        }
        viewModel.getRegion()
    }

    protected open fun save() {
        // A missing or unreadable list becomes an empty one, so createBeneficiary always receives
        // a list.
        viewModel.createBeneficiary(BundleUtils.getSerialized<List<BeneficiaryModel>>(arguments, "BeneficiariesList",
            object : TypeToken<List<BeneficiaryModel>>() {}.type) ?: emptyList())
    }

    protected fun toast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()

    companion object {
        fun newInstance(bundle: Bundle): Fragment = AddBeneficiaryFragment().apply { arguments = bundle }
    }
}
