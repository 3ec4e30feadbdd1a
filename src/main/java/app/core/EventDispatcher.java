package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listens to the system's Wi-Fi broadcasts for the whole process and hands them on, on the main
 * thread: Wi-Fi, connection and location changes to the state listeners, new scans to the scan
 * result listeners.
 */
public class EventDispatcher {

    /**
     * Wi-Fi switched on or off, connection changed, or location services or permission changed.
     */
    public interface WifiStateListener {
        void onWifiStateChanged();
    }

    /**
     * A new scan's results are available from getScanResults.
     */
    public interface FragmentResultListener {
        void onScanResults();
    }

    /**
     * Copy-on-write lets a listener add or remove itself during a notification without a
     * ConcurrentModificationException; each loop sees the list as it was when it began.
     */
    private final List<WifiStateListener> wifiStateListeners = new CopyOnWriteArrayList<>();
    private final List<FragmentResultListener> scanListeners = new CopyOnWriteArrayList<>();
    private final WifiManager wifiManager;

    public EventDispatcher(Context context) {
        // Registering on the application context ties the receiver to the process rather than to
        // one screen.
        Context appContext = context.getApplicationContext();
        wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        // Location changes count as state changes because scan results depend on location services
        // and permission.
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // The receiver is never unregistered here, and it runs on the main thread since no handler
        // is given.
        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Scan broadcasts reach only the scan listeners; every other action reaches only
                // the state listeners.
                if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                    for (FragmentResultListener listener : scanListeners) {
                        listener.onScanResults();
                    }
                } else {
                    notifyListeners();
                }
            }
        }, filter);
    }

    /**
     * The latest scan's access points, empty before the first scan or without location
     * permission.
     */
    public List<ScanResult> getScanResults() {
        return wifiManager.getScanResults();
    }

    /**
     * Public, so callers can trigger a state refresh without a broadcast.
     */
    public void notifyListeners() {
        for (WifiStateListener listener : wifiStateListeners) {
            listener.onWifiStateChanged();
        }
    }

    public void addWifiStateListener(WifiStateListener listener) {
        // A listener already present is not added again, so it is told once per event.
        if (!wifiStateListeners.contains(listener)) {
            wifiStateListeners.add(listener);
        }
    }

    public void removeWifiStateListener(WifiStateListener listener) {
        wifiStateListeners.remove(listener);
    }

    public void addFragmentResultListener(FragmentResultListener listener) {
        // A listener already present is not added again, so each scan reaches it once.
        if (!scanListeners.contains(listener)) {
            scanListeners.add(listener);
        }
    }

    public void removeFragmentResultListener(FragmentResultListener listener) {
        scanListeners.remove(listener);
    }
}
