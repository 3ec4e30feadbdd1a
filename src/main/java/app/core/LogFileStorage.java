package app.core;

import com.beltarex.wifilib.MonitoringApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The log files in the app's private files/logs folder (shared through the FileProvider), one per
 * day and kind.
 */
public final class LogFileStorage {

    private static final String TAG = "LogFileStorage";

    public static File getLogDirectory() {
        return new File(MonitoringApplication.getInstance().getFilesDir(), "logs");
    }

    /**
     * Names of the log files, in no particular order; empty when there are none.
     */
    public static ArrayList<String> getLogFiles() {
        ArrayList<String> names = new ArrayList<>();
        // listFiles gives null when the folder does not exist yet, which counts as no files.
        File[] files = getLogDirectory().listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders are left out.
                if (file.isFile()) {
                    names.add(file.getName());
                }
            }
        }
        return names;
    }

    public static void deleteAll() {
        File[] files = getLogDirectory().listFiles();
        if (files != null) {
            for (File file : files) {
                // A non-empty subfolder cannot be deleted; that and any other failure is logged
                // and the remaining files are still tried.
                if (!file.delete()) {
                    Logger.log("Cannot delete log file " + file.getName());
                }
            }
        }
    }

    /**
     * Appends the lines, each ending with a newline, to the named file, creating the folder and
     * the file as needed.
     */
    static synchronized void append(String fileName, List<String> lines) {
        // Synchronized on the class so appends from several threads never mix their lines within a
        // file.
        File directory = getLogDirectory();
        // The mkdirs result is ignored: if the folder cannot be made, opening the file throws and
        // the error is logged.
        directory.mkdirs();
        // true opens the file for appending; a missing file is created.
        try (Writer writer = new OutputStreamWriter(
                new FileOutputStream(new File(directory, fileName), true), StandardCharsets.UTF_8)) {
            for (String line : lines) {
                writer.write(line);
                writer.write('\n');
            }
        } catch (IOException e) {
            ErrorLogger.logError(TAG, e);
            Logger.logException(e);
        }
    }

    private LogFileStorage() {
    }
}
