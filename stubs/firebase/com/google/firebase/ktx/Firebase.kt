// Stand-in, in this project, for Firebase's Kotlin entry point (com.google.firebase:firebase-common-ktx):
// the `Firebase` object that the ktx extensions hang on, and `Firebase.initialize(context)`,
// which sets up the default FirebaseApp with the application context.
package com.google.firebase.ktx

import android.content.Context
import com.google.firebase.FirebaseApp

object Firebase

fun Firebase.initialize(context: Context): FirebaseApp = FirebaseApp.initializeApp(context)
