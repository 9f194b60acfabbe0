/*
 * Adds privateMode to tab_history for version 6. The default fills existing rows with 0, which
 * SQLite requires for a NOT NULL added column.
 */
package com.ixvodor.browser.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5_6: Migration(5,6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        //历史数据
        db.execSQL("alter table tab_history add column privateMode INTEGER not null default 0")
    }
}
