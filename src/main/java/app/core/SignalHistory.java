package app.core;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.beltarex.wifilib.MonitoringApplication;

/**
 * The monitoring task: while monitoring runs, asks the system for a Wi-Fi scan every few seconds
 * (the dispatcher hands the results on), and tells the log writer whether to write them. The
 * monitoring service starts it and stops it; the log saver setting starts and stops the writing.
 */
public class SignalHistory {

    private static final long SCAN_INTERVAL = 5000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WifiManager wifiManager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

    private boolean running;
    private boolean logging;

    private final Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            // The task ends itself once monitoring is OFF, so a stop that only turns off the log
            // leaves the scans of a running service going.
            if (MonitoringApplication.getInstance().getState() != ServiceState.ON) {
                running = false;
                return;
            }
            // Android throttles scan requests; a refused one simply waits for the next tick.
            wifiManager.startScan();
            handler.postDelayed(this, SCAN_INTERVAL);
        }
    };

    /**
     * Does nothing while monitoring is OFF. Otherwise the scans run, and the log is written when
     * the log saver setting is on.
     */
    public void start() {
        if (MonitoringApplication.getInstance().getState() != ServiceState.ON) {
            return;
        }
        logging = MonitoringApplication.getConnectivityTracker().isLogSaverEnabled();
        if (!running) {
            running = true;
            handler.post(scanTask);
        }
    }

    /**
     * Stops the writing at once; the scans end when monitoring turns OFF.
     */
    public void stop() {
        logging = false;
    }

    public boolean isLogging() {
        return logging;
    }
}
