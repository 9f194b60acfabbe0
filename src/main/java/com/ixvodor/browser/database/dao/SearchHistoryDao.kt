/*
 * Search keyword history, read newest first and capped at sixteen rows per query.
 */
package com.ixvodor.browser.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixvodor.browser.database.entity.SearchHistoryEntity

@Dao
interface SearchHistoryDao {

    /**
     * Returns only the sixteen most recent rows; older rows stay in the table but are not listed.
     */
    @Query("SELECT * FROM table_search_history ORDER BY time DESC LIMIT 16")
    suspend fun queryAll(): List<SearchHistoryEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: SearchHistoryEntity)

    /**
     * Empties the history entirely.
     */
    @Query("DELETE FROM table_search_history")
    suspend fun deleteAll()

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    suspend fun delete(entity: SearchHistoryEntity)

    /**
     * Substring match: words of "kot" finds "kotlin tips". In SQLite, LIKE ignores ASCII case, and
     * a % or _ inside words acts as a wildcard.
     */
    @Query("SELECT * FROM table_search_history WHERE keywords LIKE '%' || :words || '%' ORDER BY time DESC LIMIT 16")
    suspend fun queryByWords(words: String): List<SearchHistoryEntity>?
}
