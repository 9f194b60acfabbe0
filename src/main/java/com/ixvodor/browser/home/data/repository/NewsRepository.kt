/*
 * Wraps one INewsDataSource and offers two fixed requests: recommended news with ads and an empty
 * scene, and the "Push" scene without ads.
 */
package com.ixvodor.browser.home.data.repository

import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.browser.database.entity.NewsEntity

class NewsRepository(
    private val remoteDataSource: INewsDataSource,
) {

    suspend fun getRecommendNews(): List<NewsEntity> {
        return remoteDataSource.getNews("", true)
    }

    suspend fun getRecommendNewsNotRefreshCache(): List<NewsEntity> {
        // Unlike getRecommendNews, which lets errors propagate, this catches any Exception, prints
        // it and returns an empty list.
        try {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("request_news", "getRecommendNewsNotRefreshCache")
            }
            return remoteDataSource.getNews("Push", false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList();
    }

}
