/*
 * Open browser tabs, split into normal and private sets by privateMode. Most queries default to
 * normal tabs, but the count covers both sets.
 */
package com.ixvodor.browser.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ixvodor.browser.database.entity.TabHistoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TabHistoryDao {
    /**
     * Returns the new row id, which the caller can use later with findTabById or deleteById.
     */
    @Insert
    suspend fun insert(tabHistoryEntity: TabHistoryEntity):Long

    @Update
    fun update(tabHistoryEntity: TabHistoryEntity)

    /**
     * The Flow emits again on every tab table change, and it covers only normal tabs unless
     * privateMode is passed as true.
     */
    @Query("SELECT * FROM tab_history WHERE privateMode = :privateMode" )
    fun queryAll(privateMode:Boolean=false): Flow<List<TabHistoryEntity>>

    /**
     * Clears only the tabs of the given mode, so clearing private tabs leaves normal ones.
     */
    @Query("delete FROM tab_history where privateMode = :privateMode")
    fun deleteAll(privateMode:Boolean=false)

    /**
     * Removes one tab whatever its mode.
     */
    @Query("delete FROM tab_history where id = :id")
    fun deleteById(id:Int)

    /**
     * No ORDER BY, so which matching tab comes back is up to SQLite; null when that mode has no
     * tabs.
     */
    @Query("SELECT * FROM tab_history WHERE privateMode = :privateMode limit 1" )
     suspend fun queryFirst(privateMode:Boolean=false): TabHistoryEntity?

    @Query("SELECT COUNT(*) FROM tab_history")
    suspend fun queryCount(): Int

    /**
     * Null when no tab has that id.
     */
    @Query("SELECT * FROM tab_history WHERE id = :id")
    suspend fun findTabById(id:Int):TabHistoryEntity?

}
