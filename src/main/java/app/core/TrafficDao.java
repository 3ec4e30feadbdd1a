package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * The traffic table: the download and upload rates Sampler reports, in bits per second.
 */
public class TrafficDao extends DaoBase {

    TrafficDao(SQLiteDatabase database) {
        super(database, "traffic");
    }

    public long insert(long timestamp, long downloadSpeed, long uploadSpeed) {
        ContentValues values = new ContentValues();
        values.put("timestamp", timestamp);
        // These keys must match the traffic table's column names.
        values.put("download", downloadSpeed);
        values.put("upload", uploadSpeed);
        // Returns the new row ID, or -1 when SQLite fails to insert.
        return database.insert(table, null, values);
    }
}
