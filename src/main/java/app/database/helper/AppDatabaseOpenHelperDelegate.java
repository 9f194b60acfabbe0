/*
 * Describes the app's Room database layout to Room, which drives these hooks. It creates and drops
 * eight tables, forwards lifecycle events to the database's registered callbacks, and checks that
 * an existing file still matches the expected columns. The table list in createAllTables,
 * dropAllTables and onValidateSchema must stay in step with one another, and with the identity
 * hash, whenever a table changes.
 */
package app.database.helper;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixvodor.browser.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Used only to reach the callback list and the open hook, through static accessors on
     * AppDatabase_Impl.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseOpenHelperDelegate(AppDatabase_Impl appDatabase) {
        // Schema version handed to Room, which compares it with the version recorded in the
        // database file to decide whether migration hooks run.
        super(7);
        this.database = appDatabase;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Tables keyed by an AUTOINCREMENT id never get the id of a deleted row back from SQLite.
        // IF NOT EXISTS makes each statement harmless when the table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tab_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `privateMode` INTEGER NOT NULL, `snapshot_path` TEXT NOT NULL, `createTime` INTEGER NOT NULL)");
        // keywords is the primary key, so there is one row per search phrase. Inserting the same
        // phrase again conflicts instead of adding a duplicate.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_search_history` (`keywords` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`keywords`))");
        // urlTitle, iconRid and createTime have no NOT NULL here, so they may hold null, unlike
        // url and type. The validation map must mark them the same way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `book_marks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `urlTitle` TEXT, `iconRid` INTEGER, `type` TEXT NOT NULL, `createTime` INTEGER)");
        // Keyed by url, so each address appears at most once in web_history.
        db.execSQL("CREATE TABLE IF NOT EXISTS `web_history` (`url` TEXT NOT NULL, `iconRid` INTEGER, `type` TEXT NOT NULL, PRIMARY KEY(`url`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tab_news` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `subTitle` TEXT, `createData` TEXT, `newsType` TEXT, `url` TEXT, `source` TEXT, `brand` TEXT, `imageUrl` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tab_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `img_url` TEXT, `url` TEXT, `des` TEXT, `createTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_cleaner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkg_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `file_conversion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `file_type` INTEGER NOT NULL, `resource_url` TEXT NOT NULL, `create_data` INTEGER NOT NULL, `size` INTEGER NOT NULL, `path` TEXT NOT NULL)");
        // Room's bookkeeping table. It belongs to no entity and is left out of dropAllTables and
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row with fixed id 42 holds the schema identity hash. INSERT OR REPLACE
        // overwrites it, so the table never holds more than that one row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '623ef95d4a4e68926e9e9a95c8e987f9')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Drops the same eight tables that createAllTables makes and leaves room_master_table in
        // place.
        db.execSQL("DROP TABLE IF EXISTS `tab_history`");
        db.execSQL("DROP TABLE IF EXISTS `table_search_history`");
        db.execSQL("DROP TABLE IF EXISTS `book_marks`");
        db.execSQL("DROP TABLE IF EXISTS `web_history`");
        db.execSQL("DROP TABLE IF EXISTS `tab_news`");
        db.execSQL("DROP TABLE IF EXISTS `tab_video`");
        db.execSQL("DROP TABLE IF EXISTS `notification_cleaner`");
        db.execSQL("DROP TABLE IF EXISTS `file_conversion`");
        // The callback list may be null when none were registered, hence the check. Each callback
        // is told of the destructive rebuild with the same connection, only after every drop has
        // run.
        List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCallbacks(this.database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // Runs once the tables exist. Callbacks receive this same connection in list order.
        List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCallbacks(this.database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        AppDatabase_Impl appDatabase = this.database;
        // AppDatabase_Impl.onOpened gets the connection before any callback's onOpen runs. Keep
        // this order so callbacks run after it.
        AppDatabase_Impl.onOpened(appDatabase, db);
        List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCallbacks(appDatabase);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    /**
     * Nothing needs to happen after migration, so this is left empty.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's helper removes any FTS content-sync triggers before migration steps alter tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        SupportSQLiteDatabase supportSQLiteDatabase = db;
        // Expected columns for tab_history, sized to its five columns. Arguments are name, SQL
        // type, not-null flag, position in the primary key (1 for id, 0 otherwise) and default
        // value (none).
        HashMap hashMap = new HashMap(5);
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
        hashMap.put("url", new TableInfo.Column("url", "TEXT", true, 0, (String) null, 1));
        hashMap.put("privateMode", new TableInfo.Column("privateMode", "INTEGER", true, 0, (String) null, 1));
        hashMap.put("snapshot_path", new TableInfo.Column("snapshot_path", "TEXT", true, 0, (String) null, 1));
        hashMap.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, (String) null, 1));
        // These empty sets declare no foreign keys and no indices for the table.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("tab_history", hashMap, hashSet, hashSet2);
        // Reads the layout actually present in the file. Comparing it with the expected TableInfo
        // catches a missing, extra or retyped column; for example, a file lacking snapshot_path
        // fails here.
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "tab_history");
        if (!tableInfo.equals(read)) {
            // Returns at the first mismatch, so later tables are not checked. The message names
            // the table and its entity class and shows both layouts.
            return new RoomOpenHelper.ValidationResult(false, "tab_history(com.ixvodor.browser.database.entity.TabHistoryEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        HashMap hashMap2 = new HashMap(2);
        // keywords is primary-key position 1, matching PRIMARY KEY(`keywords`) in createAllTables.
        hashMap2.put("keywords", new TableInfo.Column("keywords", "TEXT", true, 1, (String) null, 1));
        hashMap2.put("time", new TableInfo.Column("time", "INTEGER", true, 0, (String) null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo tableInfo2 = new TableInfo("table_search_history", hashMap2, hashSet3, hashSet4);
        TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "table_search_history");
        if (!tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(false, "table_search_history(com.ixvodor.browser.database.entity.SearchHistoryEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
        }
        HashMap hashMap3 = new HashMap(6);
        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
        hashMap3.put("url", new TableInfo.Column("url", "TEXT", true, 0, (String) null, 1));
        // notNull false mirrors the nullable urlTitle, iconRid and createTime columns. Changing
        // only the SQL or only this map makes validation fail on every open.
        hashMap3.put("urlTitle", new TableInfo.Column("urlTitle", "TEXT", false, 0, (String) null, 1));
        hashMap3.put("iconRid", new TableInfo.Column("iconRid", "INTEGER", false, 0, (String) null, 1));
        hashMap3.put("type", new TableInfo.Column("type", "TEXT", true, 0, (String) null, 1));
        hashMap3.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, (String) null, 1));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(0);
        TableInfo tableInfo3 = new TableInfo("book_marks", hashMap3, hashSet5, hashSet6);
        TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "book_marks");
        if (!tableInfo3.equals(read3)) {
            return new RoomOpenHelper.ValidationResult(false, "book_marks(com.ixvodor.browser.database.entity.BookmarksEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
        }
        HashMap hashMap4 = new HashMap(3);
        // Here url is both not-null and the primary key, unlike the tables keyed by an integer id.
        hashMap4.put("url", new TableInfo.Column("url", "TEXT", true, 1, (String) null, 1));
        hashMap4.put("iconRid", new TableInfo.Column("iconRid", "INTEGER", false, 0, (String) null, 1));
        hashMap4.put("type", new TableInfo.Column("type", "TEXT", true, 0, (String) null, 1));
        HashSet hashSet7 = new HashSet(0);
        HashSet hashSet8 = new HashSet(0);
        TableInfo tableInfo4 = new TableInfo("web_history", hashMap4, hashSet7, hashSet8);
        TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "web_history");
        if (!tableInfo4.equals(read4)) {
            return new RoomOpenHelper.ValidationResult(false, "web_history(com.ixvodor.browser.database.entity.HistoryEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
        }
        HashMap hashMap5 = new HashMap(9);
        // Every tab_news column except id allows null.
        hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
        hashMap5.put("title", new TableInfo.Column("title", "TEXT", false, 0, (String) null, 1));
        hashMap5.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, (String) null, 1));
        hashMap5.put("createData", new TableInfo.Column("createData", "TEXT", false, 0, (String) null, 1));
        hashMap5.put("newsType", new TableInfo.Column("newsType", "TEXT", false, 0, (String) null, 1));
        hashMap5.put("url", new TableInfo.Column("url", "TEXT", false, 0, (String) null, 1));
        hashMap5.put("source", new TableInfo.Column("source", "TEXT", false, 0, (String) null, 1));
        hashMap5.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, (String) null, 1));
        hashMap5.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, (String) null, 1));
        HashSet hashSet9 = new HashSet(0);
        HashSet hashSet10 = new HashSet(0);
        TableInfo tableInfo5 = new TableInfo("tab_news", hashMap5, hashSet9, hashSet10);
        TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "tab_news");
        if (!tableInfo5.equals(read5)) {
            return new RoomOpenHelper.ValidationResult(false, "tab_news(com.ixvodor.browser.database.entity.NewsEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
        }
        HashMap hashMap6 = new HashMap(5);
        hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
        hashMap6.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0, (String) null, 1));
        hashMap6.put("url", new TableInfo.Column("url", "TEXT", false, 0, (String) null, 1));
        hashMap6.put("des", new TableInfo.Column("des", "TEXT", false, 0, (String) null, 1));
        // createTime is the only not-null column of tab_video besides id.
        hashMap6.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, (String) null, 1));
        HashSet hashSet11 = new HashSet(0);
        HashSet hashSet12 = new HashSet(0);
        TableInfo tableInfo6 = new TableInfo("tab_video", hashMap6, hashSet11, hashSet12);
        TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "tab_video");
        if (!tableInfo6.equals(read6)) {
            return new RoomOpenHelper.ValidationResult(false, "tab_video(com.ixvodor.browser.database.entity.VideoEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
        }
        HashMap hashMap7 = new HashMap(5);
        // Every notification_cleaner column is not-null, as in its CREATE statement.
        hashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
        hashMap7.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", true, 0, (String) null, 1));
        hashMap7.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 0, (String) null, 1));
        hashMap7.put("content", new TableInfo.Column("content", "TEXT", true, 0, (String) null, 1));
        hashMap7.put("time", new TableInfo.Column("time", "INTEGER", true, 0, (String) null, 1));
        HashSet hashSet13 = new HashSet(0);
        HashSet hashSet14 = new HashSet(0);
        TableInfo tableInfo7 = new TableInfo("notification_cleaner", hashMap7, hashSet13, hashSet14);
        TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "notification_cleaner");
        if (!tableInfo7.equals(read7)) {
            return new RoomOpenHelper.ValidationResult(false, "notification_cleaner(com.ixvodor.browser.database.entity.NotificationCleanerEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
        }
        HashMap hashMap8 = new HashMap(7);
        // Every file_conversion column is not-null, as in its CREATE statement.
        hashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
        hashMap8.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String) null, 1));
        hashMap8.put("file_type", new TableInfo.Column("file_type", "INTEGER", true, 0, (String) null, 1));
        hashMap8.put("resource_url", new TableInfo.Column("resource_url", "TEXT", true, 0, (String) null, 1));
        hashMap8.put("create_data", new TableInfo.Column("create_data", "INTEGER", true, 0, (String) null, 1));
        hashMap8.put("size", new TableInfo.Column("size", "INTEGER", true, 0, (String) null, 1));
        hashMap8.put("path", new TableInfo.Column("path", "TEXT", true, 0, (String) null, 1));
        HashSet hashSet15 = new HashSet(0);
        HashSet hashSet16 = new HashSet(0);
        TableInfo tableInfo8 = new TableInfo("file_conversion", hashMap8, hashSet15, hashSet16);
        TableInfo read8 = TableInfo.read(supportSQLiteDatabase, "file_conversion");
        if (!tableInfo8.equals(read8)) {
            return new RoomOpenHelper.ValidationResult(false, "file_conversion(com.ixvodor.browser.database.entity.FileConversionEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
        }
        // Reached only when all eight tables matched.
        RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(true, (String) null);
        return validationResult;
    }
}
