/*
 * Stores and reads the search history for Kotlin coroutine callers by handing each operation to
 * Room's CoroutinesRoom.execute with a callable from app.database.async. The constructor builds
 * the insert, delete and delete-all statements once against the given database, and those
 * callables reach them and the database through the static accessors, so one instance serves every
 * call. Writes run inside a transaction. The two queries run outside one with a cancellation
 * signal, so cancelling the calling coroutine can stop the read.
 */
package com.ixvodor.browser.database.dao;

import app.database.async.DaoStatementCallable;
import app.database.async.DeleteUpdateStatement;
import app.database.async.EntityDeleteOrUpdateAdapter;
import app.database.async.EntityInsertAdapter;
import app.database.async.SearchHistoryCallable;
import app.database.async.SearchHistoryListCallable;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.ixvodor.browser.database.entity.SearchHistoryEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-shaped implementation of SearchHistoryDao. Every method suspends; insert replaces the row
 * with the same keywords.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistoryEntity> __insertionAdapterOfSearchHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<SearchHistoryEntity> __deletionAdapterOfSearchHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryEntity = new EntityInsertAdapter(__db, 3);
    this.__deletionAdapterOfSearchHistoryEntity = new EntityDeleteOrUpdateAdapter(__db, 0);
    this.__preparedStmtOfDeleteAll = new DeleteUpdateStatement(__db, 7);
  }

  // Accessors for the shared callables.
  public static RoomDatabase getDb(SearchHistoryDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter<SearchHistoryEntity> getInsertionAdapter(SearchHistoryDao_Impl impl) {
    return impl.__insertionAdapterOfSearchHistoryEntity;
  }

  public static EntityDeletionOrUpdateAdapter<SearchHistoryEntity> getDeletionAdapter(SearchHistoryDao_Impl impl) {
    return impl.__deletionAdapterOfSearchHistoryEntity;
  }

  public static SharedSQLiteStatement getDeleteAllStatement(SearchHistoryDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAll;
  }

  @Override
  public Object insert(final SearchHistoryEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new SearchHistoryCallable(this, entity, 0), $completion);
  }

  @Override
  public Object delete(final SearchHistoryEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new SearchHistoryCallable(this, entity, 1), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Runs the one shared statement built in the constructor, inside a transaction like the other
    // two writes.
    return CoroutinesRoom.execute(__db, true, new DaoStatementCallable(this, 0), $completion);
  }

  @Override
  public Object queryAll(final Continuation<? super List<SearchHistoryEntity>> $completion) {
    // The 0 is the count of bound arguments. The result is the 16 rows with the largest time,
    // newest first; an empty table gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_search_history ORDER BY time DESC LIMIT 16", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new SearchHistoryListCallable(this, _statement, 0), $completion);
  }

  @Override
  public Object queryByWords(final String words, final Continuation<? super List<SearchHistoryEntity>> $completion) {
    // The words are matched as a substring, so "cat" finds "concat". Because they sit inside LIKE,
    // any % or _ they hold acts as a wildcard, and SQLite's LIKE ignores the case of ASCII letters
    // by default.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_search_history WHERE keywords LIKE '%' || ? || '%' ORDER BY time DESC LIMIT 16", 1);
    _statement.bindString(1, words);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new SearchHistoryListCallable(this, _statement, 1), $completion);
  }
}
