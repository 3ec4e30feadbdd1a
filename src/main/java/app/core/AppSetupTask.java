/*
 * Refreshes the manufacturer table from a dated asset file. run looks for exactly one file in the
 * manufacturers asset folder, parses the part of its name before the first dot as yyyy-MM-dd, and
 * loads it only when that date is later than the update time kept in app preferences. Loading
 * clears the table, inserts parsed rows in batches and then stores the current time, so the same
 * asset is not loaded again on later runs.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.beltarex.wifilib.MonitoringApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Background task that loads manufacturers DB from assets
 */
public class AppSetupTask implements Runnable {

    private final AssetManager assets;
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private static final String tag = "AppSetupTask";

    public AppSetupTask(Context context) {
        this.assets = context.getAssets();
    }

    /**
     * Reads data from filename in assets and adds new records into DB
     * @param fileName name of file with manufacturers data
     */
    private void loadManufacturersFromAssets(String fileName) {

        Logger.log("UpdateManufacturersDbRunnable: trying to update manufacturers from assets...");

        long timeStart = System.currentTimeMillis();

        // The table is emptied before the asset is opened, so a failed read leaves it empty; the
        // update time is not saved in that case, and the next run tries again.
        MonitoringApplication.getDatabaseHolder().manufacturerDao.clearManufacturers();

        final int batchLimit = 200;
        try (InputStream inputStream = assets.open("manufacturers/" + fileName)) {

            String line;

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            //use batch insert
            List<ContentValues> batch = new ArrayList<>(batchLimit);

            //go through file
            while ((line = reader.readLine()) != null) {
                ContentValues value = AppSetupTask.parseLine(line);
                //upload data in batches of 200
                if (value != null) {
                    batch.add(value);
                }
                // Checked after each line, so rows go out in groups of exactly batchLimit; lines
                // that parse to null add nothing and do not count.
                if (batch.size() == batchLimit) {
                    NetworkDb db = MonitoringApplication.getDatabaseHolder().manufacturerDao;
                    db.insertManufacturers(batch);
                    batch.clear();
                }

            }

            NetworkDb db = MonitoringApplication.getDatabaseHolder().manufacturerDao;
            // Flushes the remainder, which is empty when the row count is an exact multiple of
            // batchLimit.
            db.insertManufacturers(batch);
            reader.close();

            // Saved only after every batch is inserted; run compares later asset dates against
            // this value.
            MonitoringApplication.getAppPreferences().setManufacturersUpdateTime(System.currentTimeMillis());

            Logger.log("UpdateManufacturersDbRunnable: manufacturers successfully loaded from assets");


        } catch (IOException e) {
            ErrorLogger.logError(AppSetupTask.tag, e);
            Logger.logException(e);
        }
    }

    /**
     * Finds the name of the single asset file in the manufacturers dir
     * @return name of that file, or null if there isn't exactly one
     */
    private String findManufacturersAssetName() {
        try {
            String[] assetFiles = assets.list("manufacturers");
            if (assetFiles == null) {
                Logger.log("Array of manufacturers assets is null");
                return null;
            }
            // Zero files and several files both return null, and run then does nothing.
            if (assetFiles.length != 1) {
                Logger.log(String.format(Locale.ENGLISH, "Wrong number of manufacturers assets: %d", assetFiles.length));
                Logger.log("Wrong number of manufacturers assets");
                return null;
            }

            return assetFiles[0];
        } catch (IOException e) {
            Logger.logException(e);
            ErrorLogger.logError(tag, e);
            return null;
        }
    }

    /**
     * Splits at the first comma: the left part becomes _id and the rest becomes manufacturer with
     * every double quote removed, so AABBCC,"Foo, Bar" gives AABBCC and Foo, Bar. Empty lines and
     * lines without a comma return null and are skipped.
     */
    private static ContentValues parseLine(String line) {
        if (TextUtils.isEmpty(line)) {
            return null;
        }
        int commaIndex = line.indexOf(",");
        if (commaIndex < 0) {
            return null;
        }
        String oui = line.substring(0, commaIndex);
        String manufacturer = line.substring(commaIndex + 1).replace("\"", "");
        ContentValues cv = new ContentValues();
        cv.put("_id", oui);
        cv.put("manufacturer", manufacturer);

        return cv;
    }

    @Override
    public void run() {
        String assetFileName = this.findManufacturersAssetName();
        if (assetFileName == null) {
            return;
        }

        try {
            String[] filenameArr = assetFileName.split("\\.");
            String dateFromAsset = filenameArr[0];
            // For a name made of a yyyy-MM-dd date, a dot and an extension, only the date part is
            // parsed, giving midnight of that day in the default time zone; a name that does not
            // parse ends in the catch below.
            Date assetFileCreateDate = dateFormat.parse(dateFromAsset);
            long assetCreateTimeMs = assetFileCreateDate.getTime();
            long savedTimestamp = MonitoringApplication.getAppPreferences().getManufacturersUpdateTime();
            // reload only when the asset is newer than the last update
            if (assetCreateTimeMs > savedTimestamp) {
                this.loadManufacturersFromAssets(assetFileName);
            }
        } catch (Exception e) {
            Logger.logException(e);
            ErrorLogger.logError(tag, e);
        }

    }
}
