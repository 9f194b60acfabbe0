package com.ixvodor.browser.database.dao;

import app.database.async.DaoStatementCallable;
import app.database.async.DeleteUpdateStatement;
import app.database.async.EntityDeleteOrUpdateAdapter;
import app.database.async.EntityInsertAdapter;
import app.database.async.RowDeleteCallable;
import app.database.async.VideoQueryCallable;
import app.database.async.VideoWriteCallable;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.ixvodor.browser.database.entity.VideoEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-shaped implementation of VideoDao. Every method suspends and runs through the shared
 * video callables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDao_Impl implements VideoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoEntity> __insertionAdapterOfVideoEntity;

  private final EntityDeletionOrUpdateAdapter<VideoEntity> __deletionAdapterOfVideoEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VideoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoEntity = new EntityInsertAdapter(__db, 5);
    this.__deletionAdapterOfVideoEntity = new EntityDeleteOrUpdateAdapter(__db, 2);
    this.__preparedStmtOfDelete = new DeleteUpdateStatement(__db, 10);
    this.__preparedStmtOfDeleteAll = new DeleteUpdateStatement(__db, 11);
  }

  // Accessors for the shared callables.
  public static RoomDatabase getDb(VideoDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter<VideoEntity> getInsertionAdapter(VideoDao_Impl impl) {
    return impl.__insertionAdapterOfVideoEntity;
  }

  public static EntityDeletionOrUpdateAdapter<VideoEntity> getDeletionAdapter(VideoDao_Impl impl) {
    return impl.__deletionAdapterOfVideoEntity;
  }

  public static SharedSQLiteStatement getDeleteStatement(VideoDao_Impl impl) {
    return impl.__preparedStmtOfDelete;
  }

  public static SharedSQLiteStatement getDeleteAllStatement(VideoDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAll;
  }

  @Override
  public Object insertVideoData(final VideoEntity videoEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new VideoWriteCallable(this, videoEntity, 0), $completion);
  }

  @Override
  public Object insertVideoDataAll(final List<VideoEntity> videoList, final Continuation<? super Unit> $completion) {
    // The whole list goes in one transaction, so a conflict on any row aborts the batch.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfVideoEntity.insert(videoList);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final VideoEntity videoEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new VideoWriteCallable(this, videoEntity, 1), $completion);
  }

  @Override
  public Object delete(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new RowDeleteCallable(this, id, 0), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new DaoStatementCallable(this, 1), $completion);
  }

  @Override
  public Object getVideoDataAll(final Continuation<? super List<VideoEntity>> $completion) {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM tab_video ORDER BY createTime DESC", 0), 0, $completion);
  }

  @Override
  public Object getVideoData(final Continuation<? super VideoEntity> $completion) {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM tab_video ORDER BY createTime DESC LIMIT 1", 0), 1, $completion);
  }

  @Override
  public Object getVideoData(final long createTime, final Continuation<? super VideoEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tab_video WHERE 0 <= ? AND ? < createTime ORDER BY createTime DESC LIMIT 1", 2);
    _statement.bindLong(1, createTime);
    _statement.bindLong(2, createTime);
    return query(_statement, 2, $completion);
  }

  @Override
  public Object getVideoDataById(final int id, final Continuation<? super VideoEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tab_video WHERE id = ?", 1);
    _statement.bindLong(1, id);
    return query(_statement, 4, $completion);
  }

  @Override
  public Object getVideoDataByUrl(final String url, final Continuation<? super VideoEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tab_video WHERE img_url = ?", 1);
    _statement.bindString(1, url);
    return query(_statement, 5, $completion);
  }

  @Override
  public Object getDataCounts(final Continuation<? super Integer> $completion) {
    return query(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tab_video", 0), 3, $completion);
  }

  // Runs a one-shot query through VideoQueryCallable of the given kind.
  private Object query(final RoomSQLiteQuery _statement, final int kind, final Continuation $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new VideoQueryCallable(this, _statement, kind), $completion);
  }
}
