/*
 * Upgrades from version 4 to 5 by creating notification_cleaner with the same columns Migration3_4
 * uses. Because of IF NOT EXISTS, a database that already has the table stays unchanged.
 */
package com.ixvodor.browser.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4_5: Migration(4,5) {
    override fun migrate(db: SupportSQLiteDatabase) {
       //新建通知盒子数据（修改字段）
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_cleaner` \n" +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "\n`pkg_name` TEXT NOT NULL, " +
                "\n`app_name` TEXT NOT NULL, " +
                "\n`content` TEXT NOT NULL, " +
                "\n`time` INTEGER NOT NULL)")
    }


}
