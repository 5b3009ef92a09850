/*
 * When Firebase issues a new instance token, reads it and logs the refresh without the token, then
 * hands it to sendTokenToServer; the token may be null.
 */
package mx.valmevan.flashmanagerv2.firebase

import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService

class FlashManagerFirebaseIDService : FirebaseInstanceIdService() {

    override fun onTokenRefresh() {
        val refreshedToken = FirebaseInstanceId.getInstance().token
        Log.d(FlashManagerFirebaseIDService::class.java.canonicalName, "Refreshed token")
        sendTokenToServer(refreshedToken)
    }

    private fun sendTokenToServer(token: String?) {
    }
}
