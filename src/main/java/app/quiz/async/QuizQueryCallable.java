/*
 * Runs one prepared Room query against the DAO's database and turns the cursor into a result
 * chosen by kind: a list of every row as GameQuizSingleChoiceEntity, a nullable Integer from the
 * first column of the first row, or the first row as an entity or null. Each branch opens its own
 * cursor and reads it. It then closes the cursor and releases the query in a finally block, so
 * call is meant to run once per instance.
 */
package app.quiz.async;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.elletra.game.quiz.db.GameQuizSingleChoiceDao_Impl;
import com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QuizQueryCallable implements Callable {
    /**
     * Released at the end of every branch, which hands it back to Room's query pool, so it must
     * not be run again afterwards.
     */
    public final RoomSQLiteQuery query;
    public final GameQuizSingleChoiceDao_Impl dao;
    // 0: all rows as entities, 1: first column of the first row, otherwise: first row as entity or null
    public final int kind;

    public QuizQueryCallable(GameQuizSingleChoiceDao_Impl dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call()  {
        switch (kind) {
            case 0 -> {
                // The false and null arguments tell DBUtil not to copy the cursor and to pass no
                // cancellation signal.
                Cursor cursor = DBUtil.query(
                        GameQuizSingleChoiceDao_Impl.getDb(this.dao),
                        this.query, false, null);
                ArrayList<GameQuizSingleChoiceEntity> list;
                try {
                    // Columns are looked up by name once, before the loop. A missing column makes
                    // getColumnIndexOrThrow throw, and the finally block still closes the cursor
                    // and releases the query.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quizTitle");
                    int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quizAnswer");
                    int rightAnswerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rightAnswer");
                    int difficultyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "difficulty");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quizType");
                    // Presized to the cursor's row count, so an empty result gives an empty list,
                    // never null.
                    list = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // 0 and the loop ends after the last row.
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String quizTitle;
                        // Text columns are checked with isNull first so that SQL NULL is kept as
                        // Java null.
                        if (cursor.isNull(titleIndex)) {
                            quizTitle = null;
                        } else {
                            quizTitle = cursor.getString(titleIndex);
                        }

                        String quizAnswer;
                        if (cursor.isNull(answerIndex)) {
                            quizAnswer = null;
                        } else {
                            quizAnswer = cursor.getString(answerIndex);
                        }

                        // The stored answer text is turned into a list by the DAO's converters,
                        // and a null column value is handed to them unchanged.
                        ArrayList<String> answers = GameQuizSingleChoiceDao_Impl.getConverters(this.dao).fromString(quizAnswer);
                        String rightAnswer;
                        if (cursor.isNull(rightAnswerIndex)) {
                            rightAnswer = null;
                        } else {
                            rightAnswer = cursor.getString(rightAnswerIndex);
                        }

                        int difficulty = cursor.getInt(difficultyIndex);
                        String quizType;
                        if (cursor.isNull(typeIndex)) {
                            quizType = null;
                        } else {
                            quizType = cursor.getString(typeIndex);
                        }

                        // Arguments follow the constructor's order: id, title, answer list, right
                        // answer, difficulty, type.
                        list.add(new GameQuizSingleChoiceEntity(id,
                                quizTitle, answers, rightAnswer, difficulty, quizType));
                    }
                } finally {
                    // Runs even when reading a row throws, so the cursor is always closed and the
                    // query always released.
                    cursor.close();
                    this.query.release();
                }
                return list;
            }
            case 1 -> {
                Cursor cursor = DBUtil.query(
                        GameQuizSingleChoiceDao_Impl.getDb(this.dao),
                        this.query, false, null);
                Integer value;
                try {
                    // No row and a NULL in column 0 both give null. For a query whose first row
                    // holds 7, the result is Integer 7.
                    if (cursor.moveToFirst() && !cursor.isNull(0))
                        value = cursor.getInt(0);
                    else
                        value = null;
                } finally {
                    cursor.close();
                    this.query.release();
                }
                return value;
            }
        }

        // Any kind other than 0 or 1 reaches this point and maps only the first row. Rows after it
        // are ignored.
        Cursor cursor = DBUtil.query(GameQuizSingleChoiceDao_Impl.getDb(this.dao),
                this.query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quizTitle");
            int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quizAnswer");
            int rightAnswerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rightAnswer");
            int difficultyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "difficulty");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quizType");
            // Stays null when the cursor has no rows, and that null is what gets returned.
            GameQuizSingleChoiceEntity ret = null;
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);

                String quizTitle = cursor.isNull(titleIndex) ? null
                        : cursor.getString(titleIndex);
                String quizAnswer = cursor.isNull(answerIndex) ? null
                        : cursor.getString(answerIndex);
                ArrayList<String> array = GameQuizSingleChoiceDao_Impl.getConverters(this.dao)
                        .fromString(quizAnswer);
                String rightAnswer = cursor.isNull(rightAnswerIndex) ? null
                        : cursor.getString(rightAnswerIndex);
                int difficulty = cursor.getInt(difficultyIndex);
                String quizType = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                ret = new GameQuizSingleChoiceEntity(id, quizTitle, array, rightAnswer,
                        difficulty, quizType);
            }
            return ret;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
