/*
 * Lists the beneficiaries of the argument's type and hands the actions to the hosting
 * NavigationActivity. A tapped row goes to selectBeneficiary, the edit button opens
 * EditBeneficiaryFragment with that beneficiary, and the add button opens AddBeneficiaryFragment
 * with the host's current list. Each load is copied into host.beneficiaries, which is the list the
 * add form later receives. Both forms get their title and type from formArguments.
 */
package com.weldero.revmap.presentation.benficariesServices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import beneficiaries.BeneficiaryModel
import com.WeldeRo.R
import com.WeldeRo.databinding.BeneficiaryItemBinding
import com.WeldeRo.databinding.FragmentBeneficiariesListBinding
import com.weldero.di.Injector
import com.weldero.utils.BundleUtils
import com.weldero.utils.NavigationActivity

/** The customer's beneficiaries of one type: tap one to use it, edit it, or add one. */
class BeneficiariesListFragment : Fragment() {

    lateinit var binding: FragmentBeneficiariesListBinding
    private val viewModel: BeneficiaryViewModel by lazy {
        ViewModelProvider(this, Injector.of(requireContext()).viewModelFactory).get(BeneficiaryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBeneficiariesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if any activity other than a NavigationActivity hosts
        // this fragment.
        val host = requireActivity() as NavigationActivity
        val type = requireArguments().getString("BeneficiaryType")
        viewModel.operationType = type
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.addButton.setOnClickListener {
            host.showFragment(AddBeneficiaryFragment.newInstance(formArguments(type).also {
                // host.beneficiaries is read when the button is tapped, so the form gets the most
                // recently loaded list.
                BundleUtils.putSerialized(it, "BeneficiariesList", host.beneficiaries)
            }))
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is FinanceRequestState.BeneficiariesLoaded -> {
                    // A null list counts as empty. The host's list is replaced rather than
                    // appended to, so repeated loads do not pile up duplicates.
                    val list = state.beneficiaries.orEmpty()
                    host.beneficiaries.clear()
                    host.beneficiaries.addAll(list)
                    // The text is cleared when there are rows, so an earlier empty or error
                    // message does not stay on screen.
                    binding.emptyText.text = if (list.isEmpty()) getString(R.string.dash_no_beneficiaries) else ""
                    // Each load installs a new adapter in place of the old one instead of
                    // notifying changes.
                    binding.recyclerView.adapter = Adapter(list, host, type)
                }
                is FinanceRequestState.LoadError -> binding.emptyText.text = state.message
                is FinanceRequestState.RetryableError ->
                    Toast.makeText(requireContext(), R.string.sorryTryGain, Toast.LENGTH_LONG).show()
                else -> Unit
            }
        }
        viewModel.getBeneficiariesList()
    }

    private fun formArguments(type: String?) = Bundle().apply {
        putString("title", getString(R.string.dash_beneficiaries))
        putString("BeneficiaryType", type)
    }

    private inner class Adapter(val items: List<BeneficiaryModel>, val host: NavigationActivity, val type: String?) :
        RecyclerView.Adapter<Adapter.Holder>() {

        inner class Holder(val item: BeneficiaryItemBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(BeneficiaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val b = items[position]
            /**
             * Null parts are dropped before joining. Example: nickname "Mom" with no account and
             * reference "R1" gives "Mom - R1"; a row with only a full name shows that name with no
             * dash.
             */
            holder.item.nameText.text = listOfNotNull(b.nickName ?: b.fullName, b.accountNumber ?: b.reference).joinToString(" - ")
            holder.item.root.setOnClickListener { host.selectBeneficiary(b) }
            holder.item.editButton.setOnClickListener {
                host.showFragment(EditBeneficiaryFragment.newInstance(formArguments(type).also {
                    BundleUtils.putSerialized(it, "selectedBeneficiary", b)
                }))
            }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        /**
         * The bundle is copied, so later changes to the caller's bundle do not reach this
         * fragment's arguments.
         */
        fun newInstance(bundle: Bundle): Fragment = BeneficiariesListFragment().apply { arguments = Bundle(bundle) }
    }
}
