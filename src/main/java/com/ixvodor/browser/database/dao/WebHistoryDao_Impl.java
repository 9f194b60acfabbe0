/*
 * Implements the web history DAO on a Room database. Writes (insert, update, delete by URL, delete
 * all) block the calling thread and each runs in its own transaction. Reads return through Room's
 * coroutine helpers, either as a one-shot suspend result or as a Flow. The insert and update
 * adapters and the two shared delete statements are built once in the constructor and reused by
 * every call. Each query hands its bound statement to a HistoryQueryCallable along with this DAO,
 * and the callable's third argument differs per query.
 */
package com.ixvodor.browser.database.dao;

import app.database.async.EntityInsertAdapter;
import app.database.async.DeleteUpdateStatement;
import app.database.async.EntityDeleteOrUpdateAdapter;
import app.database.async.HistoryQueryCallable;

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

import com.ixvodor.browser.database.entity.HistoryEntity;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WebHistoryDao_Impl implements WebHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistoryEntity> __insertionAdapterOfHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<HistoryEntity> __updateAdapterOfHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUrl;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Every adapter and shared statement below is tied to the same database and kept for this DAO's
  // whole lifetime.
  public WebHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The second argument selects which statement the shared adapter class builds.
    this.__insertionAdapterOfHistoryEntity = new EntityInsertAdapter(__db, 6);
    this.__updateAdapterOfHistoryEntity = new EntityDeleteOrUpdateAdapter(__db, 3);
    this.__preparedStmtOfDeleteByUrl = new DeleteUpdateStatement(__db, 12);
    this.__preparedStmtOfDeleteAll = new DeleteUpdateStatement(__db, 13);
  }

  // Lets the shared query callables reach this DAO's database.
  public static RoomDatabase getDatabase(WebHistoryDao_Impl impl) {
    return impl.__db;
  }

  @Override
  public void insert(final HistoryEntity history) {
    // Room throws here if the thread holds a suspending transaction, because a blocking
    // transaction opened inside one could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryEntity.insert(history);
      // This is reached only if the insert did not throw; otherwise endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHistory(final HistoryEntity history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is discarded, so an entity that matches no row changes nothing
      // and raises no error.
      __updateAdapterOfHistoryEntity.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUrl(final String url) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is handed out per call and must go back through release in the outer
    // finally, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUrl.acquire();
    int _argIndex = 1;
    // A null url is bound as SQL NULL rather than rejected.
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    try {
      __db.beginTransaction();
      try {
        // The update or delete count is not returned to the caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByUrl.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No parameters are bound, so the statement runs exactly as acquired.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Object findHistoryByUrl(final String url,
      final Continuation<? super HistoryEntity> $completion) {
    // In SQL, url = NULL is never true, so a null url bound below matches no row.
    final String _sql = "SELECT * FROM web_history WHERE url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    // The signal lets Room abort the running query if the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read outside a transaction. The callable turns the cursor into the
    // result that resumes $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new HistoryQueryCallable(this, _statement, 0), $completion);
  }

  @Override
  public Flow<List<HistoryEntity>> queryAll() {
    final String _sql = "SELECT * FROM web_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow watches the web_history table and runs the query again after any write to it, so
    // the methods above push fresh lists to collectors.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"web_history"}, new HistoryQueryCallable(this, _statement, 1));
  }

  @Override
  public Object queryCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) always yields exactly one row, which holds 0 when the table is empty.
    final String _sql = "SELECT COUNT(*) FROM web_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new HistoryQueryCallable(this, _statement, 2), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The entity needs no type converters, so the list is empty.
    return Collections.emptyList();
  }
}
