/*
 * Builds a new OkHttpClient on every call, with 10-second connect, read and write timeouts.
 */
package com.elletra.tools.net_speed

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object OkHttpClientFactory : () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }
}
