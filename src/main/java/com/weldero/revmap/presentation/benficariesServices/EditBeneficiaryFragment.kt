package com.weldero.revmap.presentation.benficariesServices

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import beneficiaries.BeneficiaryModel
import com.weldero.utils.BundleUtils

/** Edits or deletes the beneficiary of the argument "selectedBeneficiary". */
class EditBeneficiaryFragment : AddBeneficiaryFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val beneficiary = BundleUtils.getSerialized<BeneficiaryModel>(arguments, "selectedBeneficiary", BeneficiaryModel::class.java)
        viewModel.selectedBeneficiary = beneficiary
        binding.nameInput.setText(beneficiary?.fullName)
        binding.nicknameInput.setText(beneficiary?.nickName)
        binding.accountInput.setText(beneficiary?.accountNumber ?: beneficiary?.reference)
        binding.deleteButton.visibility = View.VISIBLE
        binding.deleteButton.setOnClickListener { beneficiary?.let { viewModel.deleteBeneficiary(it) } }
    }

    override fun save() {
        viewModel.reference = viewModel.accountNumber
        viewModel.updateBeneficiary()
    }

    companion object {
        fun newInstance(bundle: Bundle): Fragment = EditBeneficiaryFragment().apply { arguments = bundle }
    }
}
