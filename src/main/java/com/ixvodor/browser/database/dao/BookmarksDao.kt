/*
 * Bookmark table access. Rows are found or deleted by the pair of URL and title, and edited by
 * their creation time.
 */
package com.ixvodor.browser.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ixvodor.browser.database.entity.BookmarksEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BookmarksDao {
    @Insert
    fun insert(bookmarksEntity:BookmarksEntity)

    /**
     * createTime acts as the row key here; a null createTime compares as NULL in SQL, so no row is
     * updated.
     */
    @Query(
        "UPDATE book_marks SET " +
            " url = :url ," +
            "urlTitle =:title " +
            "WHERE createTime = :createTime "
    )
    fun updateBookmarks(url:String, title:String, createTime: Long?)

    /**
     * The Flow emits again whenever book_marks changes, so observers see inserts and deletes
     * without querying again.
     */
    @Query("SELECT * FROM book_marks")
    fun queryAll(): Flow<List<BookmarksEntity>>

    @Query("delete FROM book_marks")
    fun deleteAll()

    /**
     * Removes every row that matches both values, including duplicates.
     */
    @Query("delete FROM book_marks where url = :url and urlTitle =:title")
    fun deleteByUrlAndTitle( url:String, title:String)

    @Query("SELECT COUNT(*) FROM book_marks")
     suspend fun queryCount(): Int

    @Query("SELECT * FROM book_marks where url = :url and urlTitle =:title")
    suspend fun findBookmarksByUrlAndTitle( url:String, title:String): BookmarksEntity?

}
