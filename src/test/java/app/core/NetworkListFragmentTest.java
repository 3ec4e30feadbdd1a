/*
 * Drives the network list tab the way the app hosts it, with Robolectric shadows supplying Wi-Fi
 * state, location, permissions and scan results. Each test stages scan results. openTab then
 * starts MonitoringActivity, takes the service intent the application asked to start, runs it
 * through a ServiceController and pages the ViewPager2 to item 1. Rows are read back through
 * rows(), which idles the main looper first so list updates the fragment posted are bound. Taps go
 * through views and settings through the dialog's own widgets, so AppPreferences and the list
 * change together; tearDown destroys the service before the activity.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.service.MonitoringService;
import com.beltarex.wifilib.ui.activities.MonitoringActivity;
import com.beltarex.wifimonitoringpro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tab 1 hosted as the program hosts it: MonitoringActivity's pager on page 1, monitoring started
 * through the application and the service it starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class NetworkListFragmentTest {
    private MonitoringApplication app;
    private WifiManager wifiManager;
    /**
     * Set by openTab; a test that destroys the service itself nulls it so tearDown does not
     * destroy it a second time.
     */
    private ActivityController<MonitoringActivity> activity;
    private ServiceController<MonitoringService> service;

    // Two SSIDs with several access points; in each group the first one scanned is not the strongest.
    private static final List<ScanResult> TWO_GROUPS = Arrays.asList(
            scan("Zeta", "00:11:22:00:00:01", -80, 2412, "[WPA2-PSK-CCMP][ESS]"),
            scan("Beta", "00:11:22:00:00:11", -60, 5180, "[WPA2-PSK-CCMP][ESS]"),
            scan("Zeta", "00:11:22:00:00:02", -40, 2437, "[WPA2-PSK-CCMP][ESS]"),
            scan("Beta", "00:11:22:00:00:12", -50, 5200, "[WPA2-PSK-CCMP][ESS]"),
            scan("Beta", "00:11:22:00:00:13", -70, 5240, "[WPA2-PSK-CCMP][ESS]"));

    /**
     * Builds a result by assigning ScanResult's public fields; anything not set here, such as the
     * timestamp, keeps its default value.
     */
    private static ScanResult scan(String ssid, String bssid, int level, int frequency, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.level = level;
        result.frequency = frequency;
        result.capabilities = capabilities;
        return result;
    }

    /**
     * Copies TWO_GROUPS into a growable list first: Arrays.asList is fixed-size, so adding to it
     * directly would throw, and the copy leaves the shared constant untouched for other tests.
     */
    private static List<ScanResult> withSingles(ScanResult... singles) {
        List<ScanResult> results = new ArrayList<>(TWO_GROUPS);
        results.addAll(Arrays.asList(singles));
        return results;
    }

    /**
     * A WEP access point at 2462 MHz with a lower-case BSSID; the info dialog test expects that
     * BSSID shown in upper case and a vendor looked up from its prefix.
     */
    private static final ScanResult OLD = scan("Old", "00:00:0c:aa:bb:cc", -65, 2462, "[WEP][ESS]");
    /**
     * Capabilities holding only [ESS], with no security scheme, make this the open network; 5745
     * MHz puts it in the 5 GHz band.
     */
    private static final ScanResult CAFE = scan("Cafe", "00:11:22:00:00:21", -55, 5745, "[ESS]");

    /**
     * Every test starts with fine location granted, Wi-Fi on and the GPS provider on; the
     * Wi-Fi-off test turns Wi-Fi off again before opening the tab.
     */
    @Before
    public void setUp() {
        app = (MonitoringApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        wifiManager = app.getSystemService(WifiManager.class);
        wifiManager.setWifiEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // ClickFilter keeps the last click's time across tests, while the clock starts anew
        ClickFilter.isRepeatedClick(0);
    }

    /**
     * Service first, then the activity through pause, stop and destroy; the final idle runs what
     * these posted so it does not spill into the next test.
     */
    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        if (activity != null) {
            activity.pause().stop().destroy();
        }
        idle();
    }

    /**
     * Advances the main looper's clock by 100 ms and runs every task due in that span, so short
     * delayed posts also run, unlike a plain idle().
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the app and its tab 1; the activity's start asks the application to start monitoring. */
    private NetworkListFragment openTab(List<ScanResult> scan) {
        // Results are staged before setup(), since starting the activity is what starts
        // monitoring.
        shadowOf(wifiManager).setScanResults(scan);
        activity = Robolectric.buildActivity(MonitoringActivity.class).setup();
        // Robolectric records startService calls without running the service, so the test takes
        // the recorded intent and drives the service's create and onStartCommand itself, with
        // flags 0 and startId 1.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("monitoring service started", started);
        service = Robolectric.buildService(MonitoringService.class, started).create().startCommand(0, 1);
        ViewPager2 pager = activity.get().findViewById(R.id.viewPager);
        // Passing false jumps straight to the page without a smooth-scroll animation.
        pager.setCurrentItem(1, false);
        idle();
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which by
        // default is the position, so page 1 is "f1".
        return (NetworkListFragment) activity.get().getSupportFragmentManager().findFragmentByTag("f1");
    }

    private static RecyclerView list(NetworkListFragment fragment) {
        return fragment.requireView().findViewById(R.id.networksList);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out; the tall
     * h1400dp screen qualifier keeps every row of these small lists on screen.
     */
    private static View row(NetworkListFragment fragment, int position) {
        return list(fragment).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each row as shown: its SSID, or "  " and the BSSID for an access point under its group. */
    private static List<String> rows(NetworkListFragment fragment) {
        // Idles first so adapter changes posted after a click or a scan are bound before the rows
        // are read.
        idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list(fragment).getAdapter().getItemCount(); i++) {
            View row = row(fragment, i);
            TextView ssid = row.findViewById(R.id.ssid);
            TextView childTitle = row.findViewById(R.id.childTitle);
            // A group or single network row shows its SSID; an access point row hides the SSID
            // view and shows its BSSID in childTitle, marked here by the two-space prefix.
            rows.add(ssid.getVisibility() == View.VISIBLE ? ssid.getText().toString() : "  " + childTitle.getText());
        }
        return rows;
    }

    @Test
    public void scanShowsTwoGroupsByStrengthAndATappedGroupExpandsToItsAccessPoints() {
        // The phone is connected to Zeta's weaker access point, :01 at -80 dBm; WifiInfo reports
        // the SSID in double quotes, as the platform does.
        WifiInfo connection = ShadowWifiInfo.newInstance();
        shadowOf(connection).setSSID("\"Zeta\"");
        shadowOf(connection).setBSSID("00:11:22:00:00:01");
        shadowOf(wifiManager).setConnectionInfo(connection);
        NetworkListFragment fragment = openTab(TWO_GROUPS);

        assertEquals(ServiceState.ON, app.getState());
        // Groups are ordered by their strongest member: Zeta's best is -40 and Beta's -50, so Zeta
        // comes first even though Beta has three access points.
        assertEquals(Arrays.asList("Zeta", "Beta"), rows(fragment));
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.progressBar).getVisibility());
        // The collapsed Zeta row shows its count of two access points and the level of its
        // strongest one.
        TextView count = row(fragment, 0).findViewById(R.id.childrenCountShort);
        assertEquals("2", count.getText().toString());
        TextView level = row(fragment, 0).findViewById(R.id.rssiBar);
        assertEquals("-40 dBm", level.getText().toString());

        row(fragment, 0).performClick();
        // Expanding lists Zeta's access points strongest first, :02 at -40 before :01 at -80,
        // while Beta stays collapsed.
        assertEquals(Arrays.asList("Zeta", "  00:11:22:00:00:02", "  00:11:22:00:00:01", "Beta"), rows(fragment));
        int connected = ContextCompat.getColor(app, R.color.network_connected_background);
        // Only the connected access point, matched by BSSID, gets the connected colour; the other
        // child's background is a ColorDrawable of colour 0, fully transparent.
        assertEquals(connected, ((ColorDrawable) row(fragment, 2).getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) row(fragment, 1).getBackground()).getColor());

        // A second tap on the same group row collapses it again.
        row(fragment, 0).performClick();
        assertEquals(Arrays.asList("Zeta", "Beta"), rows(fragment));
    }

    @Test
    public void settingsDialogSavesEachFilterAndTheListDropsTheOtherRows() {
        // With both singles added, the order by strongest level is Zeta -40, Beta -50, Cafe -55,
        // Old -65.
        NetworkListFragment fragment = openTab(withSingles(OLD, CAFE));
        assertEquals(Arrays.asList("Zeta", "Beta", "Cafe", "Old"), rows(fragment));

        // The floating menu button on the activity opens the tab's settings dialog, which is then
        // found by its tag.
        activity.get().findViewById(R.id.menuFab).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) activity.get().getSupportFragmentManager()
                .findFragmentByTag("NetworkListSettingsDialog");
        View settings = dialog.requireView();
        Spinner band = settings.findViewById(R.id.bandSpinner);
        Spinner technology = settings.findViewById(R.id.technologySpinner);
        AppPreferences preferences = MonitoringApplication.getAppPreferences();

        // Each spinner change is saved and applied at once, without closing the dialog; band item
        // 2 keeps only the 5 GHz networks, Beta (5180 to 5240 MHz) and Cafe (5745 MHz).
        band.setSelection(2);
        idle();
        assertEquals(AppPreferences.BandFilter.ONLY_5GHZ, preferences.getBandFilter());
        assertEquals(Arrays.asList("Beta", "Cafe"), rows(fragment));

        // Band item 1 keeps the 2.4 GHz ones: Zeta (2412 and 2437 MHz) and Old (2462 MHz).
        band.setSelection(1);
        idle();
        assertEquals(Arrays.asList("Zeta", "Old"), rows(fragment));

        // The band goes back to item 0 before the technology filter is set, so only technology
        // narrows the list; item 3 leaves the WEP network alone.
        band.setSelection(0);
        technology.setSelection(3);
        idle();
        assertEquals(AppPreferences.TechnologyFilter.WEP, preferences.getTechnologyFilter());
        assertEquals(Arrays.asList("Old"), rows(fragment));

        // Technology item 1 keeps the two WPA2-PSK groups and drops both the WEP network and the
        // open one.
        technology.setSelection(1);
        idle();
        assertEquals(Arrays.asList("Zeta", "Beta"), rows(fragment));

        // The upper-case text "CAF" still matches "Cafe", so the SSID filter ignores case.
        technology.setSelection(0);
        ((TextView) settings.findViewById(R.id.ssidFilterInput)).setText("CAF");
        idle();
        assertEquals("CAF", preferences.getSsidFilter());
        assertEquals(Arrays.asList("Cafe"), rows(fragment));

        ((TextView) settings.findViewById(R.id.ssidFilterInput)).setText("");
        ((Spinner) settings.findViewById(R.id.sortSpinner)).setSelection(1);
        // Clearing the SSID filter restores all four rows, and sort item 1 orders them by name.
        idle();
        assertEquals(AppPreferences.SortType.BY_ALPHABET, preferences.getSortType());
        assertEquals(Arrays.asList("Beta", "Cafe", "Old", "Zeta"), rows(fragment));

        ((Spinner) settings.findViewById(R.id.sortSpinner)).setSelection(2);
        idle();
        // With this data, sort item 2 gives rising frequency order: Zeta 2412, Old 2462, Beta
        // 5180, Cafe 5745 MHz.
        assertEquals(Arrays.asList("Zeta", "Old", "Beta", "Cafe"), rows(fragment));

        // Row 1 is now Old, whose 2462 MHz is channel 11 in the 2.4 GHz band.
        TextView channel = row(fragment, 1).findViewById(R.id.channel);
        assertEquals("CH: 11", channel.getText().toString());
        assertEquals(View.VISIBLE, row(fragment, 1).findViewById(R.id.details).getVisibility());
        // Switching off detailed info saves the preference and hides each row's details block.
        settings.findViewById(R.id.scanSwitch).performClick();
        idle();
        assertFalse(preferences.isDetailedNetworksInfo());
        assertEquals(View.GONE, row(fragment, 1).findViewById(R.id.details).getVisibility());
    }

    @Test
    public void openIconShowsForAnOpenNetworkAndNotForAWpa3OnlyOne() {
        // Cafe's capabilities carry no security scheme, while Home3 advertises only RSN-SAE, a
        // WPA3 network with no PSK; the icon must show for the first one only.
        NetworkListFragment fragment = openTab(withSingles(CAFE,
                scan("Home3", "00:11:22:00:00:31", -45, 5500, "[RSN-SAE-CCMP][ESS]")));
        // Rows are looked up by SSID because their order depends on the levels.
        List<String> rows = rows(fragment);
        assertEquals(View.VISIBLE, row(fragment, rows.indexOf("Cafe")).findViewById(R.id.openIcon).getVisibility());
        assertEquals(View.GONE, row(fragment, rows.indexOf("Home3")).findViewById(R.id.openIcon).getVisibility());
    }

    @Test
    public void wifiOffShowsTheMessageInsteadOfTheList() {
        // Wi-Fi is off before the activity starts, so monitoring begins in that state.
        wifiManager.setWifiEnabled(false);
        NetworkListFragment fragment = openTab(TWO_GROUPS);

        View message = fragment.requireView().findViewById(R.id.errorState);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(app.getString(R.string.wifi_state_disabled),
                ((TextView) message.findViewById(R.id.text)).getText().toString());
        // No rows are bound while the message shows.
        assertEquals(0, list(fragment).getAdapter().getItemCount());
    }

    @Test
    public void monitoringStoppedShowsTheMessageInsteadOfTheList() {
        NetworkListFragment fragment = openTab(TWO_GROUPS);
        // At first only the two collapsed groups are rows.
        assertEquals(2, list(fragment).getAdapter().getItemCount());

        // Destroying the service stops monitoring; service is nulled so tearDown skips it.
        service.destroy();
        service = null;
        idle();

        View message = fragment.requireView().findViewById(R.id.errorState);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(app.getString(R.string.message_service_off),
                ((TextView) message.findViewById(R.id.text)).getText().toString());
        // The panel covers the rows of the list it replaces.
        assertEquals(255, ((ColorDrawable) message.getBackground()).getAlpha());
    }

    @Test
    public void infoButtonOpensTheTappedNetworksInfoWhichFollowsLaterScans() throws InterruptedException {
        // The vendor table is loaded from the asset in the background at the application's start.
        for (int i = 0; i < 100 && MonitoringApplication.getAppPreferences().getManufacturersUpdateTime() == 0; i++) {
            // Waits up to 100 times 100 ms, ten seconds in all, for a nonzero update time, the
            // sign that the vendor table is loaded; the manufacturer assertion below depends on
            // it.
            Thread.sleep(100);
        }
        NetworkListFragment fragment = openTab(withSingles(OLD, CAFE));
        // Taps the info button of the Old row, found by its SSID.
        row(fragment, rows(fragment).indexOf("Old")).findViewById(R.id.infoButton).performClick();
        idle();
        FragmentManager fm = activity.get().getSupportFragmentManager();
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag("NetworkInfoDialog");
        View info = dialog.requireView();
        assertEquals("Old", text(info, R.id.ssidValue));
        // The BSSID is shown upper-cased, the manufacturer is the vendor table's name for its
        // prefix, and 2462 MHz maps to channel 11.
        assertEquals("00:00:0C:AA:BB:CC", text(info, R.id.bssidValue));
        assertEquals("Cisco Systems, Inc", text(info, R.id.manufacturerValue));
        assertEquals("11", text(info, R.id.channelValue));
        assertEquals("2462 MHz", text(info, R.id.frequencyValue));
        assertEquals("WEP", text(info, R.id.technologyValue));
        assertEquals("-65 dBm", text(info, R.id.rssiValue));

        // A rescan of the same BSSID at -45 dBm: the open dialog follows this access point and
        // shows the new level at full opacity.
        ScanResult closer = scan("Old", "00:00:0c:aa:bb:cc", -45, 2462, "[WEP][ESS]");
        shadowOf(wifiManager).setScanResults(withSingles(closer, CAFE));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
        assertEquals("-45 dBm", text(info, R.id.rssiValue));
        assertEquals(1.0f, info.findViewById(R.id.widgetsContainer).getAlpha(), 0f);
        // The list re-sorts too: Old at -45 now sits between Zeta at -40 and Beta at -50.
        assertEquals(Arrays.asList("Zeta", "Old", "Beta", "Cafe"), rows(fragment));
        assertEquals("-45 dBm", text(row(fragment, 1), R.id.rssiBar));

        // A scan without Old leaves the dialog on its last level, -45, and dims its widgets to 0.4
        // alpha.
        shadowOf(wifiManager).setScanResults(withSingles(CAFE));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
        assertEquals("-45 dBm", text(info, R.id.rssiValue));
        assertEquals(0.4f, info.findViewById(R.id.widgetsContainer).getAlpha(), 0f);
    }

    /**
     * Reads the text of a TextView under root; used both on the dialog and on list rows.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
