package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the signal history the monitoring service records (records joined to access_points) for
 * the RSSI chart.
 */
public class RssiHistoryDao {
    private final SQLiteDatabase database;

    public RssiHistoryDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * The access points heard since windowStart in the band (0 2.4 GHz, 1 5 GHz, 2 6 GHz, -1 all)
     * that pass the SSID and technology filters, each with its latest level (0 once gone). The
     * legend shows an access point's SSID over its BSSID.
     */
    public ScanBatch queryScanBatch(long windowStart, int band, String ssidFilter, AppPreferences.TechnologyFilter filter) {
        StringBuilder sql = new StringBuilder("SELECT a._id, a.bssid, a.ssid, a.frequency, r.level"
                + " FROM records r JOIN access_points a ON a._id = r.access_point_id WHERE r.timestamp >= ?");
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(windowStart));
        // A band of -1 adds no band condition, so every band matches.
        if (band != -1) {
            sql.append(" AND a.band = ?");
            args.add(String.valueOf(band));
        }
        // The column name comes only from the fixed switch below, never from user text, so
        // appending it keeps every value bound through a ? parameter.
        String securityColumn = securityColumn(filter);
        if (securityColumn != null) {
            sql.append(" AND a.").append(securityColumn).append(" = 1");
        }
        // Newest first, so an access point's first row holds its latest level.
        sql.append(" ORDER BY r.timestamp DESC");

        Map<Long, NetworkItem> latest = new LinkedHashMap<>();
        Set<Long> heard = new HashSet<>();
        // One row per record in the window, so an access point appears once for each scan it was
        // in.
        Cursor cursor = database.rawQuery(sql.toString(), args.toArray(new String[0]));
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                // Only the first (newest) row of each access point builds its item, so level is
                // the latest one. LinkedHashMap keeps the most recently heard first.
                if (!latest.containsKey(id)) {
                    latest.put(id, new NetworkItem(cursor.getString(1), cursor.getString(2), cursor.getInt(3), cursor.getInt(4)));
                }
                // An access point whose rows in the window all have level 0 is never marked heard,
                // and is dropped below.
                if (cursor.getInt(4) != 0) {
                    heard.add(id);
                }
            }
        } finally {
            cursor.close();
        }

        List<NetworkItem> networks = new ArrayList<>();
        for (Map.Entry<Long, NetworkItem> entry : latest.entrySet()) {
            NetworkItem network = entry.getValue();
            // The SSID filter is applied here through matchesSsid, not in SQL.
            if (heard.contains(entry.getKey()) && StatusTextBuilder.matchesSsid(network.ssid, ssidFilter)) {
                network.label = network.ssid;
                network.name = network.bssid;
                networks.add(network);
            }
        }
        return new ScanBatch(networks);
    }

    /**
     * Gives the series its window and the levels of its SSID over it, oldest first: per scan the
     * strongest of its access points, 0 when all of them were gone.
     */
    public void configureSeries(RssiSeries series, int windowSeconds) {
        series.configure(windowSeconds);
        // Example: 300 s at now = 1 000 000 ms gives windowStart 700 000. The long multiply keeps
        // large windows from overflowing int.
        long windowStart = System.currentTimeMillis() - windowSeconds * 1000L;
        // NULLIF turns gone (0) levels into NULL so MAX skips them; a scan where all were 0 yields
        // NULL, read back as 0 below. Levels -70, 0 and -55 at one timestamp give -55.
        Cursor cursor = database.rawQuery("SELECT r.timestamp, MAX(NULLIF(r.level, 0))"
                        + " FROM records r JOIN access_points a ON a._id = r.access_point_id"
                        + " WHERE a.ssid = ? AND r.timestamp >= ? GROUP BY r.timestamp ORDER BY r.timestamp",
                new String[]{series.network.ssid, String.valueOf(windowStart)});
        try {
            while (cursor.moveToNext()) {
                series.addSample(cursor.getLong(0), cursor.isNull(1) ? 0 : cursor.getInt(1));
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * The access_points flag a technology filter asks for; null for ALL.
     */
    private static String securityColumn(AppPreferences.TechnologyFilter filter) {
        // A null filter throws NullPointerException at the switch; any value other than WEP, WPA
        // or WPA2 adds no condition.
        switch (filter) {
            case WEP:
                return "is_wep_supported";
            case WPA:
                return "is_wpa_supported";
            case WPA2:
                return "is_wpa2_supported";
            default:
                return null;
        }
    }
}
