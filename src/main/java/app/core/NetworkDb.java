package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

/**
 * The manufacturers table, keyed by OUI (the first six hex digits of a MAC address).
 */
public class NetworkDb {
    private final SQLiteDatabase database;

    NetworkDb(SQLiteDatabase database) {
        this.database = database;
    }

    public void clearManufacturers() {
        // The null where-clause deletes every row.
        database.delete("manufacturers", null, null);
    }

    /**
     * Inserts the rows in one transaction; a repeated OUI replaces the earlier name.
     */
    public void insertManufacturers(List<ContentValues> manufacturers) {
        database.beginTransaction();
        // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // the whole batch.
        try {
            for (ContentValues manufacturer : manufacturers) {
                database.insertWithOnConflict("manufacturers", null, manufacturer, SQLiteDatabase.CONFLICT_REPLACE);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The vendor of a MAC address or BSSID in any of the usual notations ("aa:bb:cc:..",
     * "AA-BB-CC-..", "aabbcc.."), or null when it is unknown.
     */
    public String getVendorName(String mac) {
        if (mac == null) {
            return null;
        }
        // "aa:bb:cc:11:22:33" becomes "AABBCC112233" and the key "AABBCC"; _id values must be
        // stored in upper case for the exact match to hit.
        String hex = mac.replaceAll("[^0-9A-Fa-f]", "").toUpperCase(Locale.ENGLISH);
        // Fewer than six hex digits cannot hold an OUI.
        if (hex.length() < 6) {
            return null;
        }
        try (Cursor cursor = database.query("manufacturers", new String[]{"manufacturer"},
                "_id = ?", new String[]{hex.substring(0, 6)}, null, null, null)) {
            if (cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
