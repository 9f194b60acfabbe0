/*
 * Runs a prepared Room query on the history DAO's database and shapes the cursor by kind: kind 0
 * maps the first row to a HistoryEntity, kind 1 maps every row into a list, and any other kind
 * reads the first column of the first row as an Integer. Each path opens its cursor through DBUtil
 * and closes it in a finally block. Kind 0 and the default kind release the statement straight
 * after the query, while kind 1 leaves that to finalize.
 */
package app.database.async;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixvodor.browser.database.dao.WebHistoryDao_Impl;
import com.ixvodor.browser.database.entity.HistoryEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class HistoryQueryCallable implements Callable {
    public final int kind;
    public final WebHistoryDao_Impl dao;
    /**
     * Released in call for kind 0 and the default kind, and in finalize for kind 1.
     */
    public final RoomSQLiteQuery _statement;

    public HistoryQueryCallable(WebHistoryDao_Impl webHistoryDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.dao = webHistoryDao_Impl;
        this._statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                Cursor query = DBUtil.query(WebHistoryDao_Impl.getDatabase(this.dao), this._statement, false, null);
                try {
                    // Each lookup throws if the result has no column of that name; the finally
                    // block still runs.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "iconRid");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    // An empty result gives null; a row (url "a", iconRid NULL, type "b") gives
                    // HistoryEntity("a", null, "b").
                    return !query.moveToFirst() ? null : new HistoryEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                } finally {
                    query.close();
                    this._statement.release();
                }
            case 1:
                Cursor query2 = DBUtil.query(WebHistoryDao_Impl.getDatabase(this.dao), this._statement, false, null);
                try {
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "url");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "iconRid");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "type");
                    // Capacity comes from getCount; an empty result returns an empty list, not
                    // null.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList.add(new HistoryEntity(query2.isNull(columnIndexOrThrow4) ? null : query2.getString(columnIndexOrThrow4), query2.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow5)), query2.isNull(columnIndexOrThrow6) ? null : query2.getString(columnIndexOrThrow6)));
                    }
                    return arrayList;
                } finally {
                    query2.close();
                }
            default:
                Cursor query3 = DBUtil.query(WebHistoryDao_Impl.getDatabase(this.dao), this._statement, false, null);
                try {
                    // Null means either no row or a NULL first column.
                    return query3.moveToFirst() && !query3.isNull(0) ? Integer.valueOf(query3.getInt(0)) : null;
                } finally {
                    query3.close();
                    this._statement.release();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Kind 1 releases its statement here and skips super.finalize.
        switch (this.kind) {
            case 1:
                this._statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
