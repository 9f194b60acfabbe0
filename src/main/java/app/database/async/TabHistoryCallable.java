/*
 * Reads tab-history rows through Room and maps them into entities carrying an id, URL, private
 * flag, snapshot path and creation time. The constructor's mode picks the shape of the result.
 * Modes 0 and 1 return the first row as one entity or null, mode 2 returns every row as a list,
 * and any other mode returns the first column of the first row as an Integer or null. Modes 0 and
 * 1 and the default release the query when call() ends, while mode 2 only closes its cursor and
 * leaves the release to finalize().
 */
package app.database.async;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixvodor.browser.database.dao.TabHistoryDao_Impl;
import com.ixvodor.browser.database.entity.TabHistoryEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TabHistoryCallable implements Callable {
    // Selects which query this callable runs.
    public final int switchingField;

    public final RoomSQLiteQuery statement;

    public final TabHistoryDao_Impl dao;

    // The list query (mode 2) keeps its statement open and releases it here.
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        // For every other mode call() has already released the query. Only those other modes reach
        // super.finalize().
        switch (this.switchingField) {
            case 2:
                this.statement.release();
                break;
            default:
                super.finalize();
                break;
        }
    }

    /**
     * The mode is stored as given; values outside 0 to 2 take the Integer branch in call().
     */
    public TabHistoryCallable(TabHistoryDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery, int mode) {
        this.switchingField = mode;
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        boolean privateMode;
        // num, entity and snapshotPath start as null. They stay null when no row is found or a
        // column is NULL, which produces the null results below.
        Integer num = null;
        Object entity = null;
        String snapshotPath = null;
        switch (this.switchingField) {
            case 0:
                RoomDatabase database = TabHistoryDao_Impl.getDb(this.dao);
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor query = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    // Each lookup throws IllegalArgumentException if its named column is absent
                    // from the result.
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "privateMode");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "snapshot_path");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                    // Only the first row is read; any further rows the query returns are ignored.
                    if (query.moveToFirst()) {
                        int id = query.getInt(columnIndexOrThrow);
                        String url = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        int privateModeValue = query.getInt(columnIndexOrThrow3);
                        boolean isPrivate;
                        // Any nonzero stored value counts as private, so 1 or 2 both give true and
                        // only 0 gives false.
                        if (privateModeValue == 0) {
                            isPrivate = false;
                        } else {
                            isPrivate = true;
                        }
                        // snapshotPath keeps its initial null when the column is NULL.
                        if (!query.isNull(columnIndexOrThrow4)) {
                            snapshotPath = query.getString(columnIndexOrThrow4);
                        }
                        entity = new TabHistoryEntity(id, url, isPrivate, snapshotPath, query.getLong(columnIndexOrThrow5));
                    }
                    // entity is still null when the cursor was empty, so callers get null rather
                    // than an exception.
                    return entity;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            // Same mapping as mode 0, reached by mode 1 with its own query.
            case 1:
                RoomDatabase database2 = TabHistoryDao_Impl.getDb(this.dao);
                RoomSQLiteQuery roomSQLiteQuery2 = this.statement;
                Cursor query2 = DBUtil.query(database2, roomSQLiteQuery2, false, null);
                try {
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "url");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "privateMode");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "snapshot_path");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "createTime");
                    if (query2.moveToFirst()) {
                        int id2 = query2.getInt(columnIndexOrThrow6);
                        String url2 = query2.isNull(columnIndexOrThrow7) ? null : query2.getString(columnIndexOrThrow7);
                        if (query2.getInt(columnIndexOrThrow8) != 0) {
                            privateMode = true;
                        } else {
                            privateMode = false;
                        }
                        if (!query2.isNull(columnIndexOrThrow9)) {
                            snapshotPath = query2.getString(columnIndexOrThrow9);
                        }
                        entity = new TabHistoryEntity(id2, url2, privateMode, snapshotPath, query2.getLong(columnIndexOrThrow10));
                    }
                    return entity;
                } finally {
                    query2.close();
                    roomSQLiteQuery2.release();
                }
            case 2:
                Cursor query3 = DBUtil.query(TabHistoryDao_Impl.getDb(this.dao), this.statement, false, null);
                try {
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query3, "id");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query3, "url");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query3, "privateMode");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query3, "snapshot_path");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query3, "createTime");
                    // The list is pre-sized from getCount. An empty result returns an empty list,
                    // not null.
                    ArrayList arrayList = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        int id3 = query3.getInt(columnIndexOrThrow11);
                        String url3 = query3.isNull(columnIndexOrThrow12) ? null : query3.getString(columnIndexOrThrow12);
                        if (query3.getInt(columnIndexOrThrow13) != 0) {
                            privateMode = true;
                        } else {
                            privateMode = false;
                        }
                        // Declared per row, unlike the shared snapshotPath above, so a NULL path
                        // in one row never inherits the previous row's value.
                        String rowSnapshotPath = query3.isNull(columnIndexOrThrow14) ? null : query3.getString(columnIndexOrThrow14);
                        arrayList.add(new TabHistoryEntity(id3, url3, privateMode, rowSnapshotPath, query3.getLong(columnIndexOrThrow15)));
                    }
                    return arrayList;
                } finally {
                    // Unlike the other branches, this one does not release the query, so the query
                    // remains usable for another call() on the same instance.
                    query3.close();
                }
            default:
                RoomDatabase database3 = TabHistoryDao_Impl.getDb(this.dao);
                RoomSQLiteQuery roomSQLiteQuery3 = this.statement;
                Cursor query4 = DBUtil.query(database3, roomSQLiteQuery3, false, null);
                try {
                    // Reads column 0 by position, so the query needs only one leading column. An
                    // empty result or a NULL value yields null.
                    if (query4.moveToFirst()) {
                        if (!query4.isNull(0)) {
                            num = Integer.valueOf(query4.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    query4.close();
                    roomSQLiteQuery3.release();
                }
        }
    }
}
