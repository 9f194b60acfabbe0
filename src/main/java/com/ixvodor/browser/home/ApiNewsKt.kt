/*
 * Builds the ApiNews Retrofit service once, on first use, under a lock.
 */
@file:JvmName("ApiNewsKt")

package com.ixvodor.browser.home

import newsapi.NewsApiFactory

val newsApiService: ApiNews? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    val retrofit = NewsApiFactory.create()
    retrofit.create(ApiNews::class.java)
}
