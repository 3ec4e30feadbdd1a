/*
 * Returns the current process name, read from the first line of /proc/<pid>/cmdline, and keeps the
 * pid and the name in static fields after the first lookup.
 */
package app.core;

import android.os.Process;
import android.os.StrictMode;

import com.google.android.gms.common.internal.Preconditions;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ProcessName {
    private static String cachedName;
    private static int cachedPid;

    public static String getProcessName() {
        if (cachedName == null) {
            int pid = cachedPid;
            // Zero marks the pid as not yet fetched, so Process.myPid is queried once and reused.
            if (pid == 0) {
                pid = Process.myPid();
                cachedPid = pid;
            }
            BufferedReader in = null;
            String name = null;
            if (pid > 0) {
                try {
                    final String cmdlinePath = "/proc/" + pid + "/cmdline";
                    // Opening the procfs file counts as a disk read under StrictMode.
                    final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        in = new BufferedReader(new FileReader(cmdlinePath));
                    } finally {
                        // The old policy is restored right after opening, so the relaxed rule
                        // covers only the open.
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                    // trim strips trailing NUL separators as well as whitespace, because it
                    // removes every char up to the space character.
                    name = Preconditions.checkNotNull(in.readLine()).trim();
                } catch (IOException ignored) {
                } finally {
                    IoUtils.closeQuietly(in);
                }
            }
            // After an IOException the name stays null, so the next call tries the read again.
            cachedName = name;
        }
        return cachedName;
    }
}
