/*
 * Reuses the add form for an existing beneficiary. After the parent's setup it fills the fields
 * from the serialized beneficiary, hides the fields that the type's update does not send, and
 * shows a delete button. Saving calls updateBeneficiary instead of createBeneficiary, and the
 * parent's observer then pops back on Success or Deleted.
 */
package com.weldero.revmap.presentation.benficariesServices

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import beneficiaries.BeneficiaryModel
import com.weldero.utils.BundleUtils
import operations.OperationType

/** Edits, with the fields its type's update sends, or deletes the beneficiary of the argument "selectedBeneficiary". */
class EditBeneficiaryFragment : AddBeneficiaryFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must run first, because it sets the view model's operationType, which the field
        // choice below reads.
        super.onViewCreated(view, savedInstanceState)
        val beneficiary = BundleUtils.getSerialized<BeneficiaryModel>(arguments, "selectedBeneficiary", BeneficiaryModel::class.java)
        viewModel.selectedBeneficiary = beneficiary
        binding.nameInput.setText(beneficiary?.fullName)
        binding.nicknameInput.setText(beneficiary?.nickName)
        // The account falls back to the reference, the same way the list builds its rows.
        binding.accountInput.setText(beneficiary?.accountNumber ?: beneficiary?.reference)
        // The form offers what the type's update sends (BeneficiaryViewModel.buildModelForOperationType).
        val sent = when (viewModel.operationType) {
            OperationType.MOMAIZ.key() -> listOf(binding.accountInput, binding.citySpinner)
            OperationType.NAME.key() -> listOf(binding.nameInput, binding.nicknameInput, binding.citySpinner)
            OperationType.HASEB.key() -> listOf(binding.accountInput)
            else -> emptyList()
        }
        for (field in listOf(binding.nameInput, binding.nicknameInput, binding.accountInput, binding.citySpinner)) {
            // For a type not listed above, sent is empty, so all four fields are hidden.
            if (field !in sent) field.visibility = View.GONE
        }
        binding.deleteButton.visibility = View.VISIBLE
        binding.deleteButton.setOnClickListener { beneficiary?.let { viewModel.deleteBeneficiary(it) } }
    }

    override fun save() {
        // The account field's value is also sent as the reference.
        viewModel.reference = viewModel.accountNumber
        viewModel.updateBeneficiary()
    }

    companion object {
        fun newInstance(bundle: Bundle): Fragment = EditBeneficiaryFragment().apply { arguments = bundle }
    }
}
