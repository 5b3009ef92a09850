// Stand-in, in this project, for Firebase Cloud Messaging's RemoteMessage
// (com.google.firebase:firebase-messaging). It wraps the message's Bundle, as the real one does;
// the notification payload is read from the extras "gcm.notification.title" and
// "gcm.notification.body", and is null for a data-only message. Tests build one with
// RemoteMessage.Builder().setNotification(title, body).build().
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    companion object {
        const val TITLE_KEY = "gcm.notification.title"
        const val BODY_KEY = "gcm.notification.body"
    }

    val notification: Notification?
        get() {
            val title = bundle.getString(TITLE_KEY)
            val body = bundle.getString(BODY_KEY)
            return if (title == null && body == null) null else Notification(title, body)
        }

    class Notification internal constructor(val title: String?, val body: String?)

    class Builder {
        private val bundle = Bundle()

        fun setNotification(title: String?, body: String?): Builder {
            bundle.putString(TITLE_KEY, title)
            bundle.putString(BODY_KEY, body)
            return this
        }

        fun build(): RemoteMessage = RemoteMessage(Bundle(bundle))
    }
}
