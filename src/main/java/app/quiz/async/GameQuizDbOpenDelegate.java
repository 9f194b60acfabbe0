/*
 * Creates, opens and checks the Room database that holds two quiz tables with the same six-column
 * layout. Room's open helper calls createAllTables when the file is first created, then onCreate,
 * and calls onOpen each time the database is opened. Around migrations it calls onPreMigrate and
 * onPostMigrate, and it calls dropAllTables on a destructive migration. onValidateSchema compares
 * the live tables with the layout this code expects. The held database instance supplies the
 * callback list that onCreate, onOpen and dropAllTables notify, and it is told about each opened
 * connection.
 */
package app.quiz.async;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elletra.game.quiz.db.GameQuizDb_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class GameQuizDbOpenDelegate extends RoomOpenHelper.Delegate {

    /**
     * Database instance whose registered callbacks are notified from the lifecycle methods below;
     * fixed at construction.
     */
    public final GameQuizDb_Impl db;

    public GameQuizDbOpenDelegate(final GameQuizDb_Impl db) {
        // Reports schema version 1 to the Room open helper, which compares it with the version
        // stored in the file to decide whether a migration must run.
        super(1);
        this.db = db;
    }

    @Override
    public void createAllTables(final SupportSQLiteDatabase database) {
        // Both tables use the same columns, and every column except the autoincrement id is NOT
        // NULL, so SQLite rejects an insert that leaves one empty; quizAnswer is plain TEXT that
        // the read tasks turn into a list through the DAO's converters.
        database.execSQL("CREATE TABLE IF NOT EXISTS `game_quiz_choice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quizTitle` TEXT NOT NULL, `quizAnswer` TEXT NOT NULL, `rightAnswer` TEXT NOT NULL, `difficulty` INTEGER NOT NULL, `quizType` TEXT NOT NULL)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `game_quiz_single_choice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quizTitle` TEXT NOT NULL, `quizAnswer` TEXT NOT NULL, `rightAnswer` TEXT NOT NULL, `difficulty` INTEGER NOT NULL, `quizType` TEXT NOT NULL)");
        // Room keeps the schema identity hash in this table and reads it back on later opens to
        // detect a file whose schema differs from this code.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, so running creation again
        // overwrites the stored hash instead of adding a second row.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dec468bf9597dac03c6bcf2099e2e0d0')");
    }

    @Override
    public void dropAllTables(final SupportSQLiteDatabase database) {
        // Only the two quiz tables are dropped here; room_master_table is left in place.
        database.execSQL("DROP TABLE IF EXISTS `game_quiz_choice`");
        database.execSQL("DROP TABLE IF EXISTS `game_quiz_single_choice`");
        // The list is null when no callbacks were registered, hence the check; callbacks hear
        // about the destructive migration only after both tables are gone.
        final List<? extends RoomDatabase.Callback> _callbacks = GameQuizDb_Impl.getCallbacks(db);
        if (_callbacks != null) {
            for (RoomDatabase.Callback _callback : _callbacks) {
                _callback.onDestructiveMigration(database);
            }
        }
    }

    @Override
    public void onCreate(final SupportSQLiteDatabase database) {
        // Runs after createAllTables, so each callback sees tables that already exist.
        final List<? extends RoomDatabase.Callback> _callbacks = GameQuizDb_Impl.getCallbacks(db);
        if (_callbacks != null) {
            for (RoomDatabase.Callback _callback : _callbacks) {
                _callback.onCreate(database);
            }
        }
    }

    @Override
    public void onOpen(final SupportSQLiteDatabase database) {
        // The database object is told about the opened connection before any user callback runs,
        // so a callback that uses the database finds it already set up.
        GameQuizDb_Impl.onOpened(db, database);
        final List<? extends RoomDatabase.Callback> _callbacks = GameQuizDb_Impl.getCallbacks(db);
        if (_callbacks != null) {
            for (RoomDatabase.Callback _callback : _callbacks) {
                _callback.onOpen(database);
            }
        }
    }

    @Override
    public void onPreMigrate(final SupportSQLiteDatabase database) {
        // Removes any full-text-search sync triggers before migration steps alter tables; neither
        // table here is an FTS table.
        DBUtil.dropFtsSyncTriggers(database);
    }

    /**
     * No work is needed after a migration for this schema.
     */
    @Override
    public void onPostMigrate(final SupportSQLiteDatabase database) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(
        final SupportSQLiteDatabase database) {
        // Builds the expected layout of each table, reads the real layout with TableInfo.read and
        // compares the two; the first mismatch returns a failed result whose message shows both
        // the expected and the found layout.
        final HashMap<String, TableInfo.Column> _columnsGameQuizChoice = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are name, type affinity, NOT NULL flag, primary-key position and
        // default; position 1 marks id as the only key column, 0 means a column is outside the
        // key, and no column has a default.
        _columnsGameQuizChoice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameQuizChoice.put("quizTitle", new TableInfo.Column("quizTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameQuizChoice.put("quizAnswer", new TableInfo.Column("quizAnswer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameQuizChoice.put("rightAnswer", new TableInfo.Column("rightAnswer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameQuizChoice.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameQuizChoice.put("quizType", new TableInfo.Column("quizType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected layout has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameQuizChoice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameQuizChoice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameQuizChoice = new TableInfo("game_quiz_choice", _columnsGameQuizChoice, _foreignKeysGameQuizChoice, _indicesGameQuizChoice);
        final TableInfo _existingGameQuizChoice = TableInfo.read(database, "game_quiz_choice");
        // The second table is checked only if the first one matches, so a failure message names
        // only the first table that differs.
        if (!_infoGameQuizChoice.equals(_existingGameQuizChoice)) {
            return new RoomOpenHelper.ValidationResult(false, "game_quiz_choice(com.elletra.game.quiz.db.entity.GameQuizEntity).\n"
                    + " Expected:\n" + _infoGameQuizChoice + "\n"
                    + " Found:\n" + _existingGameQuizChoice);
        }
        final HashMap<String, TableInfo.Column> _columnsGameQuizSingleChoice = new HashMap<String, TableInfo.Column>(6);
        _columnsGameQuizSingleChoice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameQuizSingleChoice.put("quizTitle", new TableInfo.Column("quizTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameQuizSingleChoice.put("quizAnswer", new TableInfo.Column("quizAnswer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameQuizSingleChoice.put("rightAnswer", new TableInfo.Column("rightAnswer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameQuizSingleChoice.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameQuizSingleChoice.put("quizType", new TableInfo.Column("quizType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameQuizSingleChoice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameQuizSingleChoice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameQuizSingleChoice = new TableInfo("game_quiz_single_choice", _columnsGameQuizSingleChoice, _foreignKeysGameQuizSingleChoice, _indicesGameQuizSingleChoice);
        final TableInfo _existingGameQuizSingleChoice = TableInfo.read(database, "game_quiz_single_choice");
        if (!_infoGameQuizSingleChoice.equals(_existingGameQuizSingleChoice)) {
            return new RoomOpenHelper.ValidationResult(false, "game_quiz_single_choice(com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity).\n"
                    + " Expected:\n" + _infoGameQuizSingleChoice + "\n"
                    + " Found:\n" + _existingGameQuizSingleChoice);
        }
        // Reached only when both tables match; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
