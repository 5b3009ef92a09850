// Stand-in, in this project, for Firebase's FirebaseInstanceIdService (com.google.firebase:firebase-iid):
// a Service whose onTokenRefresh() runs when the service is created, as the platform called it
// when the install's token became available.
package com.google.firebase.iid

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseInstanceIdService : Service() {

    override fun onCreate() {
        super.onCreate()
        onTokenRefresh()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onTokenRefresh() {}
}
