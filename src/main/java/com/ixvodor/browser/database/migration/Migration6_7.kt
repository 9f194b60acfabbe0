/*
 * Upgrades from version 6 to 7 by creating the empty file_conversion table. No existing table or
 * row is changed.
 */
package com.ixvodor.browser.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 文件转换数据表
 */
class Migration6_7: Migration(6,7) {
    override fun migrate(db: SupportSQLiteDatabase) {

        // Every column is NOT NULL, so later inserts must supply name, file_type, resource_url,
        // create_data, size and path.
        db.execSQL("CREATE TABLE IF NOT EXISTS file_conversion (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "    name TEXT NOT NULL,\n" +
                "    file_type INTEGER NOT NULL,\n" +
                "    resource_url TEXT NOT NULL,\n" +
                "    create_data INTEGER NOT NULL,\n" +
                "    size INTEGER NOT NULL,\n" +
                "    path TEXT NOT NULL\n" +
                ")")

    }
}
