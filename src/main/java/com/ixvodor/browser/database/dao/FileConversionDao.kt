/*
 * Stores file conversion records. Callers insert a record, keep the returned id, and later load it
 * with findById or update it.
 */
package com.ixvodor.browser.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ixvodor.browser.database.entity.FileConversionEntity

@Dao
interface FileConversionDao {
    /**
     * Returns the SQLite row id of the new record.
     */
    @Insert
    fun insert(fileConversionEntity: FileConversionEntity): Long

    @Update
    fun update(fileConversionEntity: FileConversionEntity)

    /**
     * Newest first by create_data.
     */
    @Query("select * from file_conversion order by create_data desc")
    fun queryAll(): List<FileConversionEntity>

    @Query("delete from file_conversion")
    fun deleteAll()

    /**
     * Null when no record has that id.
     */
    @Query("select * from file_conversion where id = :id")
    fun findById(id: Int): FileConversionEntity?
}
