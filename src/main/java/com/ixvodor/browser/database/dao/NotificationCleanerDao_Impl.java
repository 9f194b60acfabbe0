/*
 * Data access for the notification_cleaner table: insert suspends and runs its adapter in a
 * transaction through CoroutinesRoom, while deleteAll, deleteOldDate, queryAll and getCount block
 * the caller. Both deletes go through the private execute, which runs the bound shared statement
 * in a transaction and releases it whatever happens. queryAll lists rows newest time first;
 * getCount reads the single COUNT row.
 */
package com.ixvodor.browser.database.dao;

import app.database.async.DeleteUpdateStatement;
import app.database.async.EntityInsertAdapter;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvodor.browser.database.entity.NotificationCleanerEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-shaped implementation of NotificationCleanerDao; only insert suspends.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationCleanerDao_Impl implements NotificationCleanerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationCleanerEntity> __insertionAdapterOfNotificationCleanerEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldDate;

  public NotificationCleanerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationCleanerEntity = new EntityInsertAdapter(__db, 2);
    this.__preparedStmtOfDeleteAll = new DeleteUpdateStatement(__db, 5);
    // deleteOldDate's statement is held apart from deleteAll's, so each keeps its own compiled
    // statement.
    this.__preparedStmtOfDeleteOldDate = new DeleteUpdateStatement(__db, 6);
  }

  @Override
  public Object insert(final NotificationCleanerEntity entity, final Continuation<? super Unit> $completion) {
    // true tells CoroutinesRoom the block opens a transaction, so it runs on the transaction
    // executor, or directly inside one already open.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfNotificationCleanerEntity.insert(entity);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    execute(__preparedStmtOfDeleteAll, __preparedStmtOfDeleteAll.acquire());
  }

  @Override
  public void deleteOldDate(final long oneDayAgo) {
    // Rejects a call made inside a suspending transaction that this thread does not hold.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldDate.acquire();
    // The cutoff fills the statement's first parameter before execute runs it.
    _stmt.bindLong(1, oneDayAgo);
    execute(__preparedStmtOfDeleteOldDate, _stmt);
  }

  // Runs a bound shared statement in its own transaction and hands it back to its holder.
  private void execute(final SharedSQLiteStatement holder, final SupportSQLiteStatement _stmt) {
    // If executeUpdateDelete throws, endTransaction rolls back and the outer finally still
    // releases the statement.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      holder.release(_stmt);
    }
  }

  @Override
  public List<NotificationCleanerEntity> queryAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from notification_cleaner order by time desc", 0);
    // The query is acquired before the thread check; the finally below releases it once the rows
    // are mapped.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<NotificationCleanerEntity> _result = new ArrayList<NotificationCleanerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Constructor order: id, package name, app name, content, time.
        _result.add(new NotificationCleanerEntity(_cursor.getInt(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfPkgName), _cursor.getString(_cursorIndexOfAppName),
            _cursor.getString(_cursorIndexOfContent), _cursor.getLong(_cursorIndexOfTime)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from notification_cleaner", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) always gives one row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      // Cursor and query are freed even if reading the count throws.
      _cursor.close();
      _statement.release();
    }
  }
}
