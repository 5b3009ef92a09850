/*
 * Shows stored inbox notifications in a vertical list. onCreateView inflates fragment_inbox and
 * attaches an empty NotificationAdapter. onActivityCreated then gets a fragment-scoped
 * NotificationViewModel, observes its four LiveData with the view's lifecycle, and starts the
 * local load. Loading and error values go to MainViewModel through the shared observers. The count
 * becomes a toast, and each message list replaces the adapter's rows. Row taps reach an empty
 * handler.
 */
package mx.valmevan.flashmanagerv3.ui.main.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv3.models.Notification

class NotificationFragment : Fragment() {
    private lateinit var notificationView: View
    private lateinit var viewModel: NotificationViewModel
    private lateinit var notificationAdapter: NotificationAdapter

    private fun showCount(count: Int) {
        // For a count of 3 the text is "3 " followed by the notification_text1 string. The
        // context!! throws if the fragment is detached.
        Toast.makeText(context!!, "${count} ${getString(R.string.notification_text1)}", Toast.LENGTH_SHORT).show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed.
        viewModel.loading.observe(viewLifecycleOwner, LoadingObserver)
        viewModel.error.observe(viewLifecycleOwner, ErrorObserver)
        viewModel.count.observe(viewLifecycleOwner, Observer { if (it != null) showCount(it) })
        viewModel.messages.observe(viewLifecycleOwner, Observer {
            // notificationAdapter is set in onCreateView, which runs before onActivityCreated, so
            // it exists when messages arrive. Each list is every stored message and replaces the
            // rows.
            if (it != null) notificationAdapter.addNotifications(it)
        })
        // Runs after every observer is attached. Its values arrive through postValue on a later
        // main-thread pass.
        viewModel.loadFromLocal(context!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        notificationView = inflater.inflate(R.layout.fragment_inbox, container, false)
        // The adapter starts empty; rows are only filled from the messages observer.
        notificationAdapter = NotificationAdapter(context!!, ArrayList(),
                object : NotificationAdapter.NotificationEvent {
                    override fun onNotificationTouch(notification: Notification) {
                    }
                })
        // Vertical linear layout stacks notifications top to bottom.
        notificationView.findViewById<RecyclerView>(R.id.notif_recyclerView).layoutManager = LinearLayoutManager(context!!).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        notificationView.findViewById<RecyclerView>(R.id.notif_recyclerView).adapter = notificationAdapter
        // Lets the RecyclerView's own size change as rows are added or removed.
        notificationView.findViewById<RecyclerView>(R.id.notif_recyclerView).setHasFixedSize(false)
        notificationView.findViewById<RecyclerView>(R.id.notif_recyclerView).isNestedScrollingEnabled = true
        return notificationView
    }

    companion object {
        fun newInstance(): NotificationFragment = NotificationFragment()
    }
}
