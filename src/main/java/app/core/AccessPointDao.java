/*
 * Stores access points in the access_points table, keyed by the pair of BSSID and SSID, and
 * returns their row ids. getOrInsertId is the entry point. It first checks two in-memory maps
 * keyed by that pair, one holding row ids and one holding the last timestamp written. On a miss it
 * queries the table and inserts a row when none matches. The insert and update helpers write the
 * same columns, turning the capabilities string into three security flags.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AccessPointDao extends DaoBase {
    /**
     * Both maps only grow: entries are added here and never removed, so they last as long as this
     * DAO.
     */
    private final Map<String, Long> idCache = new HashMap<>();
    private final Map<String, Long> timestampCache = new HashMap<>();

    AccessPointDao(SQLiteDatabase database) {
        super(database, "access_points");
    }

    long insertAccessPoint(String bssid, String ssid,
                                  int band, int frequency, String capabilities, long timestamp) {
        // The three flags are plain membership tests on the parsed set, so a capabilities string
        // naming both WPA and WPA2 sets both columns.
        Set<String> securityTypes = ScanResultUtils.parseSecurityTypes(capabilities);

        boolean isWEP = securityTypes.contains("WEP");
        boolean isWPA = securityTypes.contains("WPA");
        boolean isWPA2 = securityTypes.contains("WPA2");

        ContentValues values = new ContentValues();
        values.put("bssid", bssid);
        values.put("ssid", ssid);
        values.put("band", band);
        values.put("frequency", frequency);
        values.put("is_wep_supported", isWEP);
        values.put("is_wpa_supported", isWPA);
        values.put("is_wpa2_supported", isWPA2);
        values.put("timestamp", timestamp);

        return database.insert("access_points", null, values);
    }

    int updateAccessPoint(String bssid, String ssid,
                                 int band, int frequency, String capabilities, long timestamp) {
        Set<String> securityTypes = ScanResultUtils.parseSecurityTypes(capabilities);

        boolean isWEP = securityTypes.contains("WEP");
        boolean isWPA = securityTypes.contains("WPA");
        boolean isWPA2 = securityTypes.contains("WPA2");

        ContentValues values = new ContentValues();
        values.put("bssid", bssid);
        values.put("ssid", ssid);
        values.put("band", band);
        values.put("frequency", frequency);
        values.put("is_wep_supported", isWEP);
        values.put("is_wpa_supported", isWPA);
        values.put("is_wpa2_supported", isWPA2);
        values.put("timestamp", timestamp);

        // Matches on the BSSID and SSID pair, the same key the caches use, and returns the number
        // of rows changed.
        return database.update("access_points",
                values,
                "bssid = ? AND ssid = ?",
                new String[]{bssid, ssid});
    }

    public long getOrInsertId(String bssid, String ssid, int band,
                                          int frequency, String capabilities) {
        long id = -1, timestamp = 0;

        // The same key indexes both caches, so an id and its timestamp are always looked up
        // together.
        String key = CacheKeys.keyFor(bssid, ssid);

        Long cachedId = idCache.get(key);
        if (cachedId != null) {
            Long cachedTimestamp = timestampCache.get(key);
            long currentTime = System.currentTimeMillis();

            // Refreshes the row at most once a minute per key. With a cached timestamp of 10_000
            // and a current time of 75_000, the gap is 65_000 > 60_000, so the row is rewritten;
            // at 70_000 the gap is 60_000 and nothing is written.
            if (cachedTimestamp == null || currentTime - cachedTimestamp > 60_000) {
                // The assignment inside the argument list keeps the exact time written, so the
                // cache records what the row now holds.
                int rowsAffected = updateAccessPoint(bssid, ssid, band, frequency, capabilities, timestamp = currentTime);
                if (rowsAffected > 0) {
                    // The cache advances only when a row matched; if none did, the old value stays
                    // and the next call tries again.
                    timestampCache.put(key, timestamp);
                }
            }

            // A cache hit returns the cached id without querying, whether or not the refresh ran.
            return cachedId;
        }

        Cursor cursor = database.query("access_points",
                new String[]{"_id", "timestamp"},
                "bssid = ? AND ssid = ?",
                new String[]{bssid, ssid},
                null, null, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            int columnId = cursor.getColumnIndex("_id");
            int columnTimestamp = cursor.getColumnIndex("timestamp");

            // Only the first matching row is read if several share the pair.
            id = cursor.getLong(columnId);
            timestamp = cursor.getLong(columnTimestamp);
        } else {
            // A newly inserted row is cached with timestamp 0.
            id = insertAccessPoint(bssid, ssid, band, frequency, capabilities, System.currentTimeMillis());
        }

        cursor.close();

        // SQLiteDatabase.insert returns -1 on failure. That value is not cached, so the next call
        // queries the table again.
        if (id != -1 && !idCache.containsKey(key)) {
            idCache.put(key, id);
        }

        // A cached timestamp of 0 counts as older than a minute, so the first cache hit after an
        // insert rewrites the row.
        if (!timestampCache.containsKey(key)) {
            timestampCache.put(key, timestamp);
        }

        return id;
    }
}
