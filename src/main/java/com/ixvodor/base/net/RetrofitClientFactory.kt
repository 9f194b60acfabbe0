/*
 * Creates and caches one Retrofit instance per base-URL key. It adds an OkHttp client with
 * body-level HTTP logging only when BuildConfig.OPEN_LOGGER is true.
 */
package com.ixvodor.base.net

import android.util.Log
import com.ixvodor.base.BuildConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClientFactory {
    
    /**
     * Keyed by the string passed to get, not by the URL that ServerSetting.url returns.
     */
    private val retrofitInstance: MutableMap<String, Retrofit?> = mutableMapOf()

    private fun createRetrofit(baseUrl: String): Retrofit? {
        // runCatching turns any build failure, such as a malformed base URL, into a null result.
        return kotlin.runCatching {
            when (BuildConfig.OPEN_LOGGER) {
                true -> {
                    Retrofit.Builder().baseUrl(baseUrl)
                        .client(
                            OkHttpClient.Builder()
                                .addInterceptor(
                                    kotlin.run {
                                        HttpLoggingInterceptor().apply {
                                            this.level = HttpLoggingInterceptor.Level.BODY
                                        }
                                    }
                                ).build()
                        ).addConverterFactory(GsonConverterFactory.create()).build()
                }
                // Without logging, Retrofit supplies its own default OkHttp client.
                false -> {
                    Retrofit.Builder().baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                }
            }
        }.onFailure { e ->
            BuildConfig.OPEN_LOGGER.takeIf { b -> b }?.apply {
                Log.e("RetrofitClientFactory", "Retrofit create failure base url = $baseUrl", e)
            }
        }.getOrNull()
    }

    /**
     * getOrPut treats a stored null as absent, so a failed creation is not cached and is tried
     * again on the next call.
     */
    fun get(baseUrl: String): Retrofit? {
        return retrofitInstance.getOrPut(
            key = baseUrl,
            defaultValue = {
                createRetrofit(ServerSetting.url(baseUrl))
            }
        )
    }
}
