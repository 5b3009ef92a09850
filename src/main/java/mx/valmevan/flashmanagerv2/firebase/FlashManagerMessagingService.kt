package mx.valmevan.flashmanagerv2.firebase

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.dblocal.DataAdapter
import mx.valmevan.flashmanagerv2.ui.notifications.AlertsActivity

class FlashManagerMessagingService: FirebaseMessagingService() {

    /**
     * A message without a notification payload (data only) is neither stored nor shown; a missing
     * title or body is stored as empty text.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        if (remoteMessage.notification == null) return
        //insertando mensajes en lista local
        val dataAdapter : DataAdapter = DataAdapter(applicationContext)
        // The database is opened per message and closed right after the insert.
        dataAdapter.open()
        dataAdapter.createMessage(remoteMessage.notification!!.title ?: "", remoteMessage.notification!!.body ?: "")
        dataAdapter.close()

            //crear pending intent
        val alertIntent = Intent(this, AlertsActivity::class.java)
        // Reuses an existing AlertsActivity in the task instead of stacking another.
        alertIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        alertIntent.putExtra("titulo", remoteMessage.notification!!.title)
        alertIntent.putExtra("body", remoteMessage.notification!!.body)
        // FLAG_ONE_SHOT lets this intent fire only once; FLAG_UPDATE_CURRENT puts this message's
        // extras in a pending intent still unsent from an earlier message.
        val pendingIntent = PendingIntent.getActivity(this, 0,
                alertIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)

        //obtener ringtone por defecto
        val alarmSound = RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_NOTIFICATION)
        //crear notification

        val notification = NotificationCompat.Builder(this).setContentTitle(remoteMessage.notification!!.title)
                .setContentText(remoteMessage.notification!!.body)
                .setSmallIcon(R.drawable.icnotificon)
                .setLargeIcon(BitmapFactory.decodeResource(resources,R.drawable.icnotificon))
                .setSound(alarmSound).setAutoCancel(true).setContentIntent(pendingIntent)
                .build()
        val  notificationManager = NotificationManagerCompat.from(this)
        // Fixed id 123, so each new message replaces the previous notification rather than adding
        // one.
        notificationManager.notify(123,notification)
    }
}
