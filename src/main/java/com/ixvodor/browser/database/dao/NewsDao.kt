/*
 * Keeps the news table as one cached list. replace swaps in a new list and derives each item's
 * imageUrl before saving.
 */
package com.ixvodor.browser.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.ixvodor.browser.database.entity.NewsEntity

@Dao
interface NewsDao {

    @Query("DELETE FROM tab_news")
    fun deleteAll()


    @Query("SELECT * FROM tab_news")
    suspend fun queryAllNews():List<NewsEntity>?

    @Insert
    suspend fun insertNews(newsEntity:List<NewsEntity>)

    /**
     * The transaction makes the delete and insert one unit, so a failed insert rolls back and the
     * old list stays in place.
     */
    @Transaction
    suspend fun replace(newsEntity: List<NewsEntity>) {
        deleteAll()
        newsEntity.forEach {
            // Uses the first thumbnail's URL, or null when there are no thumbnails.
            it.imageUrl = it.thumbImage?.firstOrNull()?.url
        }
        insertNews(newsEntity)
    }
}
