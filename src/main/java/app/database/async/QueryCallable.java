/*
 * Runs a prepared Room query against the bookmarks database and turns the cursor into a result,
 * choosing the mapping by an integer kind. The callable holds one RoomSQLiteQuery and the DAO
 * whose database it reads. Kind 0 and the default release the query after their single run. Kind 1
 * keeps it for repeated runs and releases it only when the object is finalized.
 */
package app.database.async;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixvodor.browser.database.dao.BookmarksDao_Impl;
import com.ixvodor.browser.database.entity.BookmarksEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final int kind;
    public final RoomSQLiteQuery query;
    /**
     * Used only to reach its database through BookmarksDao_Impl.getDb.
     */
    public final BookmarksDao_Impl dao;

    public QueryCallable(BookmarksDao_Impl bookmarksDao_Impl, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = bookmarksDao_Impl;
        this.query = query;
    }

    // 0: first bookmark or null, 1: all bookmarks, other: first int column or null
    @Override
    public final Object call() {
        Long l;
        switch (this.kind) {
            case 0:
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                // Passing false means the cursor is read directly rather than copied first, and no
                // cancellation signal is supplied.
                Cursor query3 = DBUtil.query(BookmarksDao_Impl.getDb(this.dao), roomSQLiteQuery, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read. A
                    // missing column throws before any row is mapped.
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query3, "id");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query3, "url");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query3, "urlTitle");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query3, "iconRid");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query3, "type");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query3, "createTime");
                    // An empty result makes moveToFirst return false, which gives null. Rows after
                    // the first are ignored.
                    if (query3.moveToFirst()) {
                        int i3 = query3.getInt(columnIndexOrThrow7);
                        String string3 = query3.isNull(columnIndexOrThrow8) ? null : query3.getString(columnIndexOrThrow8);
                        String string4 = query3.isNull(columnIndexOrThrow9) ? null : query3.getString(columnIndexOrThrow9);
                        Integer valueOf2 = query3.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query3.getInt(columnIndexOrThrow10));
                        String string5 = query3.isNull(columnIndexOrThrow11) ? null : query3.getString(columnIndexOrThrow11);
                        // createTime is nullable, so a NULL column yields a null Long instead of a
                        // value from getLong.
                        if (query3.isNull(columnIndexOrThrow12)) {
                            l = null;
                        } else {
                            l = query3.getLong(columnIndexOrThrow12);
                        }
                        return new BookmarksEntity(i3, string3, string4, valueOf2, string5, l);
                    }
                    return null;
                } finally {
                    // Both the cursor and the query are released on every exit, including
                    // exceptions, so this kind can run only once per query.
                    query3.close();
                    roomSQLiteQuery.release();
                }
            case 1:
                Cursor query2 = DBUtil.query(BookmarksDao_Impl.getDb(this.dao), this.query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "url");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "urlTitle");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "iconRid");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "type");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "createTime");
                    // Sized from getCount so the list need not grow. A query with no rows yields
                    // an empty list, never null.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        int i2 = query2.getInt(columnIndexOrThrow);
                        String string = query2.isNull(columnIndexOrThrow2) ? null : query2.getString(columnIndexOrThrow2);
                        String string2 = query2.isNull(columnIndexOrThrow3) ? null : query2.getString(columnIndexOrThrow3);
                        Integer valueOf = query2.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow4));
                        arrayList.add(new BookmarksEntity(i2, string, string2, valueOf, query2.isNull(columnIndexOrThrow5) ? null : query2.getString(columnIndexOrThrow5), query2.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow6))));
                    }
                    // Unlike the other kinds, this path does not release the query, so the
                    // callable may run again; finalize releases it.
                    query2.close();
                    return arrayList;
                } catch (Throwable th2) {
                    // Closes the cursor on any failure before rethrowing, so a mapping error does
                    // not leak it.
                    query2.close();
                    throw th2;
                }
            default:
                Cursor query = DBUtil.query(BookmarksDao_Impl.getDb(this.dao), this.query, false, null);
                try {
                    Integer num = null;
                    // Reads column 0 whatever its name. A missing row and a NULL value both give
                    // null rather than 0.
                    if (query.moveToFirst() && !query.isNull(0)) {
                        num = Integer.valueOf(query.getInt(0));
                    }
                    return num;
                } finally {
                    query.close();
                    this.query.release();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Kind 1 releases the query it kept across runs and returns before super.finalize, which
        // does nothing for Object. The other kinds already released their query in call and only
        // defer to the superclass.
        switch (this.kind) {
            case 1:
                this.query.release();
                return;
        }
        super.finalize();
    }
}
