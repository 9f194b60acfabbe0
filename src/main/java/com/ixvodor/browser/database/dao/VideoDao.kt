/*
 * Saved video records, mostly read newest first by createTime. getVideoData with a time returns
 * the nearest newer record for paging. With stored times of 50, 150 and 200 and an argument of
 * 100, the rows after 100 are 150 and 200, and DESC with LIMIT 1 gives 200. A negative argument
 * fails the 0 check and returns null.
 */
package com.ixvodor.browser.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.ixvodor.browser.database.entity.VideoEntity

@Dao
interface VideoDao {
    /**
     * Adds a single record.
     */
    @Insert
    suspend fun insertVideoData(videoEntity: VideoEntity)

    /**
     * Adds the whole list in one call.
     */
    @Insert
    suspend fun insertVideoDataAll(videoList: List<VideoEntity>)

    /**
     * Newest first.
     */
    @Query("SELECT * FROM tab_video ORDER BY createTime DESC")
    suspend fun getVideoDataAll(): List<VideoEntity>?

    @Query("SELECT * FROM tab_video ORDER BY createTime DESC LIMIT 1")
    suspend fun getVideoData(): VideoEntity?

    @Query("SELECT * FROM tab_video WHERE 0 <= :createTime AND :createTime < createTime ORDER BY createTime DESC LIMIT 1")
    suspend fun getVideoData(createTime: Long): VideoEntity?

    @Query("SELECT * FROM tab_video WHERE id = :id")
    suspend fun getVideoDataById(id: Int): VideoEntity?

    @Query("SELECT * FROM tab_video WHERE img_url = :url")
    suspend fun getVideoDataByUrl(url: String): VideoEntity?

    @Query("DELETE FROM tab_video")
    suspend fun deleteAll()

    /**
     * Deletes by id without loading the entity first.
     */
    @Query("DELETE FROM tab_video WHERE id = :id")
    suspend fun delete(id: Int)

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    suspend fun delete(videoEntity: VideoEntity)

    /**
     * Counts all stored videos.
     */
    @Query("SELECT COUNT(*) FROM tab_video")
    suspend fun getDataCounts(): Int
}
