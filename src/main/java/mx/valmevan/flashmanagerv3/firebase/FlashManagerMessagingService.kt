package mx.valmevan.flashmanagerv3.firebase

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv3.dblocal.DataAdapter
import mx.valmevan.flashmanagerv3.ui.notifications.AlertsActivity

class FlashManagerMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A data-only message, without a notification payload, is neither stored nor shown.
        if (remoteMessage.notification == null) return

        // The message is saved before the notification is built, so it is kept even if showing it
        // fails.
        val dataAdapter = DataAdapter(applicationContext)
        dataAdapter.open()
        // A missing title or body is stored as empty text.
        dataAdapter.createMessage(remoteMessage.notification!!.title ?: "", remoteMessage.notification!!.body ?: "")
        dataAdapter.close()

        val alertIntent = Intent(this, AlertsActivity::class.java)
        // Reuses an open AlertsActivity and clears the activities above it.
        alertIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        alertIntent.putExtra("titulo", remoteMessage.notification!!.title)
        alertIntent.putExtra("body", remoteMessage.notification!!.body)
        // With request code 0 and FLAG_ONE_SHOT, this intent can be sent only once; FLAG_UPDATE_CURRENT
        // puts this message's extras in a pending intent still unsent from an earlier message.
        val pendingIntent = PendingIntent.getActivity(this, 0, alertIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notification = NotificationCompat.Builder(this)
                .setContentTitle(remoteMessage.notification!!.title)
                .setContentText(remoteMessage.notification!!.body)
                .setSmallIcon(R.drawable.icnotificon)
                .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.icnotificon))
                .setSound(defaultSoundUri)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()
        val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(this)
        // The fixed id means each new notification replaces the previous one.
        notificationManager.notify(123, notification)
    }
}
