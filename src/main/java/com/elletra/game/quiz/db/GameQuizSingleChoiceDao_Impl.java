/*
 * Implements the single-choice quiz DAO in the same way as the quiz-choice DAO. Each write and
 * query becomes a callable, and CoroutinesRoom.execute runs it and resumes the caller. Its
 * adapters and shared statements carry their own kind numbers, which the helper callables use to
 * reach them through the static accessors. refreshDataAll differs from the other methods: Room's
 * withTransaction runs the interface's default body, so every DAO call in that body commits or
 * rolls back together. All reads share the private query helper, and every read that returns one
 * entity uses kind 2.
 */
package com.elletra.game.quiz.db;

import app.database.async.DaoStatementCallable;
import app.database.async.DeleteUpdateStatement;
import app.database.async.DispatchingInsertAdapter;
import app.database.async.EntityDeleteOrUpdateAdapter;
import app.database.async.RowDeleteCallable;
import app.database.async.SuspendDaoInvoker;
import app.quiz.async.QuizQueryCallable;
import app.quiz.async.QuizWriteCallable;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-shaped implementation of GameQuizSingleChoiceDao. refreshDataAll runs the interface's
 * default body inside withTransaction, through SuspendDaoInvoker kind 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameQuizSingleChoiceDao_Impl implements GameQuizSingleChoiceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameQuizSingleChoiceEntity> __insertionAdapterOfGameQuizSingleChoiceEntity;

  // Each instance keeps its own Converters, which other classes reach through getConverters.
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<GameQuizSingleChoiceEntity> __deletionAdapterOfGameQuizSingleChoiceEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GameQuizSingleChoiceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Kind 2 of the insert adapter is the single-choice entity. The game quiz DAO uses kind 1.
    this.__insertionAdapterOfGameQuizSingleChoiceEntity = new DispatchingInsertAdapter(this, __db, 2);
    this.__deletionAdapterOfGameQuizSingleChoiceEntity = new EntityDeleteOrUpdateAdapter(__db, 5);
    // Kinds 16 and 17 are this table's delete-by-id and delete-all statements.
    this.__preparedStmtOfDeleteById = new DeleteUpdateStatement(__db, 16);
    this.__preparedStmtOfDeleteAll = new DeleteUpdateStatement(__db, 17);
  }

  // Accessors for the shared adapters and callables.
  public static RoomDatabase getDb(GameQuizSingleChoiceDao_Impl impl) {
    return impl.__db;
  }

  public static Converters getConverters(GameQuizSingleChoiceDao_Impl impl) {
    return impl.__converters;
  }

  public static EntityInsertionAdapter<GameQuizSingleChoiceEntity> getInsertionAdapter(GameQuizSingleChoiceDao_Impl impl) {
    return impl.__insertionAdapterOfGameQuizSingleChoiceEntity;
  }

  public static EntityDeletionOrUpdateAdapter<GameQuizSingleChoiceEntity> getDeletionAdapter(GameQuizSingleChoiceDao_Impl impl) {
    return impl.__deletionAdapterOfGameQuizSingleChoiceEntity;
  }

  public static SharedSQLiteStatement getDeleteByIdStatement(GameQuizSingleChoiceDao_Impl impl) {
    return impl.__preparedStmtOfDeleteById;
  }

  public static SharedSQLiteStatement getDeleteAllStatement(GameQuizSingleChoiceDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAll;
  }

  // The transaction body of refreshDataAll: the interface's own default implementation.
  public static Object invokeRefreshDataAll(GameQuizSingleChoiceDao_Impl impl,
      List<GameQuizSingleChoiceEntity> list, Continuation<? super Unit> $completion) {
    // Calls the Kotlin interface's default body as a static function, with this DAO passed as the
    // receiver. The calls inside that body therefore reach this class's overrides.
    return GameQuizSingleChoiceDao.DefaultImpls.refreshDataAll(impl, list, $completion);
  }

  @Override
  public Object refreshDataAll(final List<GameQuizSingleChoiceEntity> gameQuizSingleChoiceEntityList,
      final Continuation<? super Unit> $completion) {
    // Kind 1 of the invoker calls invokeRefreshDataAll with the list. A throw inside the body
    // rolls back the whole refresh.
    return RoomDatabaseKt.withTransaction(__db, new SuspendDaoInvoker(this, gameQuizSingleChoiceEntityList, 1), $completion);
  }

  @Override
  public Object insert(final GameQuizSingleChoiceEntity gameQuizSingleChoiceEntity, final Continuation<? super Unit> $completion) {
    // The true flag runs the write on Room's transaction executor. Kind 0 of the write callable
    // inserts and kind 1 deletes.
    return CoroutinesRoom.execute(__db, true, new QuizWriteCallable(this, gameQuizSingleChoiceEntity, 0), $completion);
  }

  @Override
  public Object delete(final GameQuizSingleChoiceEntity gameQuizSingleChoiceEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new QuizWriteCallable(this, gameQuizSingleChoiceEntity, 1), $completion);
  }

  @Override
  public Object insertAll(final List<GameQuizSingleChoiceEntity> gameQuizSingleChoiceEntityList, final Continuation<? super Unit> $completion) {
    // The whole list goes in one transaction, so a conflict on any row aborts the batch.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfGameQuizSingleChoiceEntity.insert(gameQuizSingleChoiceEntityList);
        // Reached only if every row was inserted. Otherwise endTransaction in the finally block
        // rolls back the batch.
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Kind 3 of the shared callable picks this table's delete-all statement.
    return CoroutinesRoom.execute(__db, true, new DaoStatementCallable(this, 3), $completion);
  }

  @Override
  public Object deleteById(final int gameId, final Continuation<? super Unit> $completion) {
    // The gameId is bound into this table's delete-by-id statement. Kind 2 selects it.
    return CoroutinesRoom.execute(__db, true, new RowDeleteCallable(this, gameId, 2), $completion);
  }

  @Override
  public Object getDataSize(final Continuation<? super Integer> $completion) {
    // The double space before the table name is only whitespace to SQLite. Query kind 1 reads the
    // count.
    return query(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM  game_quiz_single_choice", 0), 1, $completion);
  }

  @Override
  public Object getAllData(final Continuation<? super List<GameQuizSingleChoiceEntity>> $completion) {
    // Ordering by id gives the same sequence on each call while the table is unchanged.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM  game_quiz_single_choice ORDER BY id ASC", 0), 0, $completion);
  }

  @Override
  public Object getRandomData(final Continuation<? super GameQuizSingleChoiceEntity> $completion) {
    // The random query scans and sorts the whole table to return one row.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM  game_quiz_single_choice ORDER BY RANDOM() LIMIT 1", 0), 2, $completion);
  }

  @Override
  public Object getRandomData(final int randomId, final Continuation<? super GameQuizSingleChoiceEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM  game_quiz_single_choice WHERE id = ? LIMIT 1", 1);
    _statement.bindLong(1, randomId);
    // Shares kind 2 with the other single-entity reads, because all of them return one entity.
    return query(_statement, 2, $completion);
  }

  @Override
  public Object getQuestionById(final int id, final Continuation<? super GameQuizSingleChoiceEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM game_quiz_single_choice WHERE id = ?", 1);
    _statement.bindLong(1, id);
    // The id bound at index 1 selects at most one row when id is the key.
    return query(_statement, 2, $completion);
  }

  // Runs a one-shot query through QuizQueryCallable of the given kind.
  private Object query(final RoomSQLiteQuery _statement, final int kind, final Continuation $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction. The signal lets a cancelled caller stop the cursor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new QuizQueryCallable(this, _statement, kind), $completion);
  }
}
