/*
 * Holds the app instance statically and, in onCreate, opens private preferences and starts
 * Firebase, so the preferences can't be used before onCreate.
 */
package mx.valmevan.flashmanagerv2

import android.app.Application
import android.content.SharedPreferences
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize

const val PREFIX_MEX = "52"

const val PREFIX_COL = "57"

class FlashManagerApp : Application() {

    init {
        instance = this
    }

    companion object {

        lateinit var instance: FlashManagerApp private set

    }

    lateinit var sharedPreferences : SharedPreferences
        private set

    /**
     * Each read calls edit() anew, so make all changes and the apply or commit on one saved
     * editor.
     */
    val sharedPreferencesEditor : SharedPreferences.Editor
        get() = sharedPreferences.edit()

    override fun onCreate() {
        super.onCreate()
        sharedPreferences = applicationContext.getSharedPreferences("mx.valmevan.flashmanager", MODE_PRIVATE)
        Firebase.initialize(this)
    }


}
