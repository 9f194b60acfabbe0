/*
 * Serves news stored through NewsDao as an INewsDataSource, ignoring scene and needAd, and writes
 * whole lists back through the DAO.
 */
package com.ixvodor.browser.home.data.repository

import com.ixvodor.browser.database.dao.NewsDao
import com.ixvodor.browser.database.entity.NewsEntity
import com.ixvodor.browser.home.data.entity.ThumbImage

class NewsLocalDataSource(
    private val newsDao: NewsDao
) : INewsDataSource {

    override suspend fun getNews(scene: String, needAd: Boolean): List<NewsEntity> {
        return newsDao.queryAllNews()?.map {
            // Replaces each entity's thumbnails in place with one zero-sized ThumbImage built from
            // imageUrl, or an empty URL when it is null; a null query result becomes an empty
            // list.
            it.thumbImage = listOf(ThumbImage(0, 0, it.imageUrl ?: ""))
            it
        } ?: emptyList()
    }

    suspend fun setNews(news: List<NewsEntity>) {
        newsDao.replace(news)
    }
}
