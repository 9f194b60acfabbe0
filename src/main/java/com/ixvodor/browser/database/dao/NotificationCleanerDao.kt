/*
 * Notification log table with a count, newest-first listing, full clear and removal of entries
 * older than a cutoff.
 */
package com.ixvodor.browser.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ixvodor.browser.database.entity.NotificationCleanerEntity

@Dao
interface NotificationCleanerDao {

   @Insert
   suspend fun insert(entity: NotificationCleanerEntity)

   /**
    * Newest first by time.
    */
   @Query("select * from notification_cleaner order by time desc")
   fun queryAll(): List<NotificationCleanerEntity>

   @Query("delete from notification_cleaner")
   fun deleteAll()

   @Query("select count(*) from notification_cleaner")
   fun getCount(): Int

   //删除一天前的通知
   @Query("delete from notification_cleaner where time < :oneDayAgo")
   fun deleteOldDate(oneDayAgo: Long)
}
