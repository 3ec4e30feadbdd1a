package app.core;

import android.content.ContentValues;

/**
 * Row format of the records table: one access point's level at one scan.
 */
public final class ScanDao {

    public static ContentValues toContentValues(long timestamp, long accessPointId, int level) {
        ContentValues values = new ContentValues();
        // Keys are the records column names; access_point_id is the access_points._id that the
        // history join reads.
        values.put("timestamp", timestamp);
        values.put("access_point_id", accessPointId);
        values.put("level", level);
        return values;
    }
}
