/*
 * Lists stored notifications in a vertical RecyclerView. onCreateView builds the adapter over an
 * empty list. onActivityCreated, which runs later, observes the NotificationViewModel and then
 * starts the load. Loading and error values are forwarded into MainViewModel's shared LiveData,
 * the row count is shown as a toast, and each message list replaces the adapter's rows. The
 * adapter has to exist before a list arrives, and that lifecycle order ensures it.
 */
package mx.valmevan.flashmanagerv2.ui.main.notifications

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
import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.models.Notification
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel

class NotificationFragment : Fragment() {

    companion object {
        fun newInstance() = NotificationFragment()
    }

    private lateinit var notificationView: View

    private lateinit var viewModel: NotificationViewModel

    private lateinit var notificationAdapter: NotificationAdapter

    /**
     * Forwards each non-null loading flag to the shared MainViewModel.loading. Being an object,
     * one instance serves every NotificationFragment.
     */
    object LoadingObserver: Observer<Boolean> {
        override fun onChanged(loading: Boolean?) {
            if(loading != null) {
                MainViewModel.loading.postValue(loading)
            }
        }
    }

    /**
     * Works like LoadingObserver, but for error text, which it forwards to MainViewModel.error.
     */
    object ErrorObserver: Observer<String> {
        override fun onChanged(error: String?) {
            if(error != null) {
                MainViewModel.error.postValue(error)
            }
        }
    }

    /**
     * With a count of 3 the toast reads "3", a space, then the notification_text1 string.
     * context!! throws if the fragment is detached.
     */
    private fun showNotificationCount(count: Int) {
        Toast.makeText(context!!, "$count ${getString(R.string.notification_text1)}", Toast.LENGTH_SHORT).show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not collect duplicates.
        viewModel.loading.observe(viewLifecycleOwner, LoadingObserver)

        viewModel.error.observe(viewLifecycleOwner, ErrorObserver)

        viewModel.count.observe(viewLifecycleOwner, object: Observer<Int> {
            override fun onChanged(count: Int?) {
                if(count != null) {
                    showNotificationCount(count)
                }
            }
        })

        // Each emission is every stored message and replaces the rows, so a list delivered twice
        // shows once.
        viewModel.messages.observe(viewLifecycleOwner, object: Observer<List<Notification>> {
            override fun onChanged(list: List<Notification>?) {
                if(list != null) {
                    notificationAdapter.addNotifications(list)
                }
            }
        })

        // Called after every observer is attached. Values come through postValue, so they reach
        // the observers only after this method returns to the main thread's queue.
        viewModel.loadFromLocal(context!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        notificationView  = inflater.inflate(R.layout.fragment_inbox, container, false)

        // The adapter starts empty, and addNotifications fills it; taps reach a listener with an
        // empty body.
        notificationAdapter = NotificationAdapter(
            context!!,
            ArrayList<Notification>(),
            object: NotificationAdapter.NotificationEvent {
                override fun onNotificationTouch(notification: Notification) {
                }
            }
        )

        val recyclerView = notificationView.findViewById<RecyclerView>(R.id.notif_recyclerView)
        val linearLayoutManager = LinearLayoutManager(context!!)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager

        notificationView.findViewById<RecyclerView>(R.id.notif_recyclerView).adapter = notificationAdapter

        notificationView.findViewById<RecyclerView>(R.id.notif_recyclerView).setHasFixedSize(false)
        notificationView.findViewById<RecyclerView>(R.id.notif_recyclerView).isNestedScrollingEnabled = true

        return notificationView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
