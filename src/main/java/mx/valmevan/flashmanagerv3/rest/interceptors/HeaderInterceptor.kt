/*
 * Builds an OkHttp interceptor that adds an x-api-key header to each outgoing request before it
 * continues down the chain.
 */
package mx.valmevan.flashmanagerv3.rest.interceptors

import okhttp3.Interceptor

class HeaderInterceptor {
    companion object{
        fun createLoginKeyHeader(): Interceptor = Interceptor { chain ->
            val request = chain.request().newBuilder()
            // Add headers to the request
            request.addHeader("x-api-key", "API_KEY_PLACEHOLDER")
            chain.proceed(request.build())
        }
    }
}
