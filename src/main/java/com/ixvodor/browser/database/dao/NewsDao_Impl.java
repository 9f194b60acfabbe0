/*
 * Data access for the tab_news table. insertNews and queryAllNews suspend through CoroutinesRoom,
 * while deleteAll blocks the caller. replace passes a SuspendDaoInvoker to withTransaction, and
 * the static replaceNews runs NewsDao's default replace body with this DAO as its receiver, so the
 * body's calls back into this DAO all land in one transaction. queryAllNews builds each NewsEntity
 * with the no-argument constructor and fills it through setters.
 */
package com.ixvodor.browser.database.dao;

import app.database.async.DeleteUpdateStatement;
import app.database.async.EntityInsertAdapter;
import app.database.async.SuspendDaoInvoker;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvodor.browser.database.entity.NewsEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-shaped implementation of NewsDao. replace runs the interface's default body inside
 * withTransaction, through SuspendDaoInvoker kind 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDao_Impl implements NewsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewsEntity> __insertionAdapterOfNewsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NewsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsEntity = new EntityInsertAdapter(__db, 1);
    this.__preparedStmtOfDeleteAll = new DeleteUpdateStatement(__db, 4);
  }

  // The transaction body of replace: the interface's own default implementation.
  public static Object replaceNews(NewsDao_Impl impl, List<NewsEntity> newsEntity,
      Continuation<? super Unit> $completion) {
    // Kotlin interface default bodies are reached from Java through DefaultImpls; passing impl
    // makes the body's calls dispatch to this class's methods.
    return NewsDao.DefaultImpls.replace(impl, newsEntity, $completion);
  }

  @Override
  public Object replace(final List<NewsEntity> newsEntity, final Continuation<? super Unit> $completion) {
    // withTransaction opens the transaction before the block runs and commits when it completes;
    // an exception from the body rolls the whole replacement back.
    return RoomDatabaseKt.withTransaction(__db, new SuspendDaoInvoker(this, newsEntity, 0), $completion);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public Object insertNews(final List<NewsEntity> newsEntity, final Continuation<? super Unit> $completion) {
    // The whole list goes in one transaction, so a failing row rolls back every row.
    return CoroutinesRoom.execute(__db, true, () -> {
      // Because execute was told this block opens a transaction, Room runs it on its transaction
      // executor, or directly when already inside one, as under replace's withTransaction.
      __db.beginTransaction();
      try {
        __insertionAdapterOfNewsEntity.insert(newsEntity);
        __db.setTransactionSuccessful();
        // From Java, a suspend body completes with Unit by returning Unit.INSTANCE.
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object queryAllNews(final Continuation<? super List<NewsEntity>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tab_news", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read; the signal lets a cancelled coroutine
    // abort the cursor query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Indexes are looked up by name once per query; a missing column throws
        // IllegalArgumentException.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
        final int _cursorIndexOfCreateData = CursorUtil.getColumnIndexOrThrow(_cursor, "createData");
        final int _cursorIndexOfNewsType = CursorUtil.getColumnIndexOrThrow(_cursor, "newsType");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
        final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final List<NewsEntity> _result = new ArrayList<NewsEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          // thumbImage, event and name are @Ignore'd, so they keep the constructor's defaults.
          final NewsEntity _item = new NewsEntity();
          // id is read without a null check; each text column is set to null when NULL rather than
          // read.
          _item.setId(_cursor.getInt(_cursorIndexOfId));
          _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
          _item.setSubTitle(_cursor.isNull(_cursorIndexOfSubTitle) ? null : _cursor.getString(_cursorIndexOfSubTitle));
          _item.setCreateData(_cursor.isNull(_cursorIndexOfCreateData) ? null : _cursor.getString(_cursorIndexOfCreateData));
          _item.setNewsType(_cursor.isNull(_cursorIndexOfNewsType) ? null : _cursor.getString(_cursorIndexOfNewsType));
          _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
          _item.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
          _item.setBrand(_cursor.isNull(_cursorIndexOfBrand) ? null : _cursor.getString(_cursorIndexOfBrand));
          _item.setImageUrl(_cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl));
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        // Release returns the query to Room's pool and runs even when mapping throws.
        _statement.release();
      }
    }, $completion);
  }
}
