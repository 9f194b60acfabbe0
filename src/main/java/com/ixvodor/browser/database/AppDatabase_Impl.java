/*
 * Builds the app's database on RoomDatabase: createOpenHelper joins a RoomOpenHelper, the schema
 * delegate and the identity hash, createInvalidationTracker names the eight tables observers can
 * watch, and each DAO accessor builds its implementation on first call with double-checked locking
 * on this instance. The static getCallbacks and onOpened let the delegate read the registered
 * callbacks and, once the file is open, store the handle and start change tracking. clearAllTables
 * empties all eight tables in one transaction, then checkpoints and compacts the file.
 */
package com.ixvodor.browser.database;

import app.database.helper.AppDatabaseOpenHelperDelegate;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixvodor.browser.database.dao.BookmarksDao;
import com.ixvodor.browser.database.dao.BookmarksDao_Impl;
import com.ixvodor.browser.database.dao.FileConversionDao;
import com.ixvodor.browser.database.dao.FileConversionDao_Impl;
import com.ixvodor.browser.database.dao.NewsDao;
import com.ixvodor.browser.database.dao.NewsDao_Impl;
import com.ixvodor.browser.database.dao.NotificationCleanerDao;
import com.ixvodor.browser.database.dao.NotificationCleanerDao_Impl;
import com.ixvodor.browser.database.dao.SearchHistoryDao;
import com.ixvodor.browser.database.dao.SearchHistoryDao_Impl;
import com.ixvodor.browser.database.dao.TabHistoryDao;
import com.ixvodor.browser.database.dao.TabHistoryDao_Impl;
import com.ixvodor.browser.database.dao.VideoDao;
import com.ixvodor.browser.database.dao.VideoDao_Impl;
import com.ixvodor.browser.database.dao.WebHistoryDao;
import com.ixvodor.browser.database.dao.WebHistoryDao_Impl;

import java.util.List;

/**
 * Room-shaped implementation of AppDatabase (version 7). The schema lives in
 * AppDatabaseOpenHelperDelegate; each DAO is created once, on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile, so a thread that skips the lock in its accessor still sees a fully
  // built instance; it stays null until first requested.
  private volatile TabHistoryDao _tabHistoryDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile BookmarksDao _bookmarksDao;

  private volatile WebHistoryDao _webHistoryDao;

  private volatile NewsDao _newsDao;

  private volatile VideoDao _videoDao;

  private volatile NotificationCleanerDao _notificationCleanerDao;

  private volatile FileConversionDao _fileConversionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The hash must equal the one createAllTables stores in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new AppDatabaseOpenHelperDelegate(this), "623ef95d4a4e68926e9e9a95c8e987f9");
    // The helper opens the file named by config.name, with the RoomOpenHelper as the callback that
    // handles create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the schema's tables; a write to any of them notifies what watches
    // that table, such as the Flow from BookmarksDao's queryAll on book_marks.
    return new InvalidationTracker(this, "tab_history", "table_search_history", "book_marks", "web_history", "tab_news", "tab_video", "notification_cleaner", "file_conversion");
  }

  // Accessors for the open-helper delegate, which sits outside this package and so cannot reach
  // RoomDatabase's protected members itself.
  public static List<RoomDatabase.Callback> getCallbacks(AppDatabase_Impl impl) {
    // The cast is unchecked; the list is the one RoomDatabase keeps of callbacks added on the
    // builder.
    return (List<RoomDatabase.Callback>) impl.mCallbacks;
  }

  public static void onOpened(AppDatabase_Impl impl, SupportSQLiteDatabase db) {
    // Records the opened database on this instance, then sets up invalidation tracking on that
    // same handle.
    impl.mDatabase = db;
    impl.internalInitInvalidationTracker(db);
  }

  @Override
  public void clearAllTables() {
    // The base class rejects a call from the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction, so if any throws, none takes effect.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tab_history`");
      _db.execSQL("DELETE FROM `table_search_history`");
      _db.execSQL("DELETE FROM `book_marks`");
      _db.execSQL("DELETE FROM `web_history`");
      _db.execSQL("DELETE FROM `tab_news`");
      _db.execSQL("DELETE FROM `tab_video`");
      _db.execSQL("DELETE FROM `notification_cleaner`");
      _db.execSQL("DELETE FROM `file_conversion`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletions into the main file
      // so VACUUM can shrink it; the cursor is closed at once, as only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller holds one open
      // around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TabHistoryDao tabHistoryDao() {
    // The unlocked check keeps later calls cheap; the second check under the lock keeps two
    // threads from each building a DAO. Every accessor below follows this pattern.
    if (_tabHistoryDao == null) {
      synchronized (this) {
        if (_tabHistoryDao == null) _tabHistoryDao = new TabHistoryDao_Impl(this);
      }
    }
    return _tabHistoryDao;
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao == null) {
      synchronized (this) {
        if (_searchHistoryDao == null) _searchHistoryDao = new SearchHistoryDao_Impl(this);
      }
    }
    return _searchHistoryDao;
  }

  @Override
  public BookmarksDao bookmarksDao() {
    if (_bookmarksDao == null) {
      synchronized (this) {
        if (_bookmarksDao == null) _bookmarksDao = new BookmarksDao_Impl(this);
      }
    }
    return _bookmarksDao;
  }

  @Override
  public WebHistoryDao webHistoryDao() {
    if (_webHistoryDao == null) {
      synchronized (this) {
        if (_webHistoryDao == null) _webHistoryDao = new WebHistoryDao_Impl(this);
      }
    }
    return _webHistoryDao;
  }

  @Override
  public NewsDao newsDao() {
    if (_newsDao == null) {
      synchronized (this) {
        if (_newsDao == null) _newsDao = new NewsDao_Impl(this);
      }
    }
    return _newsDao;
  }

  @Override
  public VideoDao videoDao() {
    if (_videoDao == null) {
      synchronized (this) {
        if (_videoDao == null) _videoDao = new VideoDao_Impl(this);
      }
    }
    return _videoDao;
  }

  @Override
  public NotificationCleanerDao notificationCleanerDao() {
    if (_notificationCleanerDao == null) {
      synchronized (this) {
        if (_notificationCleanerDao == null) _notificationCleanerDao = new NotificationCleanerDao_Impl(this);
      }
    }
    return _notificationCleanerDao;
  }

  @Override
  public FileConversionDao fileConversionDao() {
    if (_fileConversionDao == null) {
      synchronized (this) {
        if (_fileConversionDao == null) _fileConversionDao = new FileConversionDao_Impl(this);
      }
    }
    return _fileConversionDao;
  }
}
