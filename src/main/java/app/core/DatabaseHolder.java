package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens one writable database and shares it among all the DAOs, so they all work against the same
 * connection.
 */
public class DatabaseHolder {
    public final AccessPointDao accessPointDao;
    public final TrafficDao trafficDao;
    public final NetworkDb manufacturerDao;
    public final ScanRecordDao scanRecordDao;
    public final RssiHistoryDao rssiHistoryDao;
    public static final String TAG = "DatabaseHolder";

    public DatabaseHolder(Context context) {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        this.accessPointDao = new AccessPointDao(db);
        this.trafficDao = new TrafficDao(db);
        this.manufacturerDao = new NetworkDb(db);
        this.scanRecordDao = new ScanRecordDao(db);
        this.rssiHistoryDao = new RssiHistoryDao(db);
    }
}
