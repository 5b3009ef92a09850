/*
 * Publishes the application object statically, opens private preferences and starts Firebase when
 * the app is created.
 */
package mx.valmevan.flashmanagerv3

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize

const val PREFIX_MEX = "52"
const val PREFIX_COL = "57"

class FlashManagerApp : Application() {

    private lateinit var shared: SharedPreferences

    val sharedPreferences get() = shared

    /**
     * Every read calls edit() anew, so a chain of puts needs one saved editor before apply or
     * commit.
     */
    val sharedPreferencesEditor: SharedPreferences.Editor get() = shared.edit()

    override fun onCreate() {
        super.onCreate()

        shared = applicationContext.getSharedPreferences("mx.valmevan.flashmanager", Context.MODE_PRIVATE)

        Firebase.initialize(this)
    }

    init {
        instance = this
    }

    companion object {
        lateinit var instance: FlashManagerApp private set
    }
}
