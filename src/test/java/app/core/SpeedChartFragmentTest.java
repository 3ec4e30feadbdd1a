/*
 * Checks the speed tab, whose receive and transfer cards chart per-second rates taken from the
 * shadowed TrafficStats byte counters. Each test opens tab 4 of MonitoringActivity and calls tick
 * to raise both counters and advance the main looper by one second. It then reads the bars, the
 * maximum and average texts and the visibility of the no-data line and the message container. The
 * tests also cover the chart-size preference, a pause and resume of the activity,
 * MonitoringService being created and destroyed, and Wi-Fi being switched off. The counters live
 * in fields that setUp and tick push into the shadow, so a test must call tick only after
 * openSpeedTab has taken the first reading.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.service.MonitoringService;
import com.beltarex.wifilib.ui.activities.MonitoringActivity;
import com.beltarex.wifimonitoringpro.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.concurrent.TimeUnit;

/**
 * Tab 4 in MonitoringActivity's pager: the device's byte counters (TrafficStats) grow by known
 * amounts each second and the receive and transfer cards show the rates.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedChartFragmentTest {

    /**
     * The Robolectric application; setUp grants its location permission and the last test reads
     * the Wi-Fi system service from it.
     */
    private final MonitoringApplication app = (MonitoringApplication) RuntimeEnvironment.getApplication();
    /**
     * Set by openSpeedTab; the pause test drives its lifecycle directly.
     */
    private ActivityController<MonitoringActivity> activity;
    /**
     * Running totals behind the shadow counters; they start above zero so that a rate comes only
     * from growth between two readings, never from the totals themselves.
     */
    private int rxBytes = 1_000_000;
    private int txBytes = 2_000_000;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Seeds the counters before any test opens the tab, so the first reading on resume sees
        // these totals.
        ShadowTrafficStats.setTotalRxBytes(rxBytes);
        ShadowTrafficStats.setTotalTxBytes(txBytes);
    }

    @Test
    public void growingCountersGiveTheirRatesInTheirCardsWithMaximumAndAverage() {
        Robolectric.buildService(MonitoringService.class).create();
        View tab = openSpeedTab();

        // Each tick is one second of growth, so its bytes count directly as a per-second rate.
        tick(1000, 250);
        tick(3000, 500);

        View receive = tab.findViewById(R.id.receiveChart);
        assertEquals("Receive rate", text(receive, R.id.header));
        assertBars(receive, 8000, 24000);
        assertEquals("24 kbit/s", text(receive, R.id.maxSpeedValue));
        assertEquals("16 kbit/s", text(receive, R.id.avgSpeedValue));
        assertEquals(View.GONE, receive.findViewById(R.id.noDataExchangeMessage).getVisibility());

        View transfer = tab.findViewById(R.id.transferChart);
        assertEquals("Transfer rate", text(transfer, R.id.header));
        // Transfer grows 250 then 500 bytes, which is 2000 and 4000 bit/s; the expected texts for
        // these smaller values keep one decimal ("4.0", "3.0"), while 24 and 16 have none.
        assertBars(transfer, 2000, 4000);
        assertEquals("4.0 kbit/s", text(transfer, R.id.maxSpeedValue));
        assertEquals("3.0 kbit/s", text(transfer, R.id.avgSpeedValue));
    }

    @Test
    public void quietLinkShowsTheNoDataLine() {
        Robolectric.buildService(MonitoringService.class).create();
        View tab = openSpeedTab();

        tick(0, 0);
        tick(0, 0);

        for (int card : new int[]{R.id.receiveChart, R.id.transferChart}) {
            View chart = tab.findViewById(card);
            assertBars(chart, 0, 0);
            assertEquals(View.VISIBLE, chart.findViewById(R.id.noDataExchangeMessage).getVisibility());
            assertEquals(View.GONE, chart.findViewById(R.id.maxSpeedContainer).getVisibility());
            assertEquals(View.GONE, chart.findViewById(R.id.avgSpeedContainer).getVisibility());
        }
    }

    @Test
    public void ratesOlderThanTheChartSizeLeaveTheHistory() {
        // commit() writes synchronously, so the value is in place before the service and activity
        // read it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_chart_size", "3").commit();
        Robolectric.buildService(MonitoringService.class).create();
        View receive = openSpeedTab().findViewById(R.id.receiveChart);

        tick(1000, 0);
        for (int i = 0; i < 4; i++) {
            tick(0, 0);
        }

        assertBars(receive, 0, 0, 0, 0);
        assertEquals(View.VISIBLE, receive.findViewById(R.id.noDataExchangeMessage).getVisibility());
    }

    @Test
    public void leavingTheScreenClearsTheChartsAndBytesMovedMeanwhileAreNoRate() {
        Robolectric.buildService(MonitoringService.class).create();
        View receive = openSpeedTab().findViewById(R.id.receiveChart);
        tick(1000, 0);

        activity.pause();
        assertNull(((BarChart) receive.findViewById(R.id.chart)).getData());
        tick(500_000, 0);
        tick(500_000, 0);
        activity.resume();
        // Runs the resume work on the main looper so the new first reading is taken before the
        // counters grow again.
        idle();
        tick(2000, 0);

        assertBars(receive, 16000);
    }

    @Test
    public void monitoringOffShowsItsMessageAndTheChartsFollowTheService() {
        View tab = openSpeedTab();
        View widgets = tab.findViewById(R.id.widgetsContainer);
        View receive = tab.findViewById(R.id.receiveChart);

        assertMessage(tab, "Monitoring is off. Turn it on to see the data.");
        assertEquals(View.GONE, widgets.getVisibility());

        ServiceController<MonitoringService> service = Robolectric.buildService(MonitoringService.class).create();
        // The service's creation reaches the tab through the main looper, so it must idle before
        // the container states are checked.
        idle();
        assertEquals(View.GONE, tab.findViewById(R.id.messageContainer).getVisibility());
        assertEquals(View.VISIBLE, widgets.getVisibility());
        tick(1000, 0);
        assertBars(receive, 8000);

        service.destroy();
        assertMessage(tab, "Monitoring is off. Turn it on to see the data.");
        assertEquals(View.GONE, widgets.getVisibility());
        tick(1000, 0);
        assertBars(receive, 8000);
    }

    @Test
    public void wifiOffShowsItsMessage() {
        Robolectric.buildService(MonitoringService.class).create();
        View tab = openSpeedTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.widgetsContainer).getVisibility());

        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        // The broadcast delivers the state change to the app's receivers; idle() then lets them
        // update the tab.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        idle();

        assertMessage(tab, "Wi-Fi is off");
        assertEquals(View.GONE, tab.findViewById(R.id.widgetsContainer).getVisibility());
        // No turn-on button from Android Q on, where apps cannot switch Wi-Fi.
        assertEquals(View.GONE, tab.findViewById(R.id.buttonContainer).getVisibility());
    }

    /**
     * Shows tab 4 as a user would, by moving the pager to it; its resume takes the counters' first
     * reading.
     */
    private View openSpeedTab() {
        // setup() takes the activity through create, start and resume, so the pager exists before
        // the tab is chosen.
        activity = Robolectric.buildActivity(MonitoringActivity.class).setup();
        ViewPager2 pager = activity.get().findViewById(R.id.viewPager);
        // Moves to tab 4 at once, without smooth scrolling, so a single idle() settles the page.
        pager.setCurrentItem(4, false);
        idle();
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" followed by its item id,
        // so "f4" is the fragment for position 4.
        Fragment fragment = activity.get().getSupportFragmentManager().findFragmentByTag("f4");
        assertTrue(fragment instanceof SpeedChartFragment);
        assertTrue(fragment.isResumed());
        return fragment.requireView();
    }

    /**
     * The counters grow by these many bytes over the next second.
     */
    private void tick(int rxGrowth, int txGrowth) {
        // Adds the growth to the totals, then pushes them to the shadow, so each call raises the
        // counters above the previous call.
        rxBytes += rxGrowth;
        txBytes += txGrowth;
        ShadowTrafficStats.setTotalRxBytes(rxBytes);
        ShadowTrafficStats.setTotalTxBytes(txBytes);
        // Advances the main looper clock by one second and runs every task falling due in it, so a
        // once-a-second sampler reads the counters just set.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static void assertBars(View card, float... rates) {
        // The first data set of the card's chart; getData() is null after a pause, so this is only
        // called while the chart holds data.
        BarDataSet bars = ((BarChart) card.findViewById(R.id.chart)).getData().getDataSetByIndex(0);
        assertEquals(rates.length, bars.getEntryCount());
        for (int i = 0; i < rates.length; i++) {
            // A delta of 0 demands exact floats, which holds for whole-number rates such as 8000.
            assertEquals(rates[i], bars.getEntryForIndex(i).getY(), 0f);
        }
    }

    private static void assertMessage(View tab, String message) {
        View container = tab.findViewById(R.id.messageContainer);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(message, ((TextView) container.findViewById(R.id.text)).getText().toString());
    }
}
