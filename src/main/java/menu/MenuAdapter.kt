/*
 * Binds each MenuItem to a title-and-icon cell and reports taps to the listener with a sub-menu
 * flag. submitItems swaps the whole list, and isSubMenu is the hook subclasses override to change
 * that flag.
 */
package menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.WeldeRo.databinding.DashboardMenuItemBinding

/** The dashboard's menu grid; an entry with children opens them as a sub-menu. */
open class MenuAdapter(private val listener: MenuListener) : RecyclerView.Adapter<MenuAdapter.Holder>() {

    private val items = ArrayList<MenuItem>()

    class Holder(val binding: DashboardMenuItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitItems(list: List<MenuItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Any non-null children, even an empty list, counts here; the item's isSubMenu field is not
     * read.
     */
    protected open fun isSubMenu(item: MenuItem): Boolean = item.children != null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DashboardMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.title.setText(item.titleRes)
        holder.binding.icon.setImageResource(item.icon)
        // The lambda captures this row's item, so rebinding a recycled holder points it at the new
        // entry.
        holder.binding.root.setOnClickListener { listener.onMenuItemClick(item, isSubMenu(item)) }
    }

    override fun getItemCount(): Int = items.size
}
