/*
 * Supplies one shared Retrofit instance for the mBaseUrlStayHome base URL, converting JSON with
 * Gson. Each call builds a fresh logging interceptor and OkHttp client, but only those from the
 * first call reach Retrofit.
 */
package com.example.billboxit.repository

import com.example.billboxit.view.ui.utils.Constants
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object WebServiceClientStayHome {
    private var retrofit: Retrofit? = null

    private lateinit var okHttpClient: OkHttpClient

    private lateinit var interceptor: HttpLoggingInterceptor

    /**
     * The JvmName keeps this getter from clashing with getClient() in the JVM signature. Each read
     * calls getClient().
     */
    @get:JvmName("client")
    val client: Retrofit get() = getClient()

    fun getClient(): Retrofit {
        interceptor = HttpLoggingInterceptor().apply {

            // NONE turns logging off, so this interceptor records nothing.
            level = HttpLoggingInterceptor.Level.NONE

        }

        okHttpClient = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .build()

        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(Constants.mBaseUrlStayHome)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
        }

        return retrofit!!
    }
}
