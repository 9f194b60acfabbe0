/*
 * Room calls createQuery to prepare the INSERT and then calls bind once for each object, so for
 * every kind the placeholders in the SQL and the indexes that bind fills must match one for one.
 * The single kind field, set at construction, picks both the SQL text and the entity class that
 * bind casts to. An object whose class does not fit the kind fails the cast in bind with a
 * ClassCastException. Nullable fields go through the two private helpers, so a missing value is
 * stored as SQL NULL instead of failing the bind.
 */
package app.database.async;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvodor.browser.database.entity.BookmarksEntity;
import com.ixvodor.browser.database.entity.HistoryEntity;
import com.ixvodor.browser.database.entity.NewsEntity;
import com.ixvodor.browser.database.entity.NotificationCleanerEntity;
import com.ixvodor.browser.database.entity.SearchHistoryEntity;
import com.ixvodor.browser.database.entity.TabHistoryEntity;
import com.ixvodor.browser.database.entity.VideoEntity;

/**
 * Insertion adapter of the AppDatabase entities that need no type converter, chosen by kind:
 * 0 book_marks, 1 tab_news, 2 notification_cleaner, 3 table_search_history (REPLACE),
 * 4 tab_history, 5 tab_video, any other web_history. bind follows the column order of createQuery
 * for the same kind.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Read by both bind and createQuery. Values 0 to 5 pick an entity, and every other value falls
     * through to web history.
     */
    public final int kind;

    /**
     * The database goes to the base class, which prepares the statement from createQuery and
     * reuses it for each insert.
     */
    public EntityInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Each case fills exactly the columns listed by the matching case of createQuery, in the
        // same order.
        switch (this.kind) {
            case 0: {
                BookmarksEntity entity = (BookmarksEntity) obj;
                // The id is bound as a plain long. An id of 0 reaches nullif in the SQL and
                // becomes NULL, so an unsaved bookmark with id 0 gets the next AUTOINCREMENT id.
                statement.bindLong(1, entity.getId());
                bindString(statement, 2, entity.getUrl());
                bindString(statement, 3, entity.getUrlTitle());
                // Passed as a Number to the helper, so a null icon id is stored as NULL instead of
                // being unboxed.
                bindLong(statement, 4, entity.getIconRid());
                bindString(statement, 5, entity.getType());
                bindLong(statement, 6, entity.getCreateTime());
                return;
            }
            case 1: {
                NewsEntity entity = (NewsEntity) obj;
                // Indexes 1 to 9 here match the nine placeholders of the tab_news statement.
                statement.bindLong(1, entity.getId());
                bindString(statement, 2, entity.getTitle());
                bindString(statement, 3, entity.getSubTitle());
                bindString(statement, 4, entity.getCreateData());
                bindString(statement, 5, entity.getNewsType());
                bindString(statement, 6, entity.getUrl());
                bindString(statement, 7, entity.getSource());
                bindString(statement, 8, entity.getBrand());
                bindString(statement, 9, entity.getImageUrl());
                return;
            }
            case 2: {
                NotificationCleanerEntity entity = (NotificationCleanerEntity) obj;
                statement.bindLong(1, entity.getId());
                bindString(statement, 2, entity.getPkgName());
                bindString(statement, 3, entity.getAppName());
                bindString(statement, 4, entity.getContent());
                // The time is a primitive long, so it is never NULL.
                statement.bindLong(5, entity.getTime());
                return;
            }
            case 3: {
                SearchHistoryEntity entity = (SearchHistoryEntity) obj;
                // Index 1 here, because this statement has no id column and starts with keywords.
                bindString(statement, 1, entity.getKeywords());
                statement.bindLong(2, entity.getTime());
                return;
            }
            case 4: {
                TabHistoryEntity entity = (TabHistoryEntity) obj;
                statement.bindLong(1, entity.getId());
                bindString(statement, 2, entity.getUrl());
                // privateMode is stored as 1 or 0.
                statement.bindLong(3, entity.getPrivateMode() ? 1 : 0);
                // A tab with no snapshot is stored with a NULL snapshot_path.
                bindString(statement, 4, entity.getSnapshotPath());
                statement.bindLong(5, entity.getCreateTime());
                return;
            }
            case 5: {
                VideoEntity entity = (VideoEntity) obj;
                statement.bindLong(1, entity.getId());
                bindString(statement, 2, entity.getImg_url());
                bindString(statement, 3, entity.getUrl());
                bindString(statement, 4, entity.getDes());
                statement.bindLong(5, entity.getCreateTime());
                return;
            }
            // Any kind outside 0 to 5 ends here, and the object is cast to HistoryEntity.
            default: {
                HistoryEntity entity = (HistoryEntity) obj;
                bindString(statement, 1, entity.getUrl());
                bindLong(statement, 2, entity.getIconRid());
                bindString(statement, 3, entity.getType());
            }
        }
    }

    /**
     * For example, kind 2 gives five placeholders, which bind fills at indexes 1 to 5 from the
     * notification entity.
     */
    @Override
    public final String createQuery() {
        // nullif(?, 0) lets an id of 0 take the next AUTOINCREMENT value. OR ABORT fails the
        // statement on a key conflict; only search history replaces the row with the same keywords.
        switch (this.kind) {
            case 0:
                return "INSERT OR ABORT INTO `book_marks` (`id`,`url`,`urlTitle`,`iconRid`,`type`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `tab_news` (`id`,`title`,`subTitle`,`createData`,`newsType`,`url`,`source`,`brand`,`imageUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR ABORT INTO `notification_cleaner` (`id`,`pkg_name`,`app_name`,`content`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `table_search_history` (`keywords`,`time`) VALUES (?,?)";
            case 4:
                return "INSERT OR ABORT INTO `tab_history` (`id`,`url`,`privateMode`,`snapshot_path`,`createTime`) VALUES (nullif(?, 0),?,?,?,?)";
            case 5:
                return "INSERT OR ABORT INTO `tab_video` (`id`,`img_url`,`url`,`des`,`createTime`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
                // Three placeholders, filled by the default branch of bind at indexes 1 to 3.
                return "INSERT OR ABORT INTO `web_history` (`url`,`iconRid`,`type`) VALUES (?,?,?)";
        }
    }

    // A null value is bound as SQL NULL.
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Same null rule as bindString. A non-null Number goes through longValue, so an Integer 7 is
     * bound as 7L.
     */
    private static void bindLong(SupportSQLiteStatement statement, int index, Number value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.longValue());
        }
    }
}
