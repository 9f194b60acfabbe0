/*
 * Upgrades the database from version 2 to 3. It adds the tab_news table, rebuilds book_marks with
 * a new createTime column, and then seeds news rows through PreLoadDataSource on the same
 * connection.
 */
package com.ixvodor.browser.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixvodor.browser.database.PreLoadDataSource

class Migration2_3: Migration(2,3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        //新闻信息
        db.execSQL("CREATE TABLE IF NOT EXISTS `tab_news` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`title` TEXT, `subTitle` TEXT, `createData` TEXT, `newsType` TEXT, `url` TEXT, " +
                "`source` TEXT, `brand` TEXT, `imageUrl` TEXT)")
        //书签迁移
        // 1. 创建新表
        db.execSQL("CREATE TABLE book_marks_new (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "    url TEXT NOT NULL,\n" +
                "    urlTitle TEXT,\n" +
                "    iconRid INTEGER,\n" +
                "    type TEXT NOT NULL,\n" +
                "    createTime INTEGER\n" +
                ")")
        // 2. 复制数据到新表
        db.execSQL("INSERT INTO book_marks_new (url, urlTitle, iconRid, type)\n" +
                "SELECT url, urlTitle, iconRid, type FROM book_marks")
        // 3. 删除旧表
        db.execSQL("DROP TABLE book_marks")
        // 4. 重命名新表为旧表的名称
        db.execSQL("ALTER TABLE book_marks_new RENAME TO book_marks")
        //预加载数据
        PreLoadDataSource.loadNews(db)

    }
}
