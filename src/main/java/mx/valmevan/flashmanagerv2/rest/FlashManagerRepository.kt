/*
 * Builds the two Retrofit services the app uses: API against BASE_URL with raw-string bodies, and
 * APILOGIN against BASE_URL_AUTH with Gson bodies and an extra login header. clientAPI and
 * clientAPILogin go through getClient and getClientLogin, which each create a new OkHttpClient.
 * That client carries the shared logging and network interceptors and equal call, read and connect
 * timeouts.
 */
package mx.valmevan.flashmanagerv2.rest

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.util.concurrent.TimeUnit
import mx.valmevan.flashmanagerv2.BuildConfig
import mx.valmevan.flashmanagerv2.rest.interceptors.HeaderInterceptor
import mx.valmevan.flashmanagerv2.rest.interceptors.NetworkInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class FlashManagerRepository {

    companion object {

        /**
         * The lazy uses the default synchronized mode, so one factory is built on first use and
         * then shared. serializeNulls writes null fields as JSON null, and the date pattern
         * applies to Date fields.
         */
        private val gsonConverterLazy = lazy {
            GsonConverterFactory.create(
                Gson().newBuilder()
                    .serializeNulls()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create()
            )
        }

        // Request bodies are not logged: the login body carries the password
        private val loggingInterceptorLazy = lazy {
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
        }

        /**
         * Interceptors run in the order they are added, so logging sees each request before
         * NetworkInterceptor does. callTimeout bounds the whole call, so connect and read together
         * cannot take longer than TIMEOUT_SECONDS.
         */
        @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
        private fun createApiClient(): OkHttpClient {
            return OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor())
                .addInterceptor(NetworkInterceptor())
                .callTimeout(BuildConfig.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(BuildConfig.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(BuildConfig.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build()
        }

        @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
        private fun createLoginClient(): OkHttpClient {
            // Uses the same chain as createApiClient with HeaderInterceptor.createLoginKeyHeader()
            // added last, so it runs after logging and NetworkInterceptor.
            return OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor())
                .addInterceptor(NetworkInterceptor())
                .addInterceptor(HeaderInterceptor.createLoginKeyHeader())
                .callTimeout(BuildConfig.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(BuildConfig.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(BuildConfig.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build()
        }

        /**
         * Each call builds a new Retrofit and OkHttpClient with its own connection pool; only the
         * converter and the logging interceptor are reused.
         */
        @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
        fun clientAPI(): API =
            getClient().create(API::class.java)

        @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
        fun clientAPILogin(): APILOGIN =
            getClientLogin().create(APILOGIN::class.java)


        /**
         * Only the scalars converter is registered, which is what lets API methods return the body
         * as a plain String.
         */
        @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
        fun getClient(): Retrofit =
            Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .client(createApiClient())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()


        /**
         * Uses the separate BASE_URL_AUTH host and the Gson converter, because the login types are
         * objects rather than text.
         */
        @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
        fun getClientLogin(): Retrofit =
            Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL_AUTH)
                .client(createLoginClient())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(gsonConverterFactory())
                .build()


        private fun gsonConverterFactory(): GsonConverterFactory = gsonConverterLazy.value

        private fun loggingInterceptor(): Interceptor = loggingInterceptorLazy.value
    }
}
