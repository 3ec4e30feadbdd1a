package app.core;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.beltarex.wifilib.MonitoringApplication;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * While started, measures the round trip to the router and to the host-to-ping setting once every
 * ping interval on its own thread, and reports both to the listener on the main thread.
 */
public class WifiMonitor {

    private static final String TAG = "WifiMonitor";

    /**
     * A host that has not answered within this time counts as not answering.
     */
    private static final int TIMEOUT_MS = 1000;

    public interface Listener {
        /**
         * Round trips in milliseconds; -1 for a host that did not answer.
         */
        void onResult(int routerMs, int hostMs);
    }

    /**
     * Measurements run on the scheduler's thread; results are handed to the main thread through
     * this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ScheduledExecutorService scheduler;
    private Listener listener;

    /**
     * Reads the ping interval (seconds, above 0) and the host at each start, so changed settings
     * apply from the next start.
     */
    public void start() {
        // Stopping first means repeated starts never leave two schedulers running.
        stop();
        int intervalSeconds = MonitoringApplication.getAppPreferences().getPingInterval();
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first measurement runs at once. With a fixed delay, the interval counts from the end
        // of each measurement, which can take two timeouts plus name lookup. An interval of 0 or
        // less makes scheduleWithFixedDelay throw IllegalArgumentException.
        scheduler.scheduleWithFixedDelay(this::measure, 0, intervalSeconds, TimeUnit.SECONDS);
    }

    public void stop() {
        if (scheduler != null) {
            // shutdownNow interrupts a measurement that is still running.
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    private void measure() {
        WifiManager wifiManager = (WifiManager) MonitoringApplication.getInstance()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // No gateway means there is no router to ask.
        int routerMs = dhcpInfo != null && dhcpInfo.gateway != 0
                ? ping(IpAddressUtils.intToIp(dhcpInfo.gateway)) : -1;
        // The host setting is read again on every measurement.
        int hostMs = ping(MonitoringApplication.getAppPreferences().getHostToPing());
        mainHandler.post(() -> {
            // The listener is read on the main thread when the result arrives, so a result that
            // comes after clearListener is dropped.
            Listener current = listener;
            if (current != null) {
                current.onResult(routerMs, hostMs);
            }
        });
    }

    /**
     * An echo request (or, where the process may not send one, a TCP probe) to the host; a name
     * that does not resolve counts as not answering.
     */
    private static int ping(String host) {
        try {
            InetAddress address = InetAddress.getByName(host);
            long start = System.nanoTime();
            if (address.isReachable(TIMEOUT_MS)) {
                // Whole milliseconds, truncated: 12.7 ms gives 12. A very fast answer gives 0,
                // which stays apart from -1.
                return (int) TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            }
        } catch (IOException e) {
            // An unresolved name raises UnknownHostException, an IOException, so it is logged and
            // gives -1.
            ErrorLogger.logError(TAG, e);
        }
        return -1;
    }
}
