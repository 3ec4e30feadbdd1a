package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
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
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Tab 2 in the main screen's pager, with the monitoring service running and a scan of three
 * networks: HomeNet (connected) on channel 1, CafeWifi on channel 6 (both 20 MHz) and HomeNet5 on
 * channel 36 at 80 MHz (channels 36 to 48).
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelChartFragmentTest {

    private MonitoringApplication app;
    private WifiManager wifiManager;
    private ServiceController<MonitoringService> service;
    private ActivityController<MonitoringActivity> activity;
    private Fragment fragment;

    @Before
    public void setUp() {
        app = (MonitoringApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        wifiManager = app.getSystemService(WifiManager.class);
        wifiManager.setWifiEnabled(true);
        shadowOf(wifiManager).setIs5GHzBandSupported(true);
        // A width of 0 is the 20 MHz constant, and a 20 MHz result needs no centre frequency.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                scanResult("HomeNet", "aa:bb:cc:00:00:01", 2412, 0, 0),
                scanResult("CafeWifi", "aa:bb:cc:00:00:02", 2437, 0, 0),
                scanResult("HomeNet5", "aa:bb:cc:00:00:03", 5180, ScanResult.CHANNEL_WIDTH_80MHZ, 5210)));
        WifiInfo connection = ShadowWifiInfo.newInstance();
        // WifiInfo reports the SSID in quotes, so the connected network is given that form.
        shadowOf(connection).setSSID("\"HomeNet\"");
        shadowOf(connection).setBSSID("aa:bb:cc:00:00:01");
        shadowOf(wifiManager).setConnectionInfo(connection);

        // The service is created before the activity, so the fragment starts with monitoring on.
        service = Robolectric.buildService(MonitoringService.class).create();
        activity = Robolectric.buildActivity(MonitoringActivity.class).setup();
        ViewPager2 pager = activity.get().findViewById(R.id.viewPager);
        // ViewPager2 tags each page's fragment "f" followed by its item id, so page 2 is found as
        // "f2".
        pager.setCurrentItem(2, false);
        // Lets the page change and the fragment attach before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = activity.get().getSupportFragmentManager().findFragmentByTag("f2");
        assertNotNull(fragment);
    }

    @After
    public void tearDown() {
        activity.pause().stop().destroy();
        // This is null when the test has already destroyed the service.
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void scanGivesEachNetworkABoxOverItsChannelsInItsBandChart() {
        // Each box spans the channel width around its centre. 2412 ± 10 gives 2402 to 2422, and
        // 2437 ± 10 gives 2427 to 2447.
        LineData band2Ghz = awaitDataSets(R.id.band2Ghz, 2);
        assertDataSet(band2Ghz.getDataSetByIndex(0), "HomeNet", 2402, 2422);
        assertDataSet(band2Ghz.getDataSetByIndex(1), "CafeWifi", 2427, 2447);
        LineData band5Ghz = awaitDataSets(R.id.band5Ghz, 1);
        // 80 MHz around 5210 gives 5170 to 5250, which covers channels 36 to 48.
        assertDataSet(band5Ghz.getDataSetByIndex(0), "HomeNet5", 5170, 5250);

        // The connected network's line is the thick one.
        assertEquals(3f, band2Ghz.getDataSetByIndex(0).getLineWidth(), 0);
        // The networks not connected use width 1.
        assertEquals(1f, band2Ghz.getDataSetByIndex(1).getLineWidth(), 0);
        assertEquals(1f, band5Ghz.getDataSetByIndex(0).getLineWidth(), 0);
    }

    @Test
    public void bandAndSsidFiltersFromTheSettingsDialogDropTheirSets() {
        awaitDataSets(R.id.band2Ghz, 2);
        // The 500 ms guard is keyed by the last id clicked; another id lets this test's click through.
        ClickFilter.isRepeatedClick(0);
        activity.get().findViewById(R.id.menuFab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.get().getSupportFragmentManager().findFragmentByTag("ChannelChartSettingsDialog");
        assertNotNull(dialog);
        Spinner bands = dialog.requireView().findViewById(R.id.bandsSpinner);

        // Position 2 of the bands spinner is the 5 GHz only filter, which the asserts below
        // confirm.
        bands.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppPreferences.BandFilter.ONLY_5GHZ, MonitoringApplication.getAppPreferences().getBandFilter());
        // The hidden band's chart is GONE, not INVISIBLE.
        assertEquals(View.GONE, bandView(R.id.band2Ghz).getVisibility());
        assertEquals(View.VISIBLE, bandView(R.id.band5Ghz).getVisibility());
        assertEquals("HomeNet5", awaitDataSets(R.id.band5Ghz, 1).getDataSetByIndex(0).getLabel());

        // Position 0 shows both bands again.
        bands.setSelection(0);
        ((EditText) dialog.requireView().findViewById(R.id.ssidFilter)).setText("cafe");
        // Closing the dialog applies the SSID filter to both band charts.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bandView(R.id.band2Ghz).getVisibility());
        assertEquals("CafeWifi", awaitDataSets(R.id.band2Ghz, 1).getDataSetByIndex(0).getLabel());
        // The filtered 5 GHz chart keeps its data object, now holding no sets.
        assertEquals(0, chart(R.id.band5Ghz).getData().getDataSetCount());
    }

    @Test
    public void messagesReplaceTheChartsWhileWifiOrMonitoringIsOff() {
        View charts = fragment.requireView().findViewById(R.id.charts);
        View message = fragment.requireView().findViewById(R.id.message);
        assertEquals(View.VISIBLE, charts.getVisibility());
        assertEquals(View.GONE, message.getVisibility());

        wifiManager.setWifiEnabled(false);
        // The shadow does not broadcast the state change itself, so the test sends it.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, charts.getVisibility());
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(app.getString(R.string.wifi_state_disabled), ((TextView) message.findViewById(R.id.text)).getText().toString());

        wifiManager.setWifiEnabled(true);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, charts.getVisibility());

        // With the service gone, the message changes to the service-off text.
        service.destroy();
        // Set to null so tearDown does not destroy the service a second time.
        service = null;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, charts.getVisibility());
        assertEquals(app.getString(R.string.message_service_off), ((TextView) message.findViewById(R.id.text)).getText().toString());
    }

    private static ScanResult scanResult(String ssid, String bssid, int frequency, int channelWidth, int centerFreq0) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.frequency = frequency;
        // All three networks share the same level; the tests here check only boxes, labels and
        // line widths.
        result.level = -60;
        result.capabilities = "[WPA2-PSK-CCMP][ESS]";
        result.channelWidth = channelWidth;
        result.centerFreq0 = centerFreq0;
        return result;
    }

    private View bandView(int bandId) {
        return fragment.requireView().findViewById(bandId);
    }

    private LineChart chart(int bandId) {
        return bandView(bandId).findViewById(R.id.chart);
    }

    /**
     * Lets the clock run (bounded) until the chart worker's results give the band chart that many
     * sets; the worker's thread runs once a second of that clock.
     */
    private LineData awaitDataSets(int bandId, int count) {
        // The bound is 10 s of real time. Each round moves the main looper clock 200 ms, so about
        // five rounds pass per worker run. The 50 ms sleep lets the worker thread post its
        // results.
        for (long deadline = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < deadline; ) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            LineData data = chart(bandId).getData();
            if (data != null && data.getDataSetCount() == count) {
                return data;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        LineData data = chart(bandId).getData();
        // fail throws, so the null below is never returned.
        fail("expected " + count + " data sets, got " + (data == null ? "no data" : data.getDataSetCount()));
        return null;
    }

    private static void assertDataSet(ILineDataSet set, String ssid, float fromFrequency, float toFrequency) {
        assertEquals(ssid, set.getLabel());
        // The first entry is the lower edge of the box and the last entry is the upper edge; they
        // must match exactly.
        assertEquals(fromFrequency, set.getEntryForIndex(0).getX(), 0);
        assertEquals(toFrequency, set.getEntryForIndex(set.getEntryCount() - 1).getX(), 0);
    }
}
