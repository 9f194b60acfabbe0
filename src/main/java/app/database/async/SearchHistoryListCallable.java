/*
 * Loads search-history rows through a Room query and maps each one into an entity holding the
 * keyword text and a time value. The mode given to the constructor picks a branch, but both
 * branches read the same two columns the same way and return an ArrayList, which may be empty.
 * Each run closes its cursor and releases the query when done.
 */
package app.database.async;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixvodor.browser.database.dao.SearchHistoryDao_Impl;
import com.ixvodor.browser.database.entity.SearchHistoryEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SearchHistoryListCallable implements Callable {
    // Selects which query this callable runs.
    public final int switchingField;

    public final SearchHistoryDao_Impl dao;

    /**
     * Released at the end of every call(), so each instance hands its pooled query back after one
     * run.
     */
    public final RoomSQLiteQuery statement;

    public SearchHistoryListCallable(SearchHistoryDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery, int mode) {
        this.switchingField = mode;
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        String keywords;
        switch (this.switchingField) {
            case 0:
                // false skips copying the cursor into memory, and null means no cancellation
                // signal is attached.
                Cursor query = DBUtil.query(SearchHistoryDao_Impl.getDb(this.dao), this.statement, false, null);
                try {
                    // These lookups throw if the result lacks a "keywords" or "time" column, so
                    // the SQL must select both names.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "keywords");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "time");
                    // getCount sizes the list up front; for example, 12 matching rows give a
                    // capacity of 12.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // A NULL keyword is carried into the entity as a null string instead of
                        // being read with getString.
                        if (query.isNull(columnIndexOrThrow)) {
                            keywords = null;
                        } else {
                            keywords = query.getString(columnIndexOrThrow);
                        }
                        arrayList.add(new SearchHistoryEntity(keywords, query.getLong(columnIndexOrThrow2)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the query is released. Both steps sit in
                    // finally, so an exception from a column lookup still frees them.
                    query.close();
                    this.statement.release();
                }
            default:
                RoomDatabase database = SearchHistoryDao_Impl.getDb(this.dao);
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor query2 = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "keywords");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "time");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        String keyword = query2.isNull(columnIndexOrThrow3) ? null : query2.getString(columnIndexOrThrow3);
                        arrayList2.add(new SearchHistoryEntity(keyword, query2.getLong(columnIndexOrThrow4)));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
