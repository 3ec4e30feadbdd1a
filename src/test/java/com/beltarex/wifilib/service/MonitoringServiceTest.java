/*
 * Runs MonitoringService and checks its foreground notification, its ON and OFF states, its
 * permission gate and the rows its recorder writes to the SQLite database. startMonitoring grants
 * location permission, calls the application's startMonitoring and replays the resulting start
 * request into a built service. The tests then drive Wi-Fi through the ShadowWifiManager, advance
 * the main looper's clock for timed work, and poll the database, because rows are written on the
 * recorder's thread. Scan results and connection info set on the shadow stay until replaced, so
 * each later scan or broadcast sees the latest values.
 */
package com.beltarex.wifilib.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import app.core.DatabaseHelper;
import app.core.ServiceState;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.MonitoringActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MonitoringServiceTest {

    private MonitoringApplication app;
    /**
     * Shadow used to feed scan results, connection info and the Wi-Fi enabled state.
     */
    private ShadowWifiManager wifi;
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        app = (MonitoringApplication) RuntimeEnvironment.getApplication();
        wifi = shadowOf(app.getSystemService(WifiManager.class));
        notificationManager = app.getSystemService(NotificationManager.class);
    }

    /** What the system does with the start request startMonitoring() leaves. */
    private ServiceController<MonitoringService> startMonitoring() {
        // Must come before app.startMonitoring(). withoutLocationPermissionNothingStarts shows
        // that without it no start request is queued.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.startMonitoring();
        // The application only queues a start request here. The service object does not exist
        // until the request is replayed below.
        Intent started = nextMonitoringServiceStart();
        assertNotNull(started);
        // Create the service, then deliver one start command with flags 0 and start id 1, as the
        // system would.
        return Robolectric.buildService(MonitoringService.class, started).create().startCommand(0, 1);
    }

    /** Firebase starts its own session service too: skip past it. */
    private Intent nextMonitoringServiceStart() {
        Intent started;
        // The loop body is empty on purpose. Each call dequeues one start, so non-matching starts
        // are consumed, and null means the queue ran dry.
        while ((started = shadowOf(app).getNextStartedService()) != null
                && !MonitoringService.class.getName().equals(started.getComponent().getClassName())) {
        }
        return started;
    }

    /**
     * Level is in dBm and frequency in MHz. The band stored later follows from the frequency: 2412
     * gives band 0 and 5180 gives band 1 in the assertions below.
     */
    private static ScanResult scanResult(String bssid, String ssid, int level, int frequency) {
        ScanResult result = new ScanResult();
        result.BSSID = bssid;
        result.SSID = ssid;
        result.level = level;
        result.frequency = frequency;
        result.capabilities = "[WPA2-PSK-CCMP][ESS]";
        return result;
    }

    @Test
    public void startMonitoringRunsServiceInForegroundAndStateIsOn() {
        ServiceController<MonitoringService> controller = startMonitoring();

        assertEquals(ServiceState.ON, app.getState());
        // The foreground id 7415 is separate from 7416, which the new-network notification uses.
        assertEquals(7415, shadowOf(controller.get()).getLastForegroundNotificationId());
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals("common_notifications", notification.getChannelId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // This tap opens the activity directly, unlike the new-network notification, which goes
        // through a service.
        assertTrue(shadowOf(notification.contentIntent).isActivity());
        assertEquals(MonitoringActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("action_open_app", tap.getAction());

        // A second start while ON asks for nothing.
        app.startMonitoring();
        // Null shows that no second start request was queued.
        assertNull(nextMonitoringServiceStart());

        // A Wi-Fi state broadcast rewrites the text with the connection.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setRssi(-55);
        shadowOf(info).setFrequency(2412);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        wifi.setConnectionInfo(info);
        // Only the broadcast is sent. The notification text is rebuilt from the connection info
        // set on the WifiManager above.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        CharSequence text = shadowOf(notificationManager).getNotification(7415).extras.getCharSequence(NotificationCompat.EXTRA_TEXT);
        // The text is SSID, RSSI in dBm and frequency in MHz, joined by three spaces each.
        assertEquals("Home   -55 dBm   2412 MHz", String.valueOf(text));
    }

    @Test
    public void stopActionEndsServiceAndStateIsOff() {
        List<ServiceState> states = new ArrayList<>();
        // Collects every state the application reports, in order.
        app.addListener(states::add);
        ServiceController<MonitoringService> controller = startMonitoring();
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();

        // The first notification action carries the stop intent.
        Intent stop = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals("action_stop_service", stop.getAction());
        // Start id 2 makes this the second start command delivered to the same instance.
        controller.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();

        // OFF is reported before the start, so the listener sees OFF, ON, OFF in that order. The
        // foreground notification is gone after the stop.
        assertEquals(Arrays.asList(ServiceState.OFF, ServiceState.ON, ServiceState.OFF), states);
        assertNull(shadowOf(notificationManager).getNotification(7415));

        // No more scans are asked for once monitoring is OFF.
        int[] scans = {0};
        // The one-element array lets the lambda bump a counter each time the dispatcher calls
        // back.
        MonitoringApplication.getDispatcher().addFragmentResultListener(() -> scans[0]++);
        wifi.setScanResults(Arrays.asList(scanResult("aa:aa:aa:aa:aa:01", "A", -50, 2412)));
        // Advances the main looper's clock by 20 seconds and runs every delayed task due in that
        // window. A count of zero means no callback fired.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(0, scans[0]);
    }

    @Test
    public void withoutLocationPermissionNothingStarts() {
        app.startMonitoring();

        // Permission is never granted in this test, so no start is queued and the state stays OFF.
        assertNull(nextMonitoringServiceStart());
        assertEquals(ServiceState.OFF, app.getState());
    }

    @Test
    public void twoScansLeaveRowsAndZeroRecordForVanishedAccessPoint() throws InterruptedException {
        // A separate read handle on the same database the recorder writes to.
        SQLiteDatabase db = new DatabaseHelper(app).getReadableDatabase();
        wifi.setScanResults(Arrays.asList(
                scanResult("aa:aa:aa:aa:aa:01", "A", -50, 2412),
                scanResult("aa:aa:aa:aa:aa:02", "B", -60, 5180)));
        startMonitoring();
        // SignalHistory asks for a scan at once; the scan's broadcast reaches the recorder.
        shadowOf(Looper.getMainLooper()).idle();
        // One record per access point in the first scan.
        assertEquals(2, awaitRows(db, "records", 2));

        wifi.setScanResults(Arrays.asList(
                scanResult("aa:aa:aa:aa:aa:02", "B", -65, 5180),
                scanResult("aa:aa:aa:aa:aa:03", "C", -70, 2437)));
        // The next scan comes some seconds later; the traffic sampler ticks meanwhile.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Five rows: A and B from the first scan, B and C from the second, and a level-0 record
        // for A, which vanished from the second scan.
        assertEquals(5, awaitRows(db, "records", 5));

        // BSSIDs are stored upper-cased. B appears once although it was seen in both scans, and
        // 2412 MHz maps to band 0 while 5180 MHz maps to band 1.
        assertEquals("AA:AA:AA:AA:AA:01 A 0|AA:AA:AA:AA:AA:02 B 1|AA:AA:AA:AA:AA:03 C 0",
                rows(db, "SELECT bssid, ssid, band FROM access_points ORDER BY bssid"));
        // Records appear in insert order. A's level-0 record comes after the second scan's two
        // rows.
        assertEquals("AA:AA:AA:AA:AA:01 -50|AA:AA:AA:AA:AA:02 -60|"
                        + "AA:AA:AA:AA:AA:02 -65|AA:AA:AA:AA:AA:03 -70|AA:AA:AA:AA:AA:01 0",
                rows(db, "SELECT bssid, level FROM records JOIN access_points"
                        + " ON access_points._id = records.access_point_id ORDER BY records._id"));
        // The traffic sampler ran during the five simulated seconds. Any positive count passes.
        assertTrue(awaitRows(db, "traffic", 1) > 0);
    }

    @Test
    public void connectionChangeRecordsConnectedAccessPointLevel() throws InterruptedException {
        SQLiteDatabase db = new DatabaseHelper(app).getReadableDatabase();
        wifi.setScanResults(Arrays.asList(scanResult("aa:aa:aa:aa:aa:01", "A", -50, 2412)));
        startMonitoring();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, awaitRows(db, "records", 1));

        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("A");
        shadowOf(info).setBSSID("aa:aa:aa:aa:aa:01");
        shadowOf(info).setRssi(-42);
        shadowOf(info).setFrequency(2412);
        wifi.setConnectionInfo(info);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, awaitRows(db, "records", 2));
        // Both records reference access point id 1, the row for A. The first holds -50 from the
        // scan and the second holds -42 from the connection info.
        assertEquals("1 -50|1 -42", rows(db, "SELECT access_point_id, level FROM records ORDER BY _id"));
    }

    @Test
    public void wifiOffClosesAccessPointsAndOldRecordsAreDropped() throws InterruptedException {
        SQLiteDatabase db = new DatabaseHelper(app).getReadableDatabase();
        wifi.setScanResults(Arrays.asList(scanResult("aa:aa:aa:aa:aa:01", "A", -50, 2412)));
        startMonitoring();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, awaitRows(db, "records", 1));

        // With Wi-Fi off, the access point still open gets a level-0 record, as the "-50|0" check
        // below shows.
        wifi.setWifiState(WifiManager.WIFI_STATE_DISABLED);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(2, awaitRows(db, "records", 2));
        assertEquals("-50|0", rows(db, "SELECT level FROM records ORDER BY _id"));

        // The recorder's cleanup, once a minute, drops what is older than five minutes.
        long old = System.currentTimeMillis() - 301_000;
        db.execSQL("INSERT INTO records (timestamp, access_point_id, level) VALUES (?, 1, -80)", new Object[]{old});
        db.execSQL("INSERT INTO traffic (timestamp, download, upload) VALUES (?, 8, 8)", new Object[]{old});
        // Sixty simulated seconds are enough for the once-a-minute cleanup to fall due.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // Polls about five seconds for the old traffic row to disappear, because the delete runs
        // off the main thread.
        for (int i = 0; i < 100 && rows(db, "SELECT _id FROM traffic WHERE timestamp = " + old).length() > 0; i++) {
            Thread.sleep(50);
        }
        // The old -80 record is gone, leaving only the two earlier levels.
        assertEquals("-50|0", rows(db, "SELECT level FROM records ORDER BY _id"));
        assertEquals("", rows(db, "SELECT _id FROM traffic WHERE timestamp = " + old));
    }

    /** Waits for the recorder's thread to write at least count rows; returns how many there are. */
    private static long awaitRows(SQLiteDatabase db, String table, int count) throws InterruptedException {
        // Polls at most 100 times at 50 ms. If fewer rows arrive, the real count is still
        // returned, so the caller's assertEquals shows the number actually written.
        for (int i = 0; i < 100 && DatabaseUtils.queryNumEntries(db, table) < count; i++) {
            Thread.sleep(50);
        }
        return DatabaseUtils.queryNumEntries(db, table);
    }

    /**
     * Each column is read as a string and columns are joined by a space. Rows are joined by '|',
     * and no rows gives an empty string.
     */
    private static String rows(SQLiteDatabase db, String sql) {
        StringBuilder builder = new StringBuilder();
        try (Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                if (builder.length() > 0) {
                    builder.append('|');
                }
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    builder.append(i > 0 ? " " : "").append(cursor.getString(i));
                }
            }
        }
        return builder.toString();
    }
}
