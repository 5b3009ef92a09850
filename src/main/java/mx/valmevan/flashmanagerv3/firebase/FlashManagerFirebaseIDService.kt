/*
 * Logs the refreshed Firebase instance token at debug level each time it changes, then hands it,
 * possibly null, to sendTokenToServer.
 */
package mx.valmevan.flashmanagerv3.firebase

import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService

class FlashManagerFirebaseIDService : FirebaseInstanceIdService() {
    override fun onTokenRefresh() {
        val refreshedToken: String? = FirebaseInstanceId.getInstance().token
        Log.d(FlashManagerFirebaseIDService::class.java.canonicalName, "Refreshed token: $refreshedToken")
        sendTokenToServer(refreshedToken)
    }

    private fun sendTokenToServer(refreshedToken: String?) {

    }

}
