// Stand-in, in this project, for Firebase's FirebaseApp (com.google.firebase:firebase-common):
// the default app that Firebase.initialize(context) creates. It keeps the application context
// and the per-app Remote Config instance. A later initialize with another context (a new
// Application, as each Robolectric test makes) starts a fresh app, so no state leaks between them.
package com.google.firebase

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseApp private constructor(val applicationContext: Context) {

    /** Remote Config of this app, made on first use. */
    internal val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig(this) }

    companion object {
        @Volatile
        private var defaultApp: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp = synchronized(this) {
            val appContext = context.applicationContext ?: context
            val current = defaultApp
            if (current != null && current.applicationContext === appContext) {
                current
            } else {
                FirebaseApp(appContext).also { defaultApp = it }
            }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp = defaultApp
            ?: throw IllegalStateException(
                "Default FirebaseApp is not initialized in this process. Call Firebase.initialize(context) first.")
    }
}
