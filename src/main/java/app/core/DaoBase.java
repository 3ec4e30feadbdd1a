package app.core;

import android.database.sqlite.SQLiteDatabase;

/**
 * A DAO over one table of the shared database.
 */
public abstract class DaoBase {
    protected final SQLiteDatabase database;
    protected final String table;

    DaoBase(SQLiteDatabase database, String table) {
        this.database = database;
        this.table = table;
    }

    /**
     * Drops the rows whose timestamp is before the given time in milliseconds.
     */
    public int deleteOlderThan(long timestamp) {
        // The time is bound as text; the INTEGER column's affinity still compares it as a number.
        // Returns the count of deleted rows.
        return database.delete(table, "timestamp < ?", new String[]{String.valueOf(timestamp)});
    }
}
