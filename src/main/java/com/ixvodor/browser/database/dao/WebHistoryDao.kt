/*
 * Visited page history, keyed in queries by URL. The URL lookup lets callers update an existing
 * entry instead of inserting a duplicate.
 */
package com.ixvodor.browser.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ixvodor.browser.database.entity.HistoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WebHistoryDao {
    @Insert
    fun insert(historyEntity: HistoryEntity)

    /**
     * Room matches the row by the entity's primary key, not by URL.
     */
    @Update
    fun updateHistory(historyEntity: HistoryEntity)

    /**
     * The Flow emits again on every table change.
     */
    @Query( "SELECT * FROM web_history")
    fun queryAll(): Flow<List<HistoryEntity>>

    @Query("delete FROM web_history")
    fun deleteAll()

    /**
     * Removes every entry with that URL.
     */
    @Query("delete FROM web_history where url = :url")
    fun deleteByUrl( url:String)

    @Query("SELECT COUNT(*) FROM web_history")
    suspend fun queryCount(): Int

    /**
     * Null when no entry has that URL.
     */
    @Query("SELECT * FROM web_history where url = :url")
    suspend fun findHistoryByUrl( url:String): HistoryEntity?

}
