/*
 * Copies the form's values into HasebViewModel fields and asks for the commission. The quote that
 * comes back is kept in commission, and its reference is what sendHaseb pays, so a payment can
 * only follow a quote. The view model's states fill the QR code, the account spinner and the quote
 * text, and after sending they open the host's success screen. Loading of the saved accounts
 * starts at the end of onViewCreated.
 */
package com.weldero.ui.mfloosservice.revamp.haseb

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
import com.WeldeRo.databinding.FragmentHasebPayBinding
import com.weldero.di.Injector
import com.weldero.utils.BundleUtils
import com.weldero.utils.NavigationActivity
import qrcode.QrCodes
import requests.BeneficiaryRequest
import state.RefreshState
import x8.Commission

/**
 * Pay to a merchant's Haseb account from a saved YER account: the commission first, then the
 * payment of that quote; the own reference is shown as a QR code. A beneficiary chosen in the
 * second tab arrives as "selectedBeneficiary".
 */
class HasebFragment : Fragment() {

    lateinit var binding: FragmentHasebPayBinding
    private val viewModel: HasebViewModel by lazy {
        ViewModelProvider(this, Injector.of(requireContext()).viewModelFactory).get(HasebViewModel::class.java)
    }
    /**
     * The latest quote. It is null until one arrives or after a null quote, and the send button
     * does nothing while it is null.
     */
    private var commission: Commission? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHasebPayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fills the merchant field from a beneficiary passed in; without that argument the field
        // stays empty.
        BundleUtils.getSerialized<BeneficiaryModel>(arguments, "selectedBeneficiary", BeneficiaryModel::class.java)
            ?.let { binding.merchantInput.setText(it.accountNumber) }
        binding.commissionButton.setOnClickListener { quote() }
        binding.sendButton.setOnClickListener { commission?.let { viewModel.sendHaseb(it.reference) } }
        viewModel.getUiState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is FinanceRequestState.ReferenceReady -> binding.referenceQr.setImageBitmap(QrCodes.bitmap(state.reference))
                is FinanceRequestState.SavedAccounts -> binding.accountSpinner.adapter = ArrayAdapter(requireContext(),
                    android.R.layout.simple_spinner_dropdown_item, state.accounts.map { it.accountNo })
                is FinanceRequestState.CommissionLoaded -> {
                    commission = state.commission
                    binding.commissionText.text = state.commission?.let {
                        getString(R.string.dash_commission_text, it.amount.toString(), it.currency, it.receiverName, it.fee.toString())
                    }
                    // Sending is enabled only while a quote is held.
                    binding.sendButton.isEnabled = state.commission != null
                }
                is FinanceRequestState.HasebSent -> {
                    // Marks a refresh as needed in the shared RefreshState before the success
                    // screen opens.
                    RefreshState.setRefreshNeeded(true)
                    val response = state.response
                    (requireActivity() as NavigationActivity).showSuccessScreen(response?.message, response?.transactionNo,
                        null, BeneficiaryRequest(accountNumber = response?.receiverAccount))
                }
                is FinanceRequestState.ShowError -> toast(state.message)
                is FinanceRequestState.Retry -> toast(getString(R.string.sorryTryGain))
                else -> Unit
            }
        }
        viewModel.getSavedYERAccounts()
    }

    private fun quote() {
        // Takes the first blank field in the order merchant, then amount, so the merchant is
        // flagged before the amount; the note may be empty.
        val empty = listOf(binding.merchantInput, binding.amountInput).firstOrNull { it.text.isNullOrBlank() }
        if (empty != null) {
            empty.error = getString(R.string.dash_required)
            return
        }
        val account = viewModel.preferencesHelper.userAccount
        // Falls back to the signed-in account number when the spinner has no selection, for
        // example before the accounts load. The chosen number goes into accountId of a copy, so
        // the stored user account is unchanged.
        val from = binding.accountSpinner.selectedItem as? String ?: account.accountNumber
        viewModel.userAccount = account.copy(accountId = from)
        // The merchant's number is sent as iban.
        viewModel.iban = binding.merchantInput.text.toString()
        viewModel.amount = binding.amountInput.text.toString()
        viewModel.note = binding.noteInput.text.toString()
        viewModel.fetchCommission()
    }

    private fun toast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()

    companion object {
        fun newInstance(bundle: Bundle): Fragment = HasebFragment().apply { arguments = bundle }
    }
}
