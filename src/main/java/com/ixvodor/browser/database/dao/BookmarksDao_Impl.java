/*
 * Data access for the book_marks table. Writes block the caller and each runs in its own
 * transaction: insert through the insertion adapter, the update and both deletes through shared
 * statements that the private execute runs and releases. Reads hand a cursor-mapping QueryCallable
 * to CoroutinesRoom: queryAll as a Flow that queries again whenever book_marks changes, the count
 * and the lookup by url and title as suspend calls.
 */
package com.ixvodor.browser.database.dao;

import app.database.async.DeleteUpdateStatement;
import app.database.async.EntityInsertAdapter;
import app.database.async.QueryCallable;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvodor.browser.database.entity.BookmarksEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-shaped implementation of BookmarksDao; its reads run through the shared QueryCallable.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarksDao_Impl implements BookmarksDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookmarksEntity> __insertionAdapterOfBookmarksEntity;

  // Each shared statement holds one compiled statement: acquire hands it out and release returns
  // it, so every acquire must end in a release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookmarks;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUrlAndTitle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BookmarksDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarksEntity = new EntityInsertAdapter(__db, 0);
    this.__preparedStmtOfUpdateBookmarks = new DeleteUpdateStatement(__db, 0);
    this.__preparedStmtOfDeleteByUrlAndTitle = new DeleteUpdateStatement(__db, 1);
    this.__preparedStmtOfDeleteAll = new DeleteUpdateStatement(__db, 2);
  }

  // Lets the shared query callables reach this DAO's database.
  public static RoomDatabase getDb(BookmarksDao_Impl impl) {
    return impl.__db;
  }

  @Override
  public void insert(final BookmarksEntity bookmarksEntity) {
    // Room throws here if a suspending transaction is active that this thread does not hold,
    // rather than let the write run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmarksEntity.insert(bookmarksEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBookmarks(final String url, final String title, final Long createTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookmarks.acquire();
    // Placeholders are filled in order: url, then title, then createTime; AppDb.updateEntity
    // passes an empty title for a bookmark without one.
    _stmt.bindString(1, url);
    _stmt.bindString(2, title);
    // A null createTime binds NULL, which matches no row.
    if (createTime == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindLong(3, createTime);
    }
    execute(__preparedStmtOfUpdateBookmarks, _stmt);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    execute(__preparedStmtOfDeleteAll, __preparedStmtOfDeleteAll.acquire());
  }

  @Override
  public void deleteByUrlAndTitle(final String url, final String title) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUrlAndTitle.acquire();
    _stmt.bindString(1, url);
    _stmt.bindString(2, title);
    execute(__preparedStmtOfDeleteByUrlAndTitle, _stmt);
  }

  // Runs a bound shared statement in its own transaction and hands it back to its holder.
  private void execute(final SharedSQLiteStatement holder, final SupportSQLiteStatement _stmt) {
    // The statement goes back to its holder even when the update throws; the inner endTransaction
    // rolls back unless setTransactionSuccessful was reached.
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
  public Flow<List<BookmarksEntity>> queryAll() {
    // There is no ORDER BY, which is why AppDb sorts by createTime; createFlow reruns the callable
    // on every invalidation of book_marks, so each change yields a fresh list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM book_marks", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"book_marks"}, new QueryCallable(this, _statement, 1));
  }

  @Override
  public Object queryCount(final Continuation<? super Integer> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM book_marks", 0);
    // The signal lets a cancelled coroutine interrupt the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new QueryCallable(this, _statement, 2), $completion);
  }

  @Override
  public Object findBookmarksByUrlAndTitle(final String url, final String title,
      final Continuation<? super BookmarksEntity> $completion) {
    // url and title are bound as parameters, so quotes in them need no escaping.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM book_marks where url = ? and urlTitle =?", 2);
    _statement.bindString(1, url);
    _statement.bindString(2, title);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new QueryCallable(this, _statement, 0), $completion);
  }
}
