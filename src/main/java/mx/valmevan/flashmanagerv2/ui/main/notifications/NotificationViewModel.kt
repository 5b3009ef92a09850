/*
 * Reads stored messages through DataAdapter and exposes them as read-only LiveData backed by
 * private MutableLiveData. loadFromLocal works synchronously on the caller's thread and publishes
 * with postValue. When two posts to one LiveData occur before the main thread dispatches, only the
 * later value is delivered.
 */
package mx.valmevan.flashmanagerv2.ui.main.notifications

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mx.valmevan.flashmanagerv2.dblocal.DataAdapter
import mx.valmevan.flashmanagerv2.models.Notification

class NotificationViewModel: ViewModel() {

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val errorState = MutableLiveData<String>()
    val error: LiveData<String> = errorState

    private val messagesState = MutableLiveData<List<Notification>>()
    val messages: LiveData<List<Notification>> = messagesState

    private val countState = MutableLiveData<Int>()
    val count: LiveData<Int> = countState

    fun loadFromLocal(context: Context) {
        loadingState.postValue(true)
        val dataAdapter = DataAdapter(context)
        dataAdapter.open()

        val cursor = dataAdapter.fetchMessages()

        // Posted before any row is read, so a 3-row cursor reports 3 even if reading then fails.
        countState.postValue(cursor.count)
        val list = ArrayList<Notification>()
        try {
            while (cursor.moveToNext()) {
                // Columns 1 (titulo) and 4 (fecha) of each row become the title and the date.
                list.add(Notification(cursor.getString(1), cursor.getString(4)))
            }
        } finally {
            // Runs even if reading a row throws. The exception then skips posting loading false
            // and the list.
            cursor.close()
            dataAdapter.close()
        }

        loadingState.postValue(false)

        messagesState.postValue(list.toList())
    }
}
