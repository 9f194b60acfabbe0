/*
 * Common contract for news sources; both parameters have defaults, so callers may leave out the
 * scene and the ad flag.
 */
package com.ixvodor.browser.home.data.repository

import com.ixvodor.browser.database.entity.NewsEntity

interface INewsDataSource {

    suspend fun getNews(scene: String = "", needAd: Boolean = true): List<NewsEntity>
}
