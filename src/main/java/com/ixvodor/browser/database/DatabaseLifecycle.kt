/*
 * Seeds news rows through PreLoadDataSource when Room first creates the database file, not on
 * later opens.
 */
package com.ixvodor.browser.database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseLifecycle : RoomDatabase.Callback() {

    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        PreLoadDataSource.loadNews(db)
    }
}
