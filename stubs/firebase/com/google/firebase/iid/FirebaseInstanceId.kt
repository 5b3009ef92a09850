// Stand-in, in this project, for Firebase's FirebaseInstanceId (com.google.firebase:firebase-iid):
// the install's token, made once (a random id) and kept in the app's SharedPreferences.
package com.google.firebase.iid

import android.content.Context
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseInstanceId private constructor(private val app: FirebaseApp) {

    companion object {
        private const val PREFS = "com.google.firebase.iid.standin"
        private const val TOKEN_KEY = "token"

        @JvmStatic
        fun getInstance(): FirebaseInstanceId = FirebaseInstanceId(FirebaseApp.getInstance())
    }

    /** The token of this install: generated on first read, the same afterwards. */
    val token: String?
        get() = synchronized(FirebaseInstanceId::class.java) {
            val prefs = app.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            prefs.getString(TOKEN_KEY, null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString(TOKEN_KEY, it).commit()
            }
        }
}
