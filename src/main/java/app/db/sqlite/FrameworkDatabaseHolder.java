package app.db.sqlite;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Holds a reference to a framework database, or null when none is set.
 */
public final class FrameworkDatabaseHolder {
    /**
     * Starts as null, so readers must check it before use.
     */
    public FrameworkSQLiteDatabase database = null;
}
