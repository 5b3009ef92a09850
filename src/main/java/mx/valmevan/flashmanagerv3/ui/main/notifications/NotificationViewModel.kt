/*
 * Reads every stored message from the local database through DataAdapter, turns each cursor row
 * into a Notification, and exposes loading, error, count and messages as read-only views of
 * private mutable LiveData.
 */
package mx.valmevan.flashmanagerv3.ui.main.notifications

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mx.valmevan.flashmanagerv3.dblocal.DataAdapter
import mx.valmevan.flashmanagerv3.models.Notification

class NotificationViewModel : ViewModel() {
    private val _loading = MutableLiveData<Boolean>()
    private val _error = MutableLiveData<String>()
    private val _messages = MutableLiveData<List<Notification>>()
    private val _count = MutableLiveData<Int>()

    val count: LiveData<Int>
        get() = _count

    val error: LiveData<String>
        get() = _error

    val loading: LiveData<Boolean>
        get() = _loading

    val messages: LiveData<List<Notification>>
        get() = _messages

    fun loadFromLocal(context: Context) {
        _loading.postValue(true)
        val dataAdapter = DataAdapter(context)
        dataAdapter.open()
        val cursor = dataAdapter.fetchMessages()
        // Posted before iteration; it equals the list size because every row is added.
        _count.postValue(cursor.count)
        val notifications = ArrayList<Notification>()
        try {
            while (cursor.moveToNext()) {
                // Column 4 (fecha) is read as the date and column 1 (titulo) as the title, so the
                // cursor's column layout must keep that order.
                val date = cursor.getString(4)
                val title = cursor.getString(1)
                notifications.add(Notification(title, date))
            }
        } finally {
            cursor.close()
            dataAdapter.close()
        }
        _loading.postValue(false)
        // toList hands observers a new list, separate from the local ArrayList.
        _messages.postValue(notifications.toList())
    }
}
