/*
 * Checks the signal chart tab at pager item 3 against what the monitoring service records. Tests
 * stage scan results and broadcast SCAN_RESULTS_AVAILABLE_ACTION through scan(). They build the
 * service with a plain create(), then set up MonitoringActivity and page to the tab, whose
 * fragment tag is "f3". The service's recorder writes on its own thread, so awaitLines polls the
 * chart until lines() renders the expected text or ten seconds pass, idling the looper and
 * sleeping in real time between reads. lines() reduces the chart to a label-sorted map of levels,
 * while legend() and legendRow() read the legend RecyclerView.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.service.MonitoringService;
import com.beltarex.wifilib.ui.activities.MonitoringActivity;
import com.beltarex.wifimonitoringpro.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Tab 3 in the main screen's pager, drawing the signal history the monitoring service records.
 */
@RunWith(RobolectricTestRunner.class)
public class RssiChartFragmentTest {

    private MonitoringApplication app;
    private WifiManager wifiManager;
    /**
     * Built in startMonitoringAndOpenTab; a test that destroys the service itself nulls it so
     * tearDown does not destroy it again.
     */
    private ServiceController<MonitoringService> service;
    private ActivityController<MonitoringActivity> activity;

    @Before
    public void setUp() {
        app = (MonitoringApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        wifiManager = app.getSystemService(WifiManager.class);
        wifiManager.setWifiEnabled(true);
    }

    /**
     * Every test here sets activity through startMonitoringAndOpenTab, so it is torn down without
     * a null check; the service is destroyed only if still set.
     */
    @After
    public void tearDown() {
        activity.pause().stop().destroy();
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void levelsTheServiceRecordsForTwoSsidsComeBackAsTwoLinesInTimeOrder() throws InterruptedException {
        // The scan is staged and broadcast before the service exists; its levels still appear once
        // monitoring and the tab are up.
        scan(-50, -70);
        startMonitoringAndOpenTab();
        // The service's recorder writes each scan on its own thread, stamped with the wall clock.
        awaitLines("{CafeWifi=[-70], HomeNet=[-50]}");
        // Waits over a second of wall-clock time so the second scan's records are stamped clearly
        // later than the first scan's.
        Thread.sleep(1100);
        scan(-55, -65);

        // Each SSID now has two levels in time order; lines() would report any x value that goes
        // backward.
        awaitLines("{CafeWifi=[-70, -65], HomeNet=[-50, -55]}");
        // legend() sorts its result, so this checks which rows are present, not their order.
        assertEquals(Arrays.asList("CafeWifi", "HomeNet"), legend());
    }

    @Test
    public void hiddenSsidLosesItsLineAndStaysHiddenWhenTheTabIsRecreated() {
        scan(-50, -70);
        startMonitoringAndOpenTab();
        awaitLines("{CafeWifi=[-70], HomeNet=[-50]}");

        // Tapping a legend row's container hides that SSID's line and unchecks its box.
        legendRow("CafeWifi").findViewById(R.id.container).performClick();
        awaitLines("{HomeNet=[-50]}");
        assertFalse(((CheckBox) legendRow("CafeWifi").findViewById(R.id.checkBox)).isChecked());

        // Recreating the activity builds a new tab, which restores the hidden SSID: its line stays
        // out while its legend row remains, unchecked.
        activity.recreate();
        openTab();
        awaitLines("{HomeNet=[-50]}");
        assertEquals(Arrays.asList("CafeWifi", "HomeNet"), legend());
        assertFalse(((CheckBox) legendRow("CafeWifi").findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void recordsOlderThanTheChartWindowAreLeftOut() {
        // The default window is 60 s; records are written through the service's DAOs.
        long now = System.currentTimeMillis();
        // Writes straight to the database before the service or tab start: getOrInsertId gives
        // each access point's row id, and toContentValues(time, id, level) builds one record.
        DatabaseHolder database = MonitoringApplication.getDatabaseHolder();
        long home = database.accessPointDao.getOrInsertId("AA:BB:CC:00:00:01", "HomeNet", 0, 2412, "[WPA2-PSK-CCMP]");
        long old = database.accessPointDao.getOrInsertId("AA:BB:CC:00:00:09", "OldNet", 0, 2437, "[WPA2-PSK-CCMP]");
        List<ContentValues> records = new ArrayList<>();
        // HomeNet has one record 90 s old and one 10 s old, while OldNet has only a 90 s one; with
        // a 60 s window only HomeNet's -50 is drawn, and OldNet gets no legend row.
        records.add(ScanDao.toContentValues(now - 90_000, home, -80));
        records.add(ScanDao.toContentValues(now - 90_000, old, -60));
        records.add(ScanDao.toContentValues(now - 10_000, home, -50));
        database.scanRecordDao.insertAll(records);

        startMonitoringAndOpenTab();
        awaitLines("{HomeNet=[-50]}");
        assertEquals(Collections.singletonList("HomeNet"), legend());
    }

    @Test
    public void ssidFilterFromTheSettingsDialogIsSavedAndApplied() {
        scan(-50, -70);
        startMonitoringAndOpenTab();
        awaitLines("{CafeWifi=[-70], HomeNet=[-50]}");

        // The 500 ms guard is keyed by the last id clicked; another id lets this test's click through.
        ClickFilter.isRepeatedClick(0);
        // The menu button opens this tab's settings dialog; typing "home" and dismissing leaves
        // only HomeNet, so the filter matches without regard to case.
        activity.get().findViewById(R.id.menuFab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.get().getSupportFragmentManager().findFragmentByTag("RssiChartSettingsDialog");
        ((EditText) dialog.requireView().findViewById(R.id.ssidFilter)).setText("home");
        dialog.dismiss();

        awaitLines("{HomeNet=[-50]}");
        assertEquals(Collections.singletonList("HomeNet"), legend());
        // The value is stored under the same AppPreferences getter that the network list tab's
        // SSID filter uses.
        assertEquals("home", MonitoringApplication.getAppPreferences().getSsidFilter());
    }

    @Test
    public void messagesReplaceTheChartWhileWifiOrMonitoringIsOff() {
        startMonitoringAndOpenTab();
        View content = tab().requireView().findViewById(R.id.content);
        View message = tab().requireView().findViewById(R.id.messageLayout);
        assertEquals(View.VISIBLE, content.getVisibility());

        // The shadow's Wi-Fi state changes first, then the state-change broadcast tells the app,
        // and idling delivers it.
        wifiManager.setWifiEnabled(false);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(app.getString(R.string.wifi_state_disabled), ((TextView) message.findViewById(R.id.text)).getText().toString());

        // Wi-Fi is back on before the service is destroyed, so the second message is the service
        // one, and the content stays hidden.
        wifiManager.setWifiEnabled(true);
        service.destroy();
        service = null;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(app.getString(R.string.message_service_off), ((TextView) message.findViewById(R.id.text)).getText().toString());
    }

    /**
     * The next scan the system hands over: HomeNet on channel 1 and CafeWifi on channel 6.
     */
    private void scan(int homeLevel, int cafeLevel) {
        // HomeNet at 2412 MHz and CafeWifi at 2437 MHz, both WPA2-PSK; the levels passed in become
        // the chart's next points.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                scanResult("HomeNet", "aa:bb:cc:00:00:01", 2412, homeLevel),
                scanResult("CafeWifi", "aa:bb:cc:00:00:02", 2437, cafeLevel)));
        // The broadcast tells the app that new results are ready, and idle() delivers it on the
        // main looper.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ScanResult scanResult(String ssid, String bssid, int frequency, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.frequency = frequency;
        result.level = level;
        result.capabilities = "[WPA2-PSK-CCMP][ESS]";
        return result;
    }

    /**
     * Here the service is created before the activity, with create() only and no start command,
     * unlike the network list test, where the activity starts it.
     */
    private void startMonitoringAndOpenTab() {
        service = Robolectric.buildService(MonitoringService.class).create();
        activity = Robolectric.buildActivity(MonitoringActivity.class).setup();
        openTab();
    }

    private void openTab() {
        ViewPager2 pager = activity.get().findViewById(R.id.viewPager);
        // Passing false skips the smooth scroll; ViewPager2 tags the page's fragment "f3", and
        // assertNotNull fails early if that fragment was not created.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(tab());
    }

    private Fragment tab() {
        return activity.get().getSupportFragmentManager().findFragmentByTag("f3");
    }

    /**
     * Lets the clock run (bounded) until the chart's lines read as expected: per SSID its levels in
     * time order, repeats of a level shown once.
     */
    private void awaitLines(String expected) {
        String lines = null;
        // Stops at a match or after ten seconds of wall-clock time; the last reading is then
        // asserted, so a timeout fails with that reading in the message.
        for (long deadline = System.currentTimeMillis() + 10_000; !expected.equals(lines) && System.currentTimeMillis() < deadline; ) {
            // Each pass moves the looper clock 200 ms for the tab's posted refreshes and sleeps 50
            // ms of real time so the recorder thread can work.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            lines = lines();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals(expected, lines);
    }

    private String lines() {
        LineData data = ((LineChart) tab().requireView().findViewById(R.id.chart)).getData();
        // Until the chart gets data the text is "no data", which never equals an expected map.
        if (data == null) {
            return "no data";
        }
        // A TreeMap orders SSIDs by label, so the rendered text does not depend on the order of
        // the chart's datasets.
        Map<String, List<Integer>> lines = new TreeMap<>();
        for (ILineDataSet set : data.getDataSets()) {
            List<Integer> levels = new ArrayList<>();
            for (int i = 0; i < set.getEntryCount(); i++) {
                // An entry earlier in time than the one before it ends the reading with a message
                // instead of a map.
                if (i > 0 && set.getEntryForIndex(i).getX() < set.getEntryForIndex(i - 1).getX()) {
                    return set.getLabel() + " out of time order";
                }
                int level = (int) set.getEntryForIndex(i).getY();
                // The Integer from the list is unboxed before the != comparison, so values are
                // compared; consecutive equal levels collapse, so -70, -70, -65 gives [-70, -65].
                if (levels.isEmpty() || levels.get(levels.size() - 1) != level) {
                    levels.add(level);
                }
            }
            lines.put(set.getLabel(), levels);
        }
        return lines.toString();
    }

    /**
     * The SSIDs of the legend rows, sorted.
     */
    private List<String> legend() {
        RecyclerView list = tab().requireView().findViewById(R.id.networkList);
        List<String> ssids = new ArrayList<>();
        // Reads only the rows the RecyclerView currently has attached as children.
        for (int i = 0; i < list.getChildCount(); i++) {
            ssids.add(((TextView) list.getChildAt(i).findViewById(R.id.labelView)).getText().toString());
        }
        Collections.sort(ssids);
        return ssids;
    }

    private View legendRow(String ssid) {
        RecyclerView list = tab().requireView().findViewById(R.id.networkList);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (ssid.equals(((TextView) row.findViewById(R.id.labelView)).getText().toString())) {
                return row;
            }
        }
        // Fails with the SSIDs the legend does show.
        throw new AssertionError("no legend row for " + ssid + " in " + legend());
    }
}
