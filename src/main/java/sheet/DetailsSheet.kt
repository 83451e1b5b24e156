/*
 * Shows a bottom sheet with the customer name, one account's balance and its statement lines, read
 * through the DashboardViewModel it shares with the hosting DashboardActivity. The account comes
 * from the view model, or from the dashboard's details when the view model has none yet, and it
 * stays fixed for the sheet's lifetime. Both observers are registered before the statement is
 * requested, so its result reaches the sheet.
 */
package sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.WeldeRo.databinding.DetailsSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weldero.domain.model.ActivityModel
import com.weldero.ui.dashboard.DashboardActivity
import com.weldero.ui.dashboard.DashboardViewModel

/** The selected account's details: the customer, its balance now and its last movements. */
class DetailsSheet : BottomSheetDialogFragment() {

    lateinit var binding: DetailsSheetBinding
    /**
     * Scoped to the activity, so the accountNumber the dashboard's card selection set is the one
     * read here.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DetailsSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val details = (requireActivity() as DashboardActivity).activityModel.dashboardDetails
        binding.customerName.text = details?.customerName
        // With no details or no account the sheet returns here, showing only the name and loading
        // nothing.
        if (viewModel.accountNumber.isEmpty()) viewModel.accountNumber = details?.account?.accountNumber ?: return
        // The dashboard reselects its first card while the balance loads: the sheet keeps its own account.
        val accountNumber = viewModel.accountNumber
        viewModel.getAccountBalance(accountNumber).observe(viewLifecycleOwner) {
            binding.accountBalance.text = "$accountNumber: $it"
        }
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            if (state is ActivityModel.Statement) {
                binding.statementText.text = state.data.orEmpty()
                    .joinToString("\n") { "${it.date}  ${it.description}  ${it.amount} ${it.currency}" }
            }
        }
        viewModel.getAccountStatement()
    }
}
