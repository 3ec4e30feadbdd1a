package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens one writable database and shares it among all the DAOs, so they all work against the same
 * connection.
 */
public class DatabaseHolder {
    public final AccessPointDao deviceDao;
    public final TrafficDao recordDao;
    public final NetworkDb database;
    public final ScanRecordDao scanDao;
    public final RssiHistoryDao networkWatcher;
    public static final String TAG = "ql";

    public DatabaseHolder(Context context) {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        this.deviceDao = new AccessPointDao(db);
        this.recordDao = new TrafficDao(db);
        this.database = new NetworkDb(db);
        this.scanDao = new ScanRecordDao(db);
        this.networkWatcher = new RssiHistoryDao(db);
    }
}
