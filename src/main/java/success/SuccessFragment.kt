/*
 * Shows the result of a finished task from its argument bundle and can save the payee as a
 * beneficiary. The message, transaction number and optional QR text come from the arguments. The
 * payee and the saved list are serialized there too. The beneficiary type is parsed from the
 * hosting activity's "menuItem" JSON extra. A button click hands the payee to
 * BeneficiaryViewModel, whose state is observed to hide the button and to toast the outcome.
 */
package success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import beneficiaries.BeneficiaryDetails
import beneficiaries.BeneficiaryModel
import com.WeldeRo.databinding.FragmentSuccessBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weldero.di.Injector
import com.weldero.revmap.presentation.benficariesServices.BeneficiaryViewModel
import com.weldero.revmap.presentation.benficariesServices.FinanceRequestState
import com.WeldeRo.R
import com.weldero.utils.BundleUtils
import menu.MenuItem
import qrcode.QrCodes
import requests.BeneficiaryRequest

/**
 * The end of a task: its message, transaction number and QR code; after a payment to someone not yet
 * a beneficiary it offers to add them.
 */
class SuccessFragment : Fragment() {

    lateinit var binding: FragmentSuccessBinding
    /**
     * A fragment-scoped view model built by the injector's factory, so its state lives and ends
     * with this screen.
     */
    private val viewModel: BeneficiaryViewModel by lazy {
        ViewModelProvider(this, Injector.of(requireContext()).viewModelFactory).get(BeneficiaryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        // Each text takes the upper-case key first and falls back to the short key when that one
        // is absent.
        binding.messageText.text = args.getString("SUCCESS_MESSAGE") ?: args.getString("mesg")
        binding.transactionText.text = args.getString("TRANSACTION_NO") ?: args.getString("trno")
        // The QR image keeps its layout visibility unless a QR_CODE string is given.
        args.getString("QR_CODE")?.let {
            binding.qrImage.setImageBitmap(QrCodes.bitmap(it))
            binding.qrImage.visibility = View.VISIBLE
        }
        val request = BundleUtils.getSerialized<BeneficiaryRequest>(args, "beneficiaryRequest", BeneficiaryRequest::class.java)
        val saved = BundleUtils.getSerialized<List<BeneficiaryModel>>(args, "BeneficiariesList",
            object : TypeToken<List<BeneficiaryModel>>() {}.type) ?: emptyList()
        val type = requireActivity().intent.getStringExtra("menuItem")
            ?.let { Gson().fromJson(it, MenuItem::class.java).beneficiaryType }
        // The button appears only when a payee, a beneficiary type and no saved entry with the
        // same account number are all present. For example, a saved list holding 30010001 hides it
        // for a payment to 30010001, while an empty or missing list shows it.
        if (request != null && type != null && saved.none { it.accountNumber == request.accountNumber }) {
            binding.addBeneficiaryButton.visibility = View.VISIBLE
            binding.addBeneficiaryButton.setOnClickListener {
                viewModel.createBeneficiaryFromSuccessScreen(BeneficiaryDetails(request.customerId, request.fullName,
                    request.nickName, request.address, request.city, request.bankCode, request.reference,
                    request.accountNumber, type))
            }
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is FinanceRequestState.Created -> {
                    binding.addBeneficiaryButton.visibility = View.GONE
                    Toast.makeText(requireContext(), R.string.dash_saved, Toast.LENGTH_SHORT).show()
                }
                is FinanceRequestState.CreateFromSuccessError ->
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                is FinanceRequestState.RetryableError ->
                    Toast.makeText(requireContext(), R.string.sorryTryGain, Toast.LENGTH_LONG).show()
                else -> Unit
            }
        }
        binding.doneButton.setOnClickListener { requireActivity().finish() }
    }

    companion object {
        /**
         * requireArguments throws without a bundle, so the screen is created here with one.
         */
        fun newInstance(bundle: Bundle): Fragment = SuccessFragment().apply { arguments = bundle }
    }
}
