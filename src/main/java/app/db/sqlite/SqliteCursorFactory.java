/*
 * Builds cursors for the platform SQLite database by handing each newCursor call to one of two
 * static FrameworkSQLiteDatabase helpers, chosen by kind. The delegate goes along with the
 * database, driver, edit table and query.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import kotlin.jvm.functions.Function4;

public final class SqliteCursorFactory implements SQLiteDatabase.CursorFactory {
    // 0: delegate is a SupportSQLiteQuery, otherwise a Function4
    public final int kind;

    public final Object delegate;

    public SqliteCursorFactory(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if a kind 0 factory was given anything other
                // than a SupportSQLiteQuery.
                return FrameworkSQLiteDatabase.a((SupportSQLiteQuery) this.delegate, database, driver, editTable, query);
            default:
                // Every nonzero kind, negatives included, lands here and needs a Function4
                // delegate.
                return FrameworkSQLiteDatabase.b((Function4) this.delegate, database, driver, editTable, query);
        }
    }
}
