/*
 * Builds one OkHttpClient lazily on first use and returns that same instance on every call of the
 * provider.
 */
package com.elletra.tools.conversion_tool.net

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

private val instance: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS) // 连接超时
        .readTimeout(30, TimeUnit.SECONDS)    // 读超时
        .writeTimeout(30, TimeUnit.SECONDS)   // 写超时
        .callTimeout(30, TimeUnit.SECONDS)    // 总的请求超时
        .addInterceptor(HttpLoggingInterceptor().apply {
            // BODY level logs headers plus full request and response bodies, with 30-second
            // connect, read, write and whole-call limits above.
            level = HttpLoggingInterceptor.Level.BODY
        })
        .build()
}

val OkHttpClientProvider: () -> OkHttpClient = { instance }
