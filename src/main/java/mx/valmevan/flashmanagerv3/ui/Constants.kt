/*
 * Holds process-wide mutable state in a companion object that any screen can read or assign, and
 * reads the latest published version string from Firebase Remote Config.
 */
package mx.valmevan.flashmanagerv3.ui

import android.util.Log

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import mx.valmevan.flashmanagerv3.FlashProduct
import mx.valmevan.flashmanagerv3.models.MyFlashData

const val LAST_VERSION_KEY = "last_version_prod"

class Constants {

    companion object {

        private val TAG: String = javaClass.simpleName

        /**
         * LoginView assigns this after a successful login; it stays null until then.
         */
        var myFlashData: MyFlashData? = null

        var productPurchased: FlashProduct? = null

        fun getVersionFromRC(): String{

            val rc = FirebaseRemoteConfig.getInstance()
            val version = rc.getString(LAST_VERSION_KEY)

            Log.d(TAG, "Version from Firebase is: $version")

            return version

        }

    }

}
