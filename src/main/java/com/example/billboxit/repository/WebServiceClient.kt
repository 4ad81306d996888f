package com.example.billboxit.repository

import com.example.billboxit.BuildConfig
import com.example.billboxit.view.ui.utils.Constants
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Keeps one Retrofit instance for Constants.mBaseUrl, separate from the one in
 * WebServiceClientStayHome.
 */
object WebServiceClient {
    private var retrofit: Retrofit? = null

    private lateinit var okHttpClient: OkHttpClient

    private lateinit var interceptor: HttpLoggingInterceptor

    @get:JvmName("client")
    val client: Retrofit get() = getClient()

    /**
     * Every call builds a new interceptor and OkHttpClient. Only the client built on the first
     * call reaches Retrofit.
     */
    fun getClient(): Retrofit {
        interceptor = HttpLoggingInterceptor().apply {
            // BODY logs the full headers and bodies of every request and response, so only debug
            // builds log; release builds log nothing.
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }

        // Connect, read and write each get their own one-minute timeout, so a slow call can take
        // longer than one minute in total.
        okHttpClient = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .retryOnConnectionFailure(true)
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .build()

        // Retrofit is built only once; later calls keep the first client.
        if (retrofit == null) {
            // Retrofit requires the base URL to end with "/" and throws IllegalArgumentException
            // otherwise.
            retrofit = Retrofit.Builder()
                .baseUrl(Constants.mBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
        }

        // Not null here, because the branch above assigns it when it was null.
        return retrofit!!
    }
}
