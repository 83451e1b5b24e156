/*
 * Shows one card per account balance and keeps hold of the views of the card at position 0, which
 * getBinding returns. updateAccounts replaces the list and redraws every card. onBindViewHolder
 * fills each card and wires its buttons: select writes the account number into the view model, and
 * QR starts NavigationActivity with the account. The QR intent takes its user id from the model
 * set through setActivityModel, so that call should come before a QR click.
 */
package account

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.WeldeRo.databinding.DashboardAccountItemBinding
import com.weldero.domain.model.AccountBalance
import com.weldero.domain.model.UserAccount
import com.weldero.ui.dashboard.DashboardScreen
import com.weldero.ui.dashboard.DashboardViewModel
import com.weldero.utils.IntentHelper
import com.weldero.utils.NavigationActivity
import com.weldero.utils.ScreenType

/**
 * The dashboard's account cards: select makes the card's account the one the details sheet shows;
 * the QR button opens the account's QR code.
 */
class AccountAdapter(private val viewModel: DashboardViewModel, private val activity: AppCompatActivity) :
    RecyclerView.Adapter<AccountAdapter.Holder>() {

    /**
     * Filled by copying references out of the caller's list, so later changes to that list don't
     * reach the adapter.
     */
    private val accounts = ArrayList<AccountBalance>()
    private var activityModel: DashboardScreen? = null
    /**
     * The binding now showing position 0, or null when no card holds that position.
     */
    private var firstBinding: DashboardAccountItemBinding? = null

    class Holder(val binding: DashboardAccountItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setActivityModel(model: DashboardScreen) {
        activityModel = model
    }

    fun updateAccounts(list: List<AccountBalance>) {
        accounts.clear()
        accounts.addAll(list)
        if (accounts.isEmpty()) firstBinding = null
        notifyDataSetChanged()
    }

    /** The first card's views, or unattached ones while there are no cards. */
    fun getBinding(): DashboardAccountItemBinding =
        firstBinding ?: DashboardAccountItemBinding.inflate(LayoutInflater.from(activity))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DashboardAccountItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val account = accounts[position]
        // A recycled holder that showed position 0 and is now bound to another row drops the
        // reference, so getBinding stops returning it.
        if (position == 0) firstBinding = holder.binding
        else if (firstBinding === holder.binding) firstBinding = null
        holder.binding.accountNumber.text = account.accountNumber
        // A balance of 250 in currency EUR reads "250 EUR".
        holder.binding.balance.text = "${account.balance} ${account.currency}"
        holder.binding.selectButton.setOnClickListener { viewModel.accountNumber = account.accountNumber }
        holder.binding.qrButton.setOnClickListener {
            val intent = Intent(activity, NavigationActivity::class.java)
            intent.putExtra("index", ScreenType.QR_FRAGMENT.index)
            // With no activity model set, the user id goes out as null.
            IntentHelper.put(intent, "data", UserAccount(activityModel?.userId, account.accountNumber))
            activity.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = accounts.size
}
