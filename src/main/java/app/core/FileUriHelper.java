/*
 * Turns a File into a content URI through FileProvider, using the application instance and a fixed
 * authority. A null file returns null before FileProvider is called.
 */
package app.core;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.beltarex.wifilib.MonitoringApplication;

import java.io.File;

public class FileUriHelper {

    public static Uri toContentUri(File file) {
        if (file == null) {
            return null;
        }

        return FileProvider.getUriForFile(
                MonitoringApplication.getInstance(),
                "com.beltarex.wifimonitoringpro.fileprovider",
                file);
    }
}
