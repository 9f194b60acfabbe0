/*
 * Implements the quiz-question DAO by wrapping each write and query in a callable and handing it
 * to CoroutinesRoom.execute, which runs it on Room's executors and resumes the caller's
 * continuation with the result. The constructor builds the insertion adapter, the deletion adapter
 * and the two shared statements once. The helper callables reach them through the static
 * accessors, so the kind number each callable gets must match the statement it uses. All reads go
 * through the private query helper, which adds a cancellation signal for the cursor.
 */
package com.elletra.game.quiz.db;

import app.database.async.DaoStatementCallable;
import app.database.async.DeleteUpdateStatement;
import app.database.async.DispatchingInsertAdapter;
import app.database.async.EntityDeleteOrUpdateAdapter;
import app.database.async.RowDeleteCallable;
import app.quiz.async.GameQuizQueryTask;
import app.quiz.async.GameQuizWriteTask;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.elletra.game.quiz.db.entity.GameQuizEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-shaped implementation of GameQuizDao. Every method suspends; quizAnswer goes through
 * Converters both ways.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameQuizDao_Impl implements GameQuizDao {
  // The database every callable and adapter runs against. It is passed on to each of them.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameQuizEntity> __insertionAdapterOfGameQuizEntity;

  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<GameQuizEntity> __deletionAdapterOfGameQuizEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GameQuizDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Kind 1 picks this entity's insert SQL and binding. The DAO itself is passed along with the
    // kind.
    this.__insertionAdapterOfGameQuizEntity = new DispatchingInsertAdapter(this, __db, 1);
    // Kind 4 of the delete-or-update adapter is the game quiz entity. The single-choice DAO uses
    // kind 5.
    this.__deletionAdapterOfGameQuizEntity = new EntityDeleteOrUpdateAdapter(__db, 4);
    // Kinds 14 and 15 belong to this table's delete-by-id and delete-all statements. The
    // single-choice DAO uses 16 and 17, so the numbers cannot be swapped between DAOs.
    this.__preparedStmtOfDeleteById = new DeleteUpdateStatement(__db, 14);
    this.__preparedStmtOfDeleteAll = new DeleteUpdateStatement(__db, 15);
  }

  // Accessors for the shared adapters and callables.
  public static RoomDatabase getDb(GameQuizDao_Impl impl) {
    return impl.__db;
  }

  public static Converters getConverters(GameQuizDao_Impl impl) {
    return impl.__converters;
  }

  public static EntityInsertionAdapter<GameQuizEntity> getInsertionAdapter(GameQuizDao_Impl impl) {
    return impl.__insertionAdapterOfGameQuizEntity;
  }

  public static EntityDeletionOrUpdateAdapter<GameQuizEntity> getDeletionAdapter(GameQuizDao_Impl impl) {
    return impl.__deletionAdapterOfGameQuizEntity;
  }

  public static SharedSQLiteStatement getDeleteByIdStatement(GameQuizDao_Impl impl) {
    return impl.__preparedStmtOfDeleteById;
  }

  public static SharedSQLiteStatement getDeleteAllStatement(GameQuizDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAll;
  }

  @Override
  public Object insert(final GameQuizEntity gameQuizEntity, final Continuation<? super Unit> $completion) {
    // The true flag runs the write on Room's transaction executor. Kind 0 of the write task
    // inserts and kind 1 deletes.
    return CoroutinesRoom.execute(__db, true, new GameQuizWriteTask(this, gameQuizEntity, 0), $completion);
  }

  @Override
  public Object delete(final GameQuizEntity gameQuizEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new GameQuizWriteTask(this, gameQuizEntity, 1), $completion);
  }

  @Override
  public Object insertAll(final List<GameQuizEntity> gameQuizEntityList, final Continuation<? super Unit> $completion) {
    // The whole list goes in one transaction, so a conflict on any row aborts the batch.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfGameQuizEntity.insert(gameQuizEntityList);
        // This marks the batch for commit. If insert throws, this line is skipped and
        // endTransaction rolls back every row of the batch.
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Kind 2 of the shared callable runs the delete-all statement for this table.
    return CoroutinesRoom.execute(__db, true, new DaoStatementCallable(this, 2), $completion);
  }

  @Override
  public Object deleteById(final int gameId, final Continuation<? super Unit> $completion) {
    // The callable binds gameId into the delete-by-id statement. Kind 1 ties it to this table.
    return CoroutinesRoom.execute(__db, true, new RowDeleteCallable(this, gameId, 1), $completion);
  }

  @Override
  public Object getDataSize(final Continuation<? super Integer> $completion) {
    // COUNT(*) returns exactly one row, which query kind 1 reads as the Integer result.
    return query(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM game_quiz_choice", 0), 1, $completion);
  }

  @Override
  public Object getAllData(final Continuation<? super List<GameQuizEntity>> $completion) {
    // Ordering by id gives the same sequence on each call while the table is unchanged.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM game_quiz_choice ORDER BY id ASC", 0), 0, $completion);
  }

  @Override
  public Object getQuestionById(final int id, final Continuation<? super GameQuizEntity> $completion) {
    // The second argument of acquire is the number of bound arguments and must equal the number of
    // placeholders, here one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM game_quiz_choice WHERE id = ?", 1);
    _statement.bindLong(1, id);
    return query(_statement, 2, $completion);
  }

  @Override
  public Object getRandomData(final Continuation<? super GameQuizEntity> $completion) {
    // ORDER BY RANDOM() sorts the whole table to pick one row, so each call costs a full scan.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM game_quiz_choice ORDER BY RANDOM() LIMIT 1", 0), 3, $completion);
  }

  @Override
  public Object getRandomData(final int randomId, final Continuation<? super GameQuizEntity> $completion) {
    // This overload looks up the row whose id is the given random id, and reads it with query kind
    // 4 instead of kind 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM game_quiz_choice WHERE id = ? LIMIT 1", 1);
    _statement.bindLong(1, randomId);
    return query(_statement, 4, $completion);
  }

  // Runs a one-shot query through GameQuizQueryTask of the given kind.
  private Object query(final RoomSQLiteQuery _statement, final int kind, final Continuation $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction. The signal lets a cancelled coroutine stop the running
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new GameQuizQueryTask(this, _statement, kind), $completion);
  }
}
