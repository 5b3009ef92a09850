// Stand-in, in this project, for Firebase Cloud Messaging's FirebaseMessagingService
// (com.google.firebase:firebase-messaging): a Service that hands each message delivered to it to
// onMessageReceived. A message arrives as a start intent whose extras are the message
// (RemoteMessage.TITLE_KEY / BODY_KEY for the notification payload), as the platform delivered it.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        if (extras != null && !extras.isEmpty) {
            onMessageReceived(RemoteMessage(Bundle(extras)))
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}
}
