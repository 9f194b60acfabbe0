/*
 * Binds entity objects into Room insert statements for three tables, picking the table and column
 * layout by an integer kind. Room calls createQuery to compile the INSERT and then calls bind for
 * each entity it inserts, so the parameter indices in bind must line up with the column list of
 * the same kind. The owner is the generated DAO whose converters turn non-primitive fields into
 * storable values. Kind 0 expects a FileConversionDao_Impl, kind 1 a GameQuizDao_Impl, and any
 * other kind a GameQuizSingleChoiceDao_Impl; otherwise the cast throws ClassCastException.
 */
package app.database.async;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvodor.browser.database.dao.FileConversionDao_Impl;
import com.ixvodor.browser.database.entity.FileConversionEntity;
import com.elletra.game.quiz.db.GameQuizDao_Impl;
import com.elletra.game.quiz.db.GameQuizSingleChoiceDao_Impl;
import com.elletra.game.quiz.db.entity.GameQuizEntity;
import com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity;

public final class DispatchingInsertAdapter extends EntityInsertionAdapter {
    /**
     * Set at construction. Values 0 and 1 pick their own layout, and every other value uses the
     * single-choice quiz layout in both methods.
     */
    public final int kind;
    public final Object owner;

    public DispatchingInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                FileConversionEntity fileConversionEntity = (FileConversionEntity) obj;
                // An id of 0 becomes NULL through nullif(?, 0) in the query, which lets SQLite
                // assign a new row id. Any other value is inserted as given.
                statement.bindLong(1, fileConversionEntity.getId());
                if (fileConversionEntity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, fileConversionEntity.getName());
                }
                // The file type is not stored directly. The owner's converter maps it to an
                // integer, which is bound as a long.
                statement.bindLong(3, FileConversionDao_Impl.getFileConversionEntityConverter((FileConversionDao_Impl) this.owner).fileConversionEntityConverterFileType2Int(fileConversionEntity.getFileType()));
                if (fileConversionEntity.getResourceUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, fileConversionEntity.getResourceUrl());
                }
                statement.bindLong(5, fileConversionEntity.getCreateData());
                statement.bindLong(6, fileConversionEntity.getSize());
                if (fileConversionEntity.getPath() == null) {
                    statement.bindNull(7);
                    return;
                } else {
                    statement.bindString(7, fileConversionEntity.getPath());
                    return;
                }
            case 1:
                GameQuizEntity gameQuizEntity = (GameQuizEntity) obj;
                statement.bindLong(1, gameQuizEntity.getId());
                if (gameQuizEntity.getQuizTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, gameQuizEntity.getQuizTitle());
                }
                // The owner's converter serializes the answer list into one string. A null result
                // is stored as NULL in column 3.
                String fromArrayList = GameQuizDao_Impl.getConverters((GameQuizDao_Impl) this.owner).fromArrayList(gameQuizEntity.getQuizAnswer());
                if (fromArrayList == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, fromArrayList);
                }
                if (gameQuizEntity.getRightAnswer() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, gameQuizEntity.getRightAnswer());
                }
                statement.bindLong(5, gameQuizEntity.getDifficulty());
                if (gameQuizEntity.getQuizType() == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindString(6, gameQuizEntity.getQuizType());
                    return;
                }
            default:
                // Uses the same six-column layout as kind 1, but the cast and the converter come
                // from the single-choice DAO.
                GameQuizSingleChoiceEntity gameQuizSingleChoiceEntity = (GameQuizSingleChoiceEntity) obj;
                statement.bindLong(1, gameQuizSingleChoiceEntity.getId());
                if (gameQuizSingleChoiceEntity.getQuizTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, gameQuizSingleChoiceEntity.getQuizTitle());
                }
                String fromArrayList2 = GameQuizSingleChoiceDao_Impl.getConverters((GameQuizSingleChoiceDao_Impl) this.owner).fromArrayList(gameQuizSingleChoiceEntity.getQuizAnswer());
                if (fromArrayList2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, fromArrayList2);
                }
                if (gameQuizSingleChoiceEntity.getRightAnswer() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, gameQuizSingleChoiceEntity.getRightAnswer());
                }
                statement.bindLong(5, gameQuizSingleChoiceEntity.getDifficulty());
                if (gameQuizSingleChoiceEntity.getQuizType() == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindString(6, gameQuizSingleChoiceEntity.getQuizType());
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        // Every variant uses INSERT OR ABORT. A constraint conflict therefore aborts the current
        // statement and reaches the caller as an exception, instead of replacing or skipping the
        // row.
        switch (this.kind) {
            case 0:
                return "INSERT OR ABORT INTO `file_conversion` (`id`,`name`,`file_type`,`resource_url`,`create_data`,`size`,`path`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `game_quiz_choice` (`id`,`quizTitle`,`quizAnswer`,`rightAnswer`,`difficulty`,`quizType`) VALUES (nullif(?, 0),?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `game_quiz_single_choice` (`id`,`quizTitle`,`quizAnswer`,`rightAnswer`,`difficulty`,`quizType`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }
}
