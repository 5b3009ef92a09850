package mx.valmevan.flashmanagerv3.rest

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import mx.valmevan.flashmanagerv3.BuildConfig
import mx.valmevan.flashmanagerv3.rest.interceptors.HeaderInterceptor
import mx.valmevan.flashmanagerv2.rest.interceptors.NetworkInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class FlashManagerRepository {

    companion object {

        //URL del API principal
        private val BASE_URL = BuildConfig.BASE_URL

        //URL de Autenticación
        private val BASE_URL_AUTH = BuildConfig.BASE_URL_AUTH


        /**
         * This is created once and shared by every login client. serializeNulls writes null fields
         * into request bodies instead of omitting them.
         */
        private val gsonConverterFactory: GsonConverterFactory by lazy {
            GsonConverterFactory.create(
                Gson()
                    .newBuilder()
                    .serializeNulls()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create())
        }

        // El cuerpo de las peticiones (incluidas credenciales) solo se registra en compilaciones de depuración
        private val loggingInterceptor: Interceptor by lazy {
            HttpLoggingInterceptor()
                .setLevel(if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
        }

        /**
         * Builder del cliente HTTP para API RestFull
         *
         * @return cliente HTTP para el API principal
         */
        private fun buildClient(): OkHttpClient {

            val builder = OkHttpClient.Builder()

            // Application interceptors run in the order they are added. Logging comes first, so it
            // sees the request before NetworkInterceptor and the response after it.
            builder.addInterceptor(loggingInterceptor)

            builder.addInterceptor(NetworkInterceptor())

            //Tiempo de espera tomado de BuildConfig
            builder.callTimeout(BuildConfig.TIMEOUT_SECONDS, TimeUnit.SECONDS)
            // callTimeout bounds the whole call. With equal values, a call can end before the read
            // and connect timeouts add up.
            builder.readTimeout(BuildConfig.TIMEOUT_SECONDS, TimeUnit.SECONDS)
            builder.connectTimeout(BuildConfig.TIMEOUT_SECONDS, TimeUnit.SECONDS)


            return builder.build()
        }

        /**
         * Builder del cliente HTTP para API RestFull
         *
         * @return cliente HTTP para el API de autenticación
         */
        private fun buildLoginClient(): OkHttpClient {

            val builder = OkHttpClient.Builder()
            builder.addInterceptor(loggingInterceptor)
            builder.addInterceptor(NetworkInterceptor())

            // This header is added after logging, so the login key never appears in logged
            // requests.
            builder.addInterceptor(HeaderInterceptor.createLoginKeyHeader())


            //Tiempo de espera tomado de BuildConfig
            builder.callTimeout(BuildConfig.TIMEOUT_SECONDS, TimeUnit.SECONDS)
            builder.readTimeout(BuildConfig.TIMEOUT_SECONDS, TimeUnit.SECONDS)
            builder.connectTimeout(BuildConfig.TIMEOUT_SECONDS, TimeUnit.SECONDS)


            return builder.build()
        }


        /**
         * Crea la instancia del API REST
         */
        fun clientAPI(): API {
            return getClient().create(API::class.java)
        }


        /**
         * Crea la instancia del API REST de autenticación
         */
        fun clientAPILogin(): APILOGIN {
            return getClientLogin().create(APILOGIN::class.java)
        }


        /**
         * Generación de RestFull para el API principal
         *
         * @return {@link Retrofit} para crear {@link API}
         */
        fun getClient(): Retrofit {

            // Each call builds a new Retrofit and OkHttpClient, because nothing here is cached.
            return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(buildClient())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
        }


        /**
         * Generación de RestFull para el API de autenticación
         *
         * @return {@link Retrofit} para crear {@link APILOGIN}
         */
        fun getClientLogin(): Retrofit {

            // Only Gson is registered, so login request and response bodies are mapped as JSON.
            return Retrofit.Builder()
                .baseUrl(BASE_URL_AUTH)
                .client(buildLoginClient())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(gsonConverterFactory)
                .build()
        }
    }

}
