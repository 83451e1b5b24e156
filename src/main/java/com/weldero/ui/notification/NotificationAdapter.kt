/*
 * Binds one row per Notification in the given list: each row shows the message, its arrival time
 * formatted as year-month-day hours:minutes, and a delete button. The button hands the row's
 * position and its Notification to the NotificationView, which asks the user to confirm.
 */
package com.weldero.ui.notification

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.WeldeRo.R
import com.weldero.core.model.other.Notification

/** Rows of the notifications screen: the message, its time, and a delete button. */
class NotificationAdapter(
    private val notifications: List<Notification>,
    private val context: Context,
    private val view: NotificationView
) : RecyclerView.Adapter<NotificationAdapter.Holder>() {

    class Holder(item: View) : RecyclerView.ViewHolder(item) {
        val message: TextView = item.findViewById<TextView>(R.id.notificationMessage)!!
        val date: TextView = item.findViewById<TextView>(R.id.notificationDate)!!
        val delete: View = item.findViewById<View>(R.id.deleteButton)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.notification_list_item, parent, false))

    override fun getItemCount() = notifications.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val notification = notifications[position]
        holder.message.text = notification.message
        // uniqueNumber is the time the message came in, in milliseconds.
        holder.date.text = notification.uniqueNumber.toLongOrNull()
            ?.let { DateFormat.format("yyyy-MM-dd HH:mm", it) } ?: ""
        // The position is read when the button is clicked, not captured when the row is bound, so
        // a row that moved after binding still reports where it is now.
        holder.delete.setOnClickListener {
            view.showDeleteDialog(holder.bindingAdapterPosition, notification)
        }
    }
}
