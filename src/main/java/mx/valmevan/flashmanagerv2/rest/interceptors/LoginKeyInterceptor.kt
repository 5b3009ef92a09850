/*
 * Adds an x-api-key header to each outgoing OkHttp request by rebuilding the request before
 * passing it on down the chain.
 */
package mx.valmevan.flashmanagerv2.rest.interceptors

import okhttp3.Interceptor
import okhttp3.Response

internal class LoginKeyInterceptor: Interceptor {

    companion object{
        val instance = LoginKeyInterceptor()
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val builder = chain.request().newBuilder()

        // addHeader appends, so a request that already carries x-api-key ends up with two values
        // for it.
        builder.addHeader("x-api-key", "YOUR_API_KEY")

        return chain.proceed(builder.build())
    }

}
