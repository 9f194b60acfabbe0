/*
 * Upgrades from version 3 to 4 by creating two empty tables, tab_video for VideoEntity rows and
 * notification_cleaner, and leaves existing tables untouched.
 */
package com.ixvodor.browser.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3_4: Migration(3,4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        //视频表
        db.execSQL("CREATE TABLE IF NOT EXISTS `tab_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "`img_url` TEXT,`url` TEXT, `des` TEXT, `createTime` INTEGER NOT NULL)")
        // IF NOT EXISTS keeps an already present notification_cleaner table as it is, with its
        // current columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_cleaner`" +
                "\n(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "\n`pkg_name` TEXT NOT NULL, " +
                "\n`app_name` TEXT NOT NULL, " +
                "\n`content` TEXT NOT NULL, " +
                "\n`time` INTEGER NOT NULL)")
    }
}
