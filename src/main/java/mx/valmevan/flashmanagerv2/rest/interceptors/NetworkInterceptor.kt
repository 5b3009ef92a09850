/*
 * Checks connectivity before each OkHttp request goes down the chain, so a disconnected device
 * fails with NotNetworkAvailableException instead of reaching the network.
 */
package mx.valmevan.flashmanagerv2.rest.interceptors

import android.content.Context
import android.net.ConnectivityManager
import mx.valmevan.flashmanagerv2.FlashManagerApp
import mx.valmevan.flashmanagerv2.rest.exceptions.NotNetworkAvailableException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails the call with NotNetworkAvailableException when the device has no connected network.
 */
class NetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager = FlashManagerApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo counts as no network, because only a true isConnected lets the
        // request through.
        if (connectivityManager.activeNetworkInfo?.isConnected != true) {
            throw NotNetworkAvailableException()
        }
        return chain.proceed(chain.request())
    }
}
