package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the monitoring database: access points, their level records, traffic samples and the
 * manufacturers (OUI) table. Records and samples live only five minutes, so an upgrade simply
 * starts over.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "wifi_monitoring.db";
    /**
     * Raising this runs onUpgrade, which drops every table with its data.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The wep, wpa and wpa2 flags are INTEGER because SQLite has no boolean type; timestamp is
        // in milliseconds, as deleteOlderThan compares.
        db.execSQL("CREATE TABLE access_points (_id INTEGER PRIMARY KEY AUTOINCREMENT, bssid TEXT, ssid TEXT, "
                + "band INTEGER, frequency INTEGER, is_wep_supported INTEGER, is_wpa_supported INTEGER, "
                + "is_wpa2_supported INTEGER, timestamp INTEGER)");
        // One row per access point per scan; level 0 means the access point was gone.
        db.execSQL("CREATE TABLE records (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER, "
                + "access_point_id INTEGER, level INTEGER)");
        // Download and upload rates in bits per second, one row per Sampler tick.
        db.execSQL("CREATE TABLE traffic (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER, "
                + "download INTEGER, upload INTEGER)");
        // _id is the OUI: six upper-case hex digits.
        db.execSQL("CREATE TABLE manufacturers (_id TEXT PRIMARY KEY, manufacturer TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The manufacturers table loses its rows as well, though it is not time-limited like the
        // others.
        db.execSQL("DROP TABLE IF EXISTS access_points");
        db.execSQL("DROP TABLE IF EXISTS records");
        db.execSQL("DROP TABLE IF EXISTS traffic");
        db.execSQL("DROP TABLE IF EXISTS manufacturers");
        // Rebuilding through onCreate keeps one definition of the schema.
        onCreate(db);
    }
}
