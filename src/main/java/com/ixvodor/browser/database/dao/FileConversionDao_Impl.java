/*
 * Blocking data access for the file_conversion table. insert returns the new row id from the
 * dispatching insert adapter and update hands the entity to the update adapter, each in its own
 * transaction. Both reads go through the private query helper, which turns each row into a
 * FileConversionEntity and maps the file_type integer through this DAO's converter; the write
 * adapters reach that same converter through the static getter, so file_type is mapped the same
 * way in and out.
 */
package com.ixvodor.browser.database.dao;

import app.database.async.DeleteUpdateStatement;
import app.database.async.DispatchingInsertAdapter;
import app.database.async.FileConversionUpdateAdapter;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvodor.browser.database.entity.FileConversionEntity;
import com.ixvodor.browser.database.entity.FileConversionEntityConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-shaped implementation of FileConversionDao. Every method blocks; file_type goes through
 * FileConversionEntityConverter both ways.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileConversionDao_Impl implements FileConversionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FileConversionEntity> __insertionAdapterOfFileConversionEntity;

  // One converter per DAO, used for reads here and, through getFileConversionEntityConverter, by
  // the write adapters.
  private final FileConversionEntityConverter __fileConversionEntityConverter = new FileConversionEntityConverter();

  private final EntityDeletionOrUpdateAdapter<FileConversionEntity> __updateAdapterOfFileConversionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FileConversionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapters receive this DAO as well as the database so they can reach its converter.
    this.__insertionAdapterOfFileConversionEntity = new DispatchingInsertAdapter(this, __db, 0);
    this.__updateAdapterOfFileConversionEntity = new FileConversionUpdateAdapter(this, __db);
    this.__preparedStmtOfDeleteAll = new DeleteUpdateStatement(__db, 3);
  }

  // Lets the shared adapters convert file_type with this DAO's converter.
  public static FileConversionEntityConverter getFileConversionEntityConverter(FileConversionDao_Impl impl) {
    return impl.__fileConversionEntityConverter;
  }

  @Override
  public long insert(final FileConversionEntity fileConversionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is returned only after the transaction is marked successful; if the insert throws,
      // endTransaction in finally rolls it back.
      final long _result = __insertionAdapterOfFileConversionEntity.insertAndReturnId(fileConversionEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FileConversionEntity fileConversionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is dropped, so an entity that matches no row passes without
      // error.
      __updateAdapterOfFileConversionEntity.handle(fileConversionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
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
  public List<FileConversionEntity> queryAll() {
    // Newest create_data first; the helper releases the acquired query.
    return query(RoomSQLiteQuery.acquire("select * from file_conversion order by create_data desc", 0));
  }

  @Override
  public FileConversionEntity findById(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from file_conversion where id = ?", 1);
    _statement.bindLong(1, id);
    final List<FileConversionEntity> _result = query(_statement);
    // Only the first row is used; no row gives null instead of throwing.
    return _result.isEmpty() ? null : _result.get(0);
  }

  // Maps every row of the query and releases it.
  private List<FileConversionEntity> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once per query; a missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_url");
      final int _cursorIndexOfCreateData = CursorUtil.getColumnIndexOrThrow(_cursor, "create_data");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final List<FileConversionEntity> _result = new ArrayList<FileConversionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Constructor order: id, name, file type, resource url, create date, size, path.
        _result.add(new FileConversionEntity(_cursor.getInt(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfName),
            __fileConversionEntityConverter.fileConversionEntityConverterInt2FileType(_cursor.getInt(_cursorIndexOfFileType)),
            _cursor.getString(_cursorIndexOfResourceUrl), _cursor.getLong(_cursorIndexOfCreateData),
            _cursor.getLong(_cursorIndexOfSize), _cursor.getString(_cursorIndexOfPath)));
      }
      return _result;
    } finally {
      // Cursor and query are freed even when mapping throws, and the query returns to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
