package com.ixvodor.browser.database.dao;

import app.database.async.DeleteUpdateStatement;
import app.database.async.EntityDeleteOrUpdateAdapter;
import app.database.async.EntityInsertAdapter;
import app.database.async.TabHistoryCallable;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvodor.browser.database.entity.TabHistoryEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-shaped implementation of TabHistoryDao. The privateMode defaults of the interface are
 * filled in by Kotlin's callers, so every method here takes the flag explicitly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TabHistoryDao_Impl implements TabHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TabHistoryEntity> __insertionAdapterOfTabHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<TabHistoryEntity> __updateAdapterOfTabHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TabHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTabHistoryEntity = new EntityInsertAdapter(__db, 4);
    this.__updateAdapterOfTabHistoryEntity = new EntityDeleteOrUpdateAdapter(__db, 1);
    this.__preparedStmtOfDeleteById = new DeleteUpdateStatement(__db, 8);
    this.__preparedStmtOfDeleteAll = new DeleteUpdateStatement(__db, 9);
  }

  // Lets the shared query callables reach this DAO's database.
  public static RoomDatabase getDb(TabHistoryDao_Impl impl) {
    return impl.__db;
  }

  @Override
  public Object insert(final TabHistoryEntity tabHistoryEntity, final Continuation<? super Long> $completion) {
    // Returns the rowid of the new tab.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Long _result = __insertionAdapterOfTabHistoryEntity.insertAndReturnId(tabHistoryEntity);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public void update(final TabHistoryEntity tabHistoryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTabHistoryEntity.handle(tabHistoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final boolean privateMode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    _stmt.bindLong(1, privateMode ? 1 : 0);
    execute(__preparedStmtOfDeleteAll, _stmt);
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
    execute(__preparedStmtOfDeleteById, _stmt);
  }

  // Runs a bound shared statement in its own transaction and hands it back to its holder.
  private void execute(final SharedSQLiteStatement holder, final SupportSQLiteStatement _stmt) {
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
  public Flow<List<TabHistoryEntity>> queryAll(final boolean privateMode) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tab_history WHERE privateMode = ?", 1);
    _statement.bindLong(1, privateMode ? 1 : 0);
    // Kind 2 keeps the statement for every re-run of the flow.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tab_history"}, new TabHistoryCallable(this, _statement, 2));
  }

  @Override
  public Object queryFirst(final boolean privateMode, final Continuation<? super TabHistoryEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tab_history WHERE privateMode = ? limit 1", 1);
    _statement.bindLong(1, privateMode ? 1 : 0);
    return execute(_statement, 0, $completion);
  }

  @Override
  public Object findTabById(final int id, final Continuation<? super TabHistoryEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tab_history WHERE id = ?", 1);
    _statement.bindLong(1, id);
    return execute(_statement, 1, $completion);
  }

  @Override
  public Object queryCount(final Continuation<? super Integer> $completion) {
    return execute(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tab_history", 0), 3, $completion);
  }

  // Runs a one-shot query through TabHistoryCallable of the given kind.
  private Object execute(final RoomSQLiteQuery _statement, final int kind, final Continuation $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new TabHistoryCallable(this, _statement, kind), $completion);
  }
}
