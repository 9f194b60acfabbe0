/*
 * Supplies Room's plumbing for the quiz database. createOpenHelper joins the schema delegate and
 * its identity hash into an open helper made by the configured factory. The invalidation tracker
 * watches both quiz tables. The two DAO getters each build their DAO on first call. The static
 * accessors let the delegate read the registered callbacks and record the opened database.
 */
package com.elletra.game.quiz.db;

import app.quiz.async.GameQuizDbOpenDelegate;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

/**
 * Room-shaped implementation of GameQuizDb (version 1). The schema lives in
 * GameQuizDbOpenDelegate; each DAO is created once, on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameQuizDb_Impl extends GameQuizDb {
  // Volatile, so the double-checked lock in the getter never hands out a DAO that is only partly
  // built.
  private volatile GameQuizDao _gameQuizDao;

  private volatile GameQuizSingleChoiceDao _gameQuizSingleChoiceDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The hash must equal the one createAllTables stores in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new GameQuizDbOpenDelegate(this), "dec468bf9597dac03c6bcf2099e2e0d0");
    // The database file takes the configured name, and opening it goes through the callback built
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the tables the DAOs read, or observed queries on those tables are not
    // refreshed after writes.
    return new InvalidationTracker(this, "game_quiz_choice", "game_quiz_single_choice");
  }

  // Accessors for the open-helper delegate, which sits outside this package and so cannot reach
  // RoomDatabase's protected members itself.
  public static List<RoomDatabase.Callback> getCallbacks(GameQuizDb_Impl impl) {
    return (List<RoomDatabase.Callback>) impl.mCallbacks;
  }

  public static void onOpened(GameQuizDb_Impl impl, SupportSQLiteDatabase db) {
    impl.mDatabase = db;
    // mDatabase is set first, so the tracker starts on the database that was just opened.
    impl.internalInitInvalidationTracker(db);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `game_quiz_choice`");
      _db.execSQL("DELETE FROM `game_quiz_single_choice`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, so the deletes are written from the WAL
      // into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GameQuizDao gameQuizChoiceDao() {
    if (_gameQuizDao == null) {
      // Locking on the database makes concurrent first calls create only one DAO.
      synchronized (this) {
        if (_gameQuizDao == null) _gameQuizDao = new GameQuizDao_Impl(this);
      }
    }
    return _gameQuizDao;
  }

  @Override
  public GameQuizSingleChoiceDao gameQuizSingleChoiceDao() {
    if (_gameQuizSingleChoiceDao == null) {
      synchronized (this) {
        if (_gameQuizSingleChoiceDao == null) _gameQuizSingleChoiceDao = new GameQuizSingleChoiceDao_Impl(this);
      }
    }
    return _gameQuizSingleChoiceDao;
  }
}
