/*
 * Shows notifications in a RecyclerView whose rows are inflated from template_inbox_notif. Each
 * bound row shows a title and a date, and a tap on the row sends its notification to the
 * NotificationEvent given at construction. The ArrayList passed in is the row storage:
 * addNotifications changes it in place, and getItemCount and onBindViewHolder read it.
 */
package mx.valmevan.flashmanagerv3.ui.main.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv3.models.Notification

class NotificationAdapter(private val context: Context, private val list: ArrayList<Notification>,
                          private val notificationEvent: NotificationEvent) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    /**
     * Replaces the rows: clears them, then appends in order and signals each insert at the new last
     * index; adding two items notifies positions 0, then 1.
     */
    fun addNotifications(list: List<Notification>) {
        this.list.clear()
        // The removal is signalled before any insert, so RecyclerView sees a count of zero before
        // the inserts arrive.
        notifyDataSetChanged()
        for (notification in list) {
            this.list.add(notification)
            notifyItemInserted(itemCount - 1)
        }
    }

    /**
     * Receives the notification that the tapped row showed at its last bind.
     */
    interface NotificationEvent {
        fun onNotificationTouch(notification: Notification)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // position indexes the list directly, so it must lie between 0 and itemCount minus 1.
        holder.onBindItem(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.template_inbox_notif, parent, false)
        return NotificationViewHolder(view)
    }

    /**
     * Declared inner so binds can reach the adapter's notificationEvent.
     */
    inner class NotificationViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun onBindItem(notification: Notification) {
            view.findViewById<AppCompatTextView>(R.id.txtViewNotifTitle).text = notification.title
            view.findViewById<AppCompatTextView>(R.id.txtViewDate).text = notification.date
            // The listener is set again on every bind, so a recycled view reports the notification
            // it shows now, not an earlier one.
            view.findViewById<ConstraintLayout>(R.id.notif_root).setOnClickListener {
                notificationEvent.onNotificationTouch(notification)
            }
        }
    }
}
