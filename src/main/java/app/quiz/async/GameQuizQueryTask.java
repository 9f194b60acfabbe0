/*
 * Runs one prepared Room read query against the DAO's database and maps its result, with kind
 * choosing the mapping. Kind 0 maps every row to a GameQuizEntity list; kind 1 returns the integer
 * in the first column of the first row. Kind 2, kind 3 and every other value map only the first
 * row to a single entity. Each read opens a cursor, resolves columns by name, builds objects, then
 * closes the cursor and releases the query in a finally block. Because the query is released after
 * one run, a task is meant to be called once, and a new query object is needed for each run.
 */
package app.quiz.async;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.elletra.game.quiz.db.GameQuizDao_Impl;
import com.elletra.game.quiz.db.entity.GameQuizEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GameQuizQueryTask implements Callable {

    // Selects which query result this task reads; any value above 3 runs the last single-row read.
    public final int kind;
    /**
     * Prepared query with its arguments already bound; it is released at the end of call, so it is
     * not reused afterwards.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies both the database to query and the converters that turn stored answer text into a
     * list.
     */
    public final GameQuizDao_Impl dao;

    public GameQuizQueryTask(final GameQuizDao_Impl dao, final RoomSQLiteQuery query, final int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Only 0 to 3 have their own branch; for example kind 7 and kind -1 both land in default
        // and run call4.
        switch (kind) {
            case 0: return call0();
            case 1: return call1();
            case 2: return call2();
            case 3: return call3();
            default: return call4();
        }
    }

    /**
     * Returns every row of the result as an entity, in cursor order.
     */
    private List<GameQuizEntity> call0() {
        // The false and null arguments ask for no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(GameQuizDao_Impl.getDb(dao), query, false, null);
        try {
            // Columns are looked up by name once, before the row loop; a result lacking any of the
            // six names throws IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfQuizTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "quizTitle");
            final int _cursorIndexOfQuizAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "quizAnswer");
            final int _cursorIndexOfRightAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "rightAnswer");
            final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
            final int _cursorIndexOfQuizType = CursorUtil.getColumnIndexOrThrow(_cursor, "quizType");
            // Sized from the row count, so a query with no rows returns an empty list rather than
            // null.
            final List<GameQuizEntity> _result = new ArrayList<GameQuizEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GameQuizEntity _item;
                final int _tmpId;
                // id and difficulty are read with getInt; the schema makes both NOT NULL, so no
                // null check is made for them.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpQuizTitle;
                // Text columns are null-checked so an SQL NULL becomes a Java null instead of
                // reaching getString.
                if (_cursor.isNull(_cursorIndexOfQuizTitle)) {
                    _tmpQuizTitle = null;
                } else {
                    _tmpQuizTitle = _cursor.getString(_cursorIndexOfQuizTitle);
                }
                final String _tmpQuizAnswer;
                if (_cursor.isNull(_cursorIndexOfQuizAnswer)) {
                    _tmpQuizAnswer = null;
                } else {
                    _tmpQuizAnswer = _cursor.getString(_cursorIndexOfQuizAnswer);
                }
                // The stored answer text becomes an ArrayList<String> through the DAO's
                // converters; how that text is split, and what happens on null, is up to the
                // converter.
                final ArrayList<String> _tmpQuizAnswer_1 = GameQuizDao_Impl.getConverters(dao).fromString(_tmpQuizAnswer);
                final String _tmpRightAnswer;
                if (_cursor.isNull(_cursorIndexOfRightAnswer)) {
                    _tmpRightAnswer = null;
                } else {
                    _tmpRightAnswer = _cursor.getString(_cursorIndexOfRightAnswer);
                }
                final int _tmpDifficulty;
                _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
                final String _tmpQuizType;
                if (_cursor.isNull(_cursorIndexOfQuizType)) {
                    _tmpQuizType = null;
                } else {
                    _tmpQuizType = _cursor.getString(_cursorIndexOfQuizType);
                }
                // The arguments follow the constructor's order: id, title, answers, right answer,
                // difficulty, type.
                _item = new GameQuizEntity(_tmpId, _tmpQuizTitle, _tmpQuizAnswer_1, _tmpRightAnswer, _tmpDifficulty, _tmpQuizType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query happen even when mapping throws, so an
            // exception does not leave the cursor open.
            _cursor.close();
            query.release();
        }
    }

    /**
     * Reads column 0 of the first row as a boxed integer; a first row holding 3 yields 3, while an
     * empty result or a NULL in that column yields null instead of 0.
     */
    private Integer call1() {
        final Cursor _cursor = DBUtil.query(GameQuizDao_Impl.getDb(dao), query, false, null);
        try {
            final Integer _result;
            // The null check must come after moveToFirst, because the cursor has to sit on a row
            // before isNull can read it.
            if ((_cursor.moveToFirst()) && (!_cursor.isNull(0))) {
                _result = _cursor.getInt(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }

    /**
     * Maps only the first row; any further rows are ignored, and a result with no rows returns
     * null.
     */
    private GameQuizEntity call2() {
        final Cursor _cursor = DBUtil.query(GameQuizDao_Impl.getDb(dao), query, false, null);
        try {
            // Same name-based lookup as call0, so a missing column throws here even when the
            // result has no rows.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfQuizTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "quizTitle");
            final int _cursorIndexOfQuizAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "quizAnswer");
            final int _cursorIndexOfRightAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "rightAnswer");
            final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
            final int _cursorIndexOfQuizType = CursorUtil.getColumnIndexOrThrow(_cursor, "quizType");
            final GameQuizEntity _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpQuizTitle;
                if (_cursor.isNull(_cursorIndexOfQuizTitle)) {
                    _tmpQuizTitle = null;
                } else {
                    _tmpQuizTitle = _cursor.getString(_cursorIndexOfQuizTitle);
                }
                final String _tmpQuizAnswer;
                if (_cursor.isNull(_cursorIndexOfQuizAnswer)) {
                    _tmpQuizAnswer = null;
                } else {
                    _tmpQuizAnswer = _cursor.getString(_cursorIndexOfQuizAnswer);
                }
                // Same answer conversion as in call0; a null answer text is passed to the
                // converter unchanged.
                final ArrayList<String> _tmpQuizAnswer_1 = GameQuizDao_Impl.getConverters(dao).fromString(_tmpQuizAnswer);
                final String _tmpRightAnswer;
                if (_cursor.isNull(_cursorIndexOfRightAnswer)) {
                    _tmpRightAnswer = null;
                } else {
                    _tmpRightAnswer = _cursor.getString(_cursorIndexOfRightAnswer);
                }
                final int _tmpDifficulty;
                _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
                final String _tmpQuizType;
                if (_cursor.isNull(_cursorIndexOfQuizType)) {
                    _tmpQuizType = null;
                } else {
                    _tmpQuizType = _cursor.getString(_cursorIndexOfQuizType);
                }
                _result = new GameQuizEntity(_tmpId, _tmpQuizTitle, _tmpQuizAnswer_1, _tmpRightAnswer, _tmpDifficulty, _tmpQuizType);
            } else {
                // An empty result gives null rather than an exception, so callers must handle a
                // missing entity.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }

    /**
     * Same first-row mapping as call2; which row it returns depends only on the query passed to
     * this task.
     */
    private GameQuizEntity call3() {
        final Cursor _cursor = DBUtil.query(GameQuizDao_Impl.getDb(dao), query, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfQuizTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "quizTitle");
            final int _cursorIndexOfQuizAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "quizAnswer");
            final int _cursorIndexOfRightAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "rightAnswer");
            final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
            final int _cursorIndexOfQuizType = CursorUtil.getColumnIndexOrThrow(_cursor, "quizType");
            final GameQuizEntity _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpQuizTitle;
                if (_cursor.isNull(_cursorIndexOfQuizTitle)) {
                    _tmpQuizTitle = null;
                } else {
                    _tmpQuizTitle = _cursor.getString(_cursorIndexOfQuizTitle);
                }
                final String _tmpQuizAnswer;
                if (_cursor.isNull(_cursorIndexOfQuizAnswer)) {
                    _tmpQuizAnswer = null;
                } else {
                    _tmpQuizAnswer = _cursor.getString(_cursorIndexOfQuizAnswer);
                }
                // Answer text goes through the same converter as the other reads.
                final ArrayList<String> _tmpQuizAnswer_1 = GameQuizDao_Impl.getConverters(dao).fromString(_tmpQuizAnswer);
                final String _tmpRightAnswer;
                if (_cursor.isNull(_cursorIndexOfRightAnswer)) {
                    _tmpRightAnswer = null;
                } else {
                    _tmpRightAnswer = _cursor.getString(_cursorIndexOfRightAnswer);
                }
                final int _tmpDifficulty;
                _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
                final String _tmpQuizType;
                if (_cursor.isNull(_cursorIndexOfQuizType)) {
                    _tmpQuizType = null;
                } else {
                    _tmpQuizType = _cursor.getString(_cursorIndexOfQuizType);
                }
                _result = new GameQuizEntity(_tmpId, _tmpQuizTitle, _tmpQuizAnswer_1, _tmpRightAnswer, _tmpDifficulty, _tmpQuizType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }

    /**
     * Also maps only the first row, and is the fallback for every kind outside 0 to 3.
     */
    private GameQuizEntity call4() {
        final Cursor _cursor = DBUtil.query(GameQuizDao_Impl.getDb(dao), query, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfQuizTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "quizTitle");
            final int _cursorIndexOfQuizAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "quizAnswer");
            final int _cursorIndexOfRightAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "rightAnswer");
            final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
            final int _cursorIndexOfQuizType = CursorUtil.getColumnIndexOrThrow(_cursor, "quizType");
            final GameQuizEntity _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpQuizTitle;
                if (_cursor.isNull(_cursorIndexOfQuizTitle)) {
                    _tmpQuizTitle = null;
                } else {
                    _tmpQuizTitle = _cursor.getString(_cursorIndexOfQuizTitle);
                }
                final String _tmpQuizAnswer;
                if (_cursor.isNull(_cursorIndexOfQuizAnswer)) {
                    _tmpQuizAnswer = null;
                } else {
                    _tmpQuizAnswer = _cursor.getString(_cursorIndexOfQuizAnswer);
                }
                // Answer text goes through the same converter as the other reads.
                final ArrayList<String> _tmpQuizAnswer_1 = GameQuizDao_Impl.getConverters(dao).fromString(_tmpQuizAnswer);
                final String _tmpRightAnswer;
                if (_cursor.isNull(_cursorIndexOfRightAnswer)) {
                    _tmpRightAnswer = null;
                } else {
                    _tmpRightAnswer = _cursor.getString(_cursorIndexOfRightAnswer);
                }
                final int _tmpDifficulty;
                _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
                final String _tmpQuizType;
                if (_cursor.isNull(_cursorIndexOfQuizType)) {
                    _tmpQuizType = null;
                } else {
                    _tmpQuizType = _cursor.getString(_cursorIndexOfQuizType);
                }
                _result = new GameQuizEntity(_tmpId, _tmpQuizTitle, _tmpQuizAnswer_1, _tmpRightAnswer, _tmpDifficulty, _tmpQuizType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // As in every read here, cleanup runs whether the mapping succeeds or throws.
            _cursor.close();
            query.release();
        }
    }
}
