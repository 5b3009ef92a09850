package mx.valmevan.flashmanagerv2.ui.main.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.models.Notification

/**
 * Fills the list the caller passes in, so that list and the rows stay in step. Taps are
 * forwarded to listener.
 */
class NotificationAdapter constructor(private val context: Context,
                                      private val notifications: ArrayList<Notification>,
                                      private val listener: NotificationEvent) :
    RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    interface NotificationEvent {
        fun onNotificationTouch(notification: Notification)
    }

    inner class NotificationViewHolder constructor(private val rootView: View) :
        RecyclerView.ViewHolder(rootView) {

        /**
         * No child views are cached, so findViewById runs again on every bind.
         */
        fun onBindItem(notification: Notification) {

            rootView.findViewById<AppCompatTextView>(R.id.txtViewNotifTitle).text = notification.title
            rootView.findViewById<AppCompatTextView>(R.id.txtViewDate).text = notification.date

            val rootNotif = rootView.findViewById<ConstraintLayout>(R.id.notif_root)

            // The click listener is replaced on each bind, so a recycled row reports only the
            // notification it now shows.
            rootNotif.setOnClickListener {
                listener.onNotificationTouch(notification)
            }

        }
    }

    /**
     * Replaces the rows with list: the old ones are cleared, then items are appended and announced
     * one at a time. itemCount - 1 is the position just added, from 0.
     */
    fun addNotifications(list: List<Notification>) {
        notifications.clear()
        notifyDataSetChanged()
        list.forEach {
            notifications.add(it)
            notifyItemInserted(itemCount - 1)
        }
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.onBindItem(notifications[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val rootView: View = LayoutInflater.from(context)
            .inflate(R.layout.template_inbox_notif, parent, false)

        return NotificationViewHolder(rootView)
    }
}
