/*
 * Runs Room queries over video rows and maps them into entities holding an id, image URL, URL,
 * description and creation time. The constructor's mode selects the branch. Mode 0 returns all
 * rows as a list. Modes 1, 2 and 4, and any other value the switch does not match, return the
 * first row as one entity or null. Mode 3 returns the first column of the first row as an Integer
 * or null. Every branch closes its cursor and then releases the query in a finally block, so one
 * instance serves a single run.
 */
package app.database.async;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixvodor.browser.database.dao.VideoDao_Impl;
import com.ixvodor.browser.database.entity.VideoEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class VideoQueryCallable implements Callable {
    // Selects which query this callable runs.
    public final int switchingField;

    /**
     * For every mode except 3, this query must select the columns id, img_url, url, des and
     * createTime by name. Mode 3 reads only column 0 by position.
     */
    public final RoomSQLiteQuery statement;

    public final VideoDao_Impl dao;

    /**
     * The three arguments are stored as given; nothing is checked until call() runs.
     */
    public VideoQueryCallable(VideoDao_Impl videoDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int mode) {
        this.switchingField = mode;
        this.dao = videoDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        String imgUrl;
        // Modes 1, 2 and 4 and the default map rows identically and differ only in the query
        // passed in.
        switch (this.switchingField) {
            case 0:
                RoomDatabase database = VideoDao_Impl.getDb(this.dao);
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                // false skips copying the cursor into memory, and null means no cancellation
                // signal is attached.
                Cursor query = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    // Each lookup throws IllegalArgumentException if its named column is missing
                    // from the result.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "img_url");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "des");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                    // Capacity comes from getCount; for example, 7 rows give an ArrayList of
                    // capacity 7. With no rows the loop never runs and an empty list is returned.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int id = query.getInt(columnIndexOrThrow);
                        // Each text column maps NULL to a null string, while id and createTime are
                        // read as numbers with no NULL check.
                        String imageUrl = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String url = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String des = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        arrayList.add(new VideoEntity(id, imageUrl, url, des, query.getLong(columnIndexOrThrow5)));
                    }
                    // Rows are added in the order the query returns them; no sorting happens here.
                    return arrayList;
                } finally {
                    query.close();
                    // The cursor is closed before the query is released, both in finally. A
                    // missing column that makes a lookup throw still frees both.
                    roomSQLiteQuery.release();
                }
            case 1:
                RoomDatabase database2 = VideoDao_Impl.getDb(this.dao);
                RoomSQLiteQuery roomSQLiteQuery2 = this.statement;
                Cursor query2 = DBUtil.query(database2, roomSQLiteQuery2, false, null);
                try {
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "img_url");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "url");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "des");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "createTime");
                    // An empty result returns null, and the finally block still closes the cursor
                    // and releases the query.
                    if (!query2.moveToFirst()) {
                        return null;
                    }
                    // Arguments follow the entity constructor's order: id, img_url, url, des, then
                    // createTime.
                    return new VideoEntity(query2.getInt(columnIndexOrThrow6), query2.isNull(columnIndexOrThrow7) ? null : query2.getString(columnIndexOrThrow7), query2.isNull(columnIndexOrThrow8) ? null : query2.getString(columnIndexOrThrow8), query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9), query2.getLong(columnIndexOrThrow10));
                } finally {
                    query2.close();
                    roomSQLiteQuery2.release();
                }
            case 2:
                RoomDatabase database3 = VideoDao_Impl.getDb(this.dao);
                RoomSQLiteQuery roomSQLiteQuery3 = this.statement;
                // Mode 2 repeats mode 1 exactly; which row comes back depends only on the bound
                // query.
                Cursor query3 = DBUtil.query(database3, roomSQLiteQuery3, false, null);
                try {
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query3, "id");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query3, "img_url");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query3, "url");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query3, "des");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query3, "createTime");
                    if (!query3.moveToFirst()) {
                        return null;
                    }
                    return new VideoEntity(query3.getInt(columnIndexOrThrow11), query3.isNull(columnIndexOrThrow12) ? null : query3.getString(columnIndexOrThrow12), query3.isNull(columnIndexOrThrow13) ? null : query3.getString(columnIndexOrThrow13), query3.isNull(columnIndexOrThrow14) ? null : query3.getString(columnIndexOrThrow14), query3.getLong(columnIndexOrThrow15));
                } finally {
                    query3.close();
                    roomSQLiteQuery3.release();
                }
            case 3:
                RoomDatabase database4 = VideoDao_Impl.getDb(this.dao);
                RoomSQLiteQuery roomSQLiteQuery4 = this.statement;
                // Uses no column names, so its query may return any single value in its first
                // column.
                Cursor query4 = DBUtil.query(database4, roomSQLiteQuery4, false, null);
                try {
                    // Two separate cases return null: no row at all, or a row whose first column
                    // is NULL. Otherwise the int is boxed, so a stored 5 returns Integer 5.
                    if (!query4.moveToFirst()) {
                        return null;
                    }
                    if (query4.isNull(0)) {
                        return null;
                    }
                    return Integer.valueOf(query4.getInt(0));
                } finally {
                    query4.close();
                    roomSQLiteQuery4.release();
                }
            case 4:
                RoomDatabase database5 = VideoDao_Impl.getDb(this.dao);
                RoomSQLiteQuery roomSQLiteQuery5 = this.statement;
                // Mode 4 again repeats the single-entity mapping.
                Cursor query5 = DBUtil.query(database5, roomSQLiteQuery5, false, null);
                try {
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query5, "id");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query5, "img_url");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query5, "url");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query5, "des");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query5, "createTime");
                    // Only the first row is mapped; extra rows are ignored.
                    if (!query5.moveToFirst()) {
                        return null;
                    }
                    return new VideoEntity(query5.getInt(columnIndexOrThrow16), query5.isNull(columnIndexOrThrow17) ? null : query5.getString(columnIndexOrThrow17), query5.isNull(columnIndexOrThrow18) ? null : query5.getString(columnIndexOrThrow18), query5.isNull(columnIndexOrThrow19) ? null : query5.getString(columnIndexOrThrow19), query5.getLong(columnIndexOrThrow20));
                } finally {
                    query5.close();
                    roomSQLiteQuery5.release();
                }
            default:
                RoomDatabase database6 = VideoDao_Impl.getDb(this.dao);
                RoomSQLiteQuery roomSQLiteQuery6 = this.statement;
                // Reached by mode 5 and by any other value not matched above, including negatives.
                Cursor query6 = DBUtil.query(database6, roomSQLiteQuery6, false, null);
                try {
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query6, "id");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query6, "img_url");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query6, "url");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query6, "des");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query6, "createTime");
                    if (!query6.moveToFirst()) {
                        return null;
                    }
                    // Same mapping as the single-row branches above, written with a separate local
                    // for each column.
                    int id = query6.getInt(columnIndexOrThrow21);
                    if (query6.isNull(columnIndexOrThrow22)) {
                        imgUrl = null;
                    } else {
                        imgUrl = query6.getString(columnIndexOrThrow22);
                    }
                    String url = query6.isNull(columnIndexOrThrow23) ? null : query6.getString(columnIndexOrThrow23);
                    String des = query6.isNull(columnIndexOrThrow24) ? null : query6.getString(columnIndexOrThrow24);
                    return new VideoEntity(id, imgUrl, url, des, query6.getLong(columnIndexOrThrow25));
                } finally {
                    query6.close();
                    roomSQLiteQuery6.release();
                }
        }
    }
}
