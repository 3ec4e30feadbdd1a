/*
 * Drives the Wi-Fi network-state receiver with fake NETWORK_STATE_CHANGED broadcasts and checks
 * the new-network notification posted under id 7416. networkState sets the SSID the WifiManager
 * reports and sends a NetworkInfo in the given state. The tests then read the posted notification,
 * the known-networks list kept in the app preferences, the services behind the tap and dismiss
 * intents, and the log lines the dismiss leaves. Known networks stay stored between calls within a
 * test, so the order of connects decides whether a notification appears.
 */
package com.beltarex.wifilib.netwatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.MonitoringActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoReceiverTest {

    private MonitoringApplication app;
    /**
     * getNotification(id) on this shadow returns null when nothing with that id is showing, which
     * is how cancellation is checked.
     */
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = (MonitoringApplication) RuntimeEnvironment.getApplication();
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
    }

    /** The system's broadcast when the Wi-Fi connection to ssid comes up or goes down. */
    private void networkState(String ssid, NetworkInfo.State state) {
        // The SSID is supplied through the WifiManager's connection info. The NetworkInfo below
        // carries only the state.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        // The detailed state is taken by name from the coarse one, e.g. CONNECTED gives
        // DetailedState.CONNECTED. The remaining arguments are type TYPE_WIFI, subtype 0 and
        // available true.
        NetworkInfo networkInfo = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, networkInfo));
        // Runs the receiver, which is delivered on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newNetworkIsNotifiedOnceAndCancelledOnDisconnect() {
        networkState("Home", NetworkInfo.State.CONNECTED);

        Notification notification = notifications.getNotification(7416);
        assertNotNull(notification);
        assertEquals("new_network_notifications", notification.getChannelId());
        assertEquals("New network: Home", String.valueOf(notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)));
        // The first connect to Home both posts the notification and stores Home as the only known
        // network.
        assertEquals(Arrays.asList("Home"), MonitoringApplication.getAppPreferences().getKnownNetworks());

        networkState("Home", NetworkInfo.State.DISCONNECTED);
        // Disconnecting cancels the notification that the connect posted.
        assertNull(notifications.getNotification(7416));

        // Home is known now.
        networkState("Home", NetworkInfo.State.CONNECTED);
        // Null here shows the notification follows the first sight of an SSID, not every connect.
        assertNull(notifications.getNotification(7416));
    }

    @Test
    public void newNetworkIsStoredWithoutNotificationWhenSettingIsOff() {
        // With this setting off the network is still recorded as known, but no notification is
        // posted.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_common_display_new_network_notifications", false).commit();

        networkState("Cafe", NetworkInfo.State.CONNECTED);

        assertNull(notifications.getNotification(7416));
        assertEquals(Arrays.asList("Cafe"), MonitoringApplication.getAppPreferences().getKnownNetworks());
    }

    @Test
    public void notificationTapOpensAppInNewTaskAndDismissIsLogged() throws InterruptedException {
        networkState("Home", NetworkInfo.State.CONNECTED);
        Notification notification = notifications.getNotification(7416);

        // The tap goes through NotificationActionService rather than straight to an activity. Its
        // saved intent is replayed into a built service to see what the service does.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationActionService.class.getName(), open.getComponent().getClassName());
        // Create the service, then deliver one start command with no flags and start id 1.
        Robolectric.buildService(NotificationActionService.class, open).create().startCommand(0, 1);
        Intent started = null;
        // The activity start is awaited by polling up to 100 times at 50 ms, about five seconds,
        // so work the service does asynchronously can land.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(MonitoringActivity.class.getName(), started.getComponent().getClassName());
        // A start from a service context has no task of its own, so the new-task flag must be set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Intent dismiss = shadowOf(notification.deleteIntent).getSavedIntent();
        // The dismiss intent is replayed into a fresh service instance in the same way.
        Robolectric.buildService(NotificationActionService.class, dismiss).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !dismissLogged(); i++) {
            Thread.sleep(50);
        }
        assertTrue(dismissLogged());
    }

    /**
     * True once a single message under tag WifiMonitoring carries both the event name and the
     * dismissed click type. Two separate messages would not match.
     */
    private static boolean dismissLogged() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WifiMonitoring")) {
            if (item.msg.contains("new_network_notification_clicked")
                    && item.msg.contains("new_network_notification_click_type=dismissed")) {
                return true;
            }
        }
        return false;
    }
}
