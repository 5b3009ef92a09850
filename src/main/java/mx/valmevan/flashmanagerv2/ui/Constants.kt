/*
 * Holds process-wide mutable state shared between screens and reads the latest production version
 * string from Firebase Remote Config using the top-level key.
 */
package mx.valmevan.flashmanagerv2.ui

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import mx.valmevan.flashmanagerv2.FlashProduct
import mx.valmevan.flashmanagerv2.models.MyFlashData

const val LAST_VERSION_KEY = "last_version_prod"

class Constants {
    companion object {
        private val TAG = Constants.javaClass.simpleName
        /**
         * Null until the login screen receives successful login data and stores it here.
         */
        var myFlashData: MyFlashData? = null
        var productPurchased: FlashProduct? = null
        fun getVersionFromRC(): String {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val version = remoteConfig.getString(LAST_VERSION_KEY)
            Log.d(TAG, "Version from Firebase is: $version")
            return version
        }
    }
}
