/*
 * Deletes one row by an integer key through one of three DAOs, picked by the mode given to the
 * constructor. Each branch acquires the DAO's prepared delete statement, binds the key, runs it
 * inside a database transaction, and hands the statement back to its holder afterwards. The result
 * is Kotlin's Unit, which fits callers that expect a Unit-returning task.
 */
package app.database.async;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvodor.browser.database.dao.VideoDao_Impl;
import com.elletra.game.quiz.db.GameQuizDao_Impl;
import com.elletra.game.quiz.db.GameQuizSingleChoiceDao_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RowDeleteCallable implements Callable {
    /**
     * Bound as the statement's first parameter and widened to long by bindLong, so any int value,
     * negatives included, passes through unchanged.
     */
    public final int code;

    // Selects which DAO the delete runs against.
    public final int switchingField;

    /**
     * Typed as Object because its real class depends on the mode, and call() casts it. A mode that
     * does not match the DAO's class fails with ClassCastException.
     */
    public final Object dao;

    public RowDeleteCallable(Object dao, int code, int mode) {
        this.switchingField = mode;
        this.dao = dao;
        this.code = code;
    }

    @Override
    public final Object call() {
        // Mode 0 uses the video DAO and 1 the quiz DAO. Every other value, such as 2 or -1, falls
        // to the single-choice quiz DAO.
        switch (this.switchingField) {
            case 0:
                VideoDao_Impl videoDao_Impl = (VideoDao_Impl) this.dao;
                SupportSQLiteStatement statement = VideoDao_Impl.getDeleteStatement(videoDao_Impl).acquire();
                statement.bindLong(1, this.code);
                try {
                    // setTransactionSuccessful runs only after the delete returns. If
                    // executeUpdateDelete throws, endTransaction in the finally block rolls the
                    // delete back.
                    VideoDao_Impl.getDb(videoDao_Impl).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        VideoDao_Impl.getDb(videoDao_Impl).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        VideoDao_Impl.getDb(videoDao_Impl).endTransaction();
                    }
                } finally {
                    // The outer finally hands the statement back even when beginning the
                    // transaction throws, so the statement is not left acquired.
                    VideoDao_Impl.getDeleteStatement(videoDao_Impl).release(statement);
                }

            case 1:
                GameQuizDao_Impl gameQuizDao_Impl = (GameQuizDao_Impl) this.dao;
                SupportSQLiteStatement statement2 = GameQuizDao_Impl.getDeleteByIdStatement(gameQuizDao_Impl).acquire();
                statement2.bindLong(1, this.code);
                try {
                    GameQuizDao_Impl.getDb(gameQuizDao_Impl).beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        GameQuizDao_Impl.getDb(gameQuizDao_Impl).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        GameQuizDao_Impl.getDb(gameQuizDao_Impl).endTransaction();
                    }
                } finally {
                    GameQuizDao_Impl.getDeleteByIdStatement(gameQuizDao_Impl).release(statement2);
                }
            default:
                GameQuizSingleChoiceDao_Impl gameQuizSingleChoiceDao_Impl = (GameQuizSingleChoiceDao_Impl) this.dao;
                SupportSQLiteStatement statement3 = GameQuizSingleChoiceDao_Impl.getDeleteByIdStatement(gameQuizSingleChoiceDao_Impl).acquire();
                statement3.bindLong(1, this.code);
                try {
                    GameQuizSingleChoiceDao_Impl.getDb(gameQuizSingleChoiceDao_Impl).beginTransaction();
                    try {
                        statement3.executeUpdateDelete();
                        GameQuizSingleChoiceDao_Impl.getDb(gameQuizSingleChoiceDao_Impl).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        GameQuizSingleChoiceDao_Impl.getDb(gameQuizSingleChoiceDao_Impl).endTransaction();
                    }
                } finally {
                    GameQuizSingleChoiceDao_Impl.getDeleteByIdStatement(gameQuizSingleChoiceDao_Impl).release(statement3);
                }
        }
    }
}
