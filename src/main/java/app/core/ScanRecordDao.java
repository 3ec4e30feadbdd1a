package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * The records table: the levels of each scan's access points, as ScanDao builds them.
 */
public class ScanRecordDao extends DaoBase {

    ScanRecordDao(SQLiteDatabase database) {
        super(database, "records");
    }

    /**
     * Inserts the rows in one transaction.
     */
    public void insertAll(List<ContentValues> records) {
        // One transaction, so the rows are kept together or not at all if anything throws before
        // setTransactionSuccessful. An insert that fails returns -1 rather than throwing, and does
        // not undo the others.
        database.beginTransaction();
        try {
            for (ContentValues record : records) {
                database.insert(table, null, record);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
