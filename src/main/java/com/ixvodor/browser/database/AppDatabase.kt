/*
 * Room database that owns eight tables and hands out one DAO for each of them. Callers reach it
 * only through the lazily built companion value. Each DAO then runs its own queries against that
 * shared instance. FileConversionEntityConverter is registered for the whole database, so any of
 * its conversions applies to fields in every entity listed.
 */
package com.ixvodor.browser.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ixvodor.browser.database.dao.BookmarksDao
import com.ixvodor.browser.database.dao.FileConversionDao
import com.ixvodor.browser.database.dao.NewsDao
import com.ixvodor.browser.database.dao.NotificationCleanerDao
import com.ixvodor.browser.database.dao.SearchHistoryDao
import com.ixvodor.browser.database.dao.TabHistoryDao
import com.ixvodor.browser.database.dao.VideoDao
import com.ixvodor.browser.database.dao.WebHistoryDao
import com.ixvodor.browser.database.entity.BookmarksEntity
import com.ixvodor.browser.database.entity.FileConversionEntity
import com.ixvodor.browser.database.entity.FileConversionEntityConverter
import com.ixvodor.browser.database.entity.HistoryEntity
import com.ixvodor.browser.database.entity.NewsEntity
import com.ixvodor.browser.database.entity.NotificationCleanerEntity
import com.ixvodor.browser.database.entity.SearchHistoryEntity
import com.ixvodor.browser.database.entity.TabHistoryEntity
import com.ixvodor.browser.database.entity.VideoEntity
import factory.AppDatabaseFactory

/**
 * Room checks the schema against this version when it opens the file, so any change to a listed
 * entity's columns needs a higher number and a matching migration or fallback in the builder.
 */
@Database(
    entities = [TabHistoryEntity::class, SearchHistoryEntity::class, BookmarksEntity::class, HistoryEntity::class, NewsEntity::class, VideoEntity::class, NotificationCleanerEntity::class, FileConversionEntity::class],
    version = 7,)
@TypeConverters(FileConversionEntityConverter::class)
abstract class AppDatabase: RoomDatabase() {
    /**
     * SYNCHRONIZED mode lets only one thread run the factory, so threads that race on first access
     * all get the same instance.
     */
    companion object{
        // The factory builds the single database instance on first access
        val get: AppDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppDatabaseFactory.INSTANCE)
    }
    /**
     * Room generates the bodies of these DAO getters.
     */
    abstract fun tabHistoryDao():TabHistoryDao
    abstract fun searchHistoryDao():SearchHistoryDao
    abstract fun bookmarksDao(): BookmarksDao
    abstract fun webHistoryDao(): WebHistoryDao
    abstract fun newsDao(): NewsDao
    abstract fun videoDao(): VideoDao
    abstract fun notificationCleanerDao(): NotificationCleanerDao
    abstract fun fileConversionDao(): FileConversionDao

}
