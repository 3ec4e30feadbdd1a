package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.beltarex.wifilib.MonitoringApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Broadcasts go to listeners by action: state actions go to wifi state listeners, and scan results
 * go to scan result listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {

    @Test
    public void wifiBroadcastsReachStateListenersAndScansReachScanListeners() {
        MonitoringApplication app = (MonitoringApplication) RuntimeEnvironment.getApplication();
        EventDispatcher dispatcher = MonitoringApplication.getDispatcher();
        // One-element arrays serve as counters that the lambdas can change.
        int[] stateChanges = {0};
        int[] scans = {0};
        dispatcher.addWifiStateListener(() -> stateChanges[0]++);
        dispatcher.addFragmentResultListener(() -> scans[0]++);

        for (String action : new String[]{WifiManager.WIFI_STATE_CHANGED_ACTION, WifiManager.NETWORK_STATE_CHANGED_ACTION,
                WifiManager.SUPPLICANT_STATE_CHANGED_ACTION, LocationManager.PROVIDERS_CHANGED_ACTION}) {
            app.sendBroadcast(new Intent(action));
        }
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Delivers the queued broadcasts before counting.
        shadowOf(Looper.getMainLooper()).idle();

        // Each of the four state actions counts once, and the scan broadcast does not count here.
        // State actions are likewise not counted as scans.
        assertEquals(4, stateChanges[0]);
        assertEquals(1, scans[0]);
    }
}
