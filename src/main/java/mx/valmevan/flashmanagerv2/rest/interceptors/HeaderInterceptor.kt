/*
 * Exposes the single shared login-key interceptor through a companion factory method.
 */
package mx.valmevan.flashmanagerv2.rest.interceptors

import okhttp3.Interceptor

class HeaderInterceptor {

    companion object{

        fun createLoginKeyHeader(): Interceptor {
            return LoginKeyInterceptor.instance
        }
    }
}
