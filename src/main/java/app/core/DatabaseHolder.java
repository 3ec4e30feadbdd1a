package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens one writable database and shares it among all four DAOs, so they all work against the same
 * connection.
 */
public class DatabaseHolder {
    public final CacheDao cacheDao;
    public final ScanDao historyDao;
    public final SettingsDao settingsDao;
    public final ScanRecordDao scanDao;
    public static final String TAG = "ql";

    public DatabaseHolder(Context context) {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        this.cacheDao = new CacheDao(db);
        this.historyDao = new ScanDao(db);
        this.settingsDao = new SettingsDao(db);
        this.scanDao = new ScanRecordDao(db);
    }
}
