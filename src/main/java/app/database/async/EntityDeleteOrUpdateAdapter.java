/*
 * Gives Room one SQL statement and its binder per entity type, chosen by dexBuilderVersion.
 * createQuery supplies the DELETE or UPDATE text, and bind fills its placeholders from one entity.
 * Room's EntityDeletionOrUpdateAdapter compiles the createQuery text and calls bind for each
 * entity passed to handle, so for every value the two switches must agree on the placeholder count
 * and order. Values 0 to 4 have their own cases, and any other value maps to the single-choice
 * quiz table.
 */
package app.database.async;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvodor.browser.database.entity.HistoryEntity;
import com.ixvodor.browser.database.entity.SearchHistoryEntity;
import com.ixvodor.browser.database.entity.TabHistoryEntity;
import com.ixvodor.browser.database.entity.VideoEntity;
import com.elletra.game.quiz.db.entity.GameQuizEntity;
import com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity;

public final class EntityDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Values 0, 2, 4 and the default are deletes keyed on one column; 1 and 3 are updates.
     */
    public final int dexBuilderVersion;

    public EntityDeleteOrUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.dexBuilderVersion = i;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.dexBuilderVersion) {
            case 0:
                SearchHistoryEntity searchHistoryEntity = (SearchHistoryEntity) obj;
                // Null keywords bind SQL NULL. Because `keywords` = NULL is never true in SQL,
                // such an entity deletes no rows.
                if (searchHistoryEntity.getKeywords() == null) {
                    supportSQLiteStatement.bindNull(1);
                    return;
                } else {
                    supportSQLiteStatement.bindString(1, searchHistoryEntity.getKeywords());
                    return;
                }
            case 1:
                TabHistoryEntity tabHistoryEntity = (TabHistoryEntity) obj;
                // id is bound twice: at 1 for the SET list and at 6 for the WHERE clause. Together
                // they fill the six placeholders of the case-1 query.
                supportSQLiteStatement.bindLong(1, tabHistoryEntity.getId());
                if (tabHistoryEntity.getUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, tabHistoryEntity.getUrl());
                }
                // The boolean is stored as an integer: true binds 1 and false binds 0.
                supportSQLiteStatement.bindLong(3, tabHistoryEntity.getPrivateMode() ? 1 : 0);
                if (tabHistoryEntity.getSnapshotPath() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, tabHistoryEntity.getSnapshotPath());
                }
                supportSQLiteStatement.bindLong(5, tabHistoryEntity.getCreateTime());
                supportSQLiteStatement.bindLong(6, tabHistoryEntity.getId());
                return;
            case 2:
                // Only the id is bound, so the entity's other fields play no part in the delete.
                supportSQLiteStatement.bindLong(1, ((VideoEntity) obj).getId());
                return;
            case 3:
                HistoryEntity historyEntity = (HistoryEntity) obj;
                // The url is bound at 1 for SET and again at 4 for WHERE, so the row is found and
                // rewritten by the same url. A null url matches no row.
                if (historyEntity.getUrl() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, historyEntity.getUrl());
                }
                if (historyEntity.getIconRid() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    // A null iconRid binds NULL; otherwise the Integer is unboxed and widened to
                    // long.
                    supportSQLiteStatement.bindLong(2, historyEntity.getIconRid().intValue());
                }
                if (historyEntity.getType() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, historyEntity.getType());
                }
                if (historyEntity.getUrl() == null) {
                    supportSQLiteStatement.bindNull(4);
                    return;
                } else {
                    supportSQLiteStatement.bindString(4, historyEntity.getUrl());
                    return;
                }
            case 4:
                supportSQLiteStatement.bindLong(1, ((GameQuizEntity) obj).getId());
                return;
            default:
                supportSQLiteStatement.bindLong(1, ((GameQuizSingleChoiceEntity) obj).getId());
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.dexBuilderVersion) {
            case 0:
                return "DELETE FROM `table_search_history` WHERE `keywords` = ?";
            case 1:
                // With OR ABORT, a constraint violation stops this statement and backs out its own
                // changes, and the error reaches the caller.
                return "UPDATE OR ABORT `tab_history` SET `id` = ?,`url` = ?,`privateMode` = ?,`snapshot_path` = ?,`createTime` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `tab_video` WHERE `id` = ?";
            case 3:
                return "UPDATE OR ABORT `web_history` SET `url` = ?,`iconRid` = ?,`type` = ? WHERE `url` = ?";
            case 4:
                return "DELETE FROM `game_quiz_choice` WHERE `id` = ?";
            default:
                return "DELETE FROM `game_quiz_single_choice` WHERE `id` = ?";
        }
    }
}
