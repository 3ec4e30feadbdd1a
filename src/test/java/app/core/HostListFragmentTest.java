package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.MonitoringActivity;
import com.beltarex.wifimonitoringpro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Tab 5 in MonitoringActivity's pager, opened by the scan shortcut. The DHCP info points the scan
 * at 127.0.0.0/29 (device 127.0.0.2, gateway 127.0.0.1), where every address answers; the
 * system's ARP table is replaced by {@link ShadowArpTable}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostListFragmentTest.ShadowArpTable.class)
public class HostListFragmentTest {

    /**
     * Stands in for /proc/net/arp; a test may hold the probes here until it opens the gate.
     */
    @Implements(HostScanner.class)
    public static class ShadowArpTable {
        /**
         * Concurrent, because the scan's probe threads read it while the test thread writes it.
         */
        static final Map<String, String> entries = new ConcurrentHashMap<>();
        /**
         * Counts the MAC lookups, one for each address that answered.
         */
        static final AtomicInteger lookups = new AtomicInteger();
        /**
         * Volatile, because tests replace it while probe threads read it. A count of 0 leaves the
         * gate open.
         */
        static volatile CountDownLatch gate = new CountDownLatch(0);

        @Implementation
        protected static String readMacAddress(String ipAddress) {
            lookups.incrementAndGet();
            try {
                // Waits at most 10 s; after that the lookup goes on even with the gate closed.
                gate.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and still returns the entry.
                Thread.currentThread().interrupt();
            }
            return entries.get(ipAddress);
        }
    }

    private Application app;
    private WifiManager wifiManager;
    private MonitoringActivity activity;
    private HostListFragment fragment;

    @Before
    public void setUp() {
        // The shadow's state is static, so it is reset before each test.
        ShadowArpTable.entries.clear();
        ShadowArpTable.lookups.set(0);
        ShadowArpTable.gate = new CountDownLatch(0);
        // ClickFilter keeps the last click's time across tests, while the clock starts anew
        ClickFilter.isRepeatedClick(0);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        setConnection(true, SupplicantState.COMPLETED);
        DhcpInfo dhcpInfo = new DhcpInfo();
        // first octet in the lowest byte
        dhcpInfo.ipAddress = 0x0200007F;
        dhcpInfo.gateway = 0x0100007F;
        dhcpInfo.netmask = 0xF8FFFFFF;
        shadowOf(wifiManager).setDhcpInfo(dhcpInfo);

        activity = Robolectric.buildActivity(MonitoringActivity.class,
                new Intent(app, MonitoringActivity.class).setAction("action_open_scanning_tab")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (HostListFragment) activity.getSupportFragmentManager().findFragmentByTag("f5");
    }

    @After
    public void tearDown() {
        // Opens the gate so that no probe thread stays blocked after the test.
        ShadowArpTable.gate.countDown();
    }

    @Test
    public void scanFindsTheSubnetsHostsMarksGatewayAndDeviceAndEnds() {
        ShadowArpTable.entries.put("127.0.0.3", "00:00:0c:12:34:56");
        // Waits until the manufacturers list has been loaded, so the vendor of a known MAC can be
        // shown.
        waitFor(() -> MonitoringApplication.getAppPreferences().getManufacturersUpdateTime() != 0);
        assertEquals(View.VISIBLE, view(R.id.emptyView).getVisibility());

        clickFab();
        // While a scan runs, the fab shows the cancel icon.
        assertEquals(R.drawable.ic_cancel, fabIcon());
        assertEquals(View.VISIBLE, view(R.id.progressBar).getVisibility());
        waitForScanEnd();

        // network (.0) and broadcast (.7) addresses are left out
        List<String> ips = new ArrayList<>();
        for (View row : rows()) {
            ips.add(text(row, R.id.ipAddress));
        }
        // A /29 has 8 addresses, .0 to .7; without the network and broadcast addresses, 6 hosts
        // remain, in address order.
        assertEquals(List.of("127.0.0.1", "127.0.0.2", "127.0.0.3", "127.0.0.4", "127.0.0.5", "127.0.0.6"), ips);
        View gateway = row("127.0.0.1");
        assertEquals(R.drawable.ic_router, icon(gateway));
        // The gateway's name comes from the name lookup of 127.0.0.1.
        assertEquals("localhost", text(gateway, R.id.hostName));
        assertEquals(R.drawable.ic_phone, icon(row("127.0.0.2")));
        View known = row("127.0.0.3");
        assertEquals(R.drawable.ic_devices, icon(known));
        // The MAC is shown in upper case.
        assertEquals("00:00:0C:12:34:56", text(known, R.id.macAddress));
        assertEquals("Cisco Systems, Inc", text(known, R.id.vendor));
        assertEquals(View.VISIBLE, known.findViewById(R.id.menuButton).getVisibility());
        View unknown = row("127.0.0.4");
        // An address with no ARP entry shows an empty MAC, hides the vendor, and keeps the menu's
        // space with INVISIBLE.
        assertEquals("", text(unknown, R.id.macAddress));
        assertEquals(View.GONE, unknown.findViewById(R.id.vendor).getVisibility());
        assertEquals(View.INVISIBLE, unknown.findViewById(R.id.menuButton).getVisibility());

        ProgressBar progressBar = (ProgressBar) view(R.id.progressBar);
        // At the end, the progress stays at 100 while the bar is hidden.
        assertEquals(100, progressBar.getProgress());
        assertEquals(View.INVISIBLE, progressBar.getVisibility());
        assertEquals(View.GONE, view(R.id.emptyView).getVisibility());
        assertEquals(R.drawable.ic_scan, fabIcon());
    }

    @Test
    public void secondPressCancelsTheScan() throws InterruptedException {
        // With the gate closed, every probe blocks in the MAC lookup, so the scan cannot finish.
        ShadowArpTable.gate = new CountDownLatch(1);
        clickFab();
        // every address has answered; none is reported yet
        waitFor(() -> ShadowArpTable.lookups.get() == 6);

        clickFab();
        assertEquals(R.drawable.ic_scan, fabIcon());
        assertEquals(View.INVISIBLE, view(R.id.progressBar).getVisibility());

        ShadowArpTable.gate.countDown();
        // Gives the released probe threads time to finish; their results must not reach the list
        // after the cancel.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // Nothing found by the cancelled scan is added to the list.
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(R.id.emptyView).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.progressBar).getVisibility());
        assertEquals(R.drawable.ic_scan, fabIcon());
    }

    @Test
    public void nameSetForAMacShowsOnItsRowSurvivesANewScanAndResetRemovesIt() {
        ShadowArpTable.entries.put("127.0.0.3", "02:00:00:00:00:03");
        clickFab();
        waitForScanEnd();

        chooseFromRowMenu("127.0.0.3", R.id.action_set_name);
        DialogFragment dialogFragment = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("SetHostNameDialog");
        AlertDialog dialog = (AlertDialog) dialogFragment.requireDialog();
        ((EditText) dialog.findViewById(R.id.hostNameInput)).setText("Printer");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Printer", text(row("127.0.0.3"), R.id.hostName));
        // The name belongs to a single MAC and is not given to other rows.
        assertEquals("", text(row("127.0.0.4"), R.id.hostName));

        // the device now answers at another address
        ShadowArpTable.entries.clear();
        ShadowArpTable.entries.put("127.0.0.5", "02:00:00:00:00:03");
        clickFab();
        waitForScanEnd();
        assertEquals("Printer", text(row("127.0.0.5"), R.id.hostName));
        // The name follows the MAC, not the address.
        assertEquals("", text(row("127.0.0.3"), R.id.hostName));

        chooseFromRowMenu("127.0.0.5", R.id.action_reset_name);
        assertEquals("", text(row("127.0.0.5"), R.id.hostName));
        // Resetting removes the stored entry, not just the shown name.
        assertTrue(MonitoringApplication.getAppPreferences().getHostNamesMap().isEmpty());
    }

    @Test
    public void messagesForWifiOffAndNotConnected() {
        setConnection(false, SupplicantState.DISCONNECTED);
        // With wifi off, the disabled message shows whatever the supplicant state is.
        assertMessage(R.string.wifi_state_disabled);

        setConnection(true, SupplicantState.SCANNING);
        // A state short of COMPLETED counts as not connected.
        assertMessage(R.string.connection_message_disconnected);

        setConnection(true, SupplicantState.COMPLETED);
        assertEquals(View.GONE, view(R.id.messageLayout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.contentLayout).getVisibility());
    }

    private void setConnection(boolean enabled, SupplicantState state) {
        wifiManager.setWifiEnabled(enabled);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSupplicantState(state);
        shadowOf(wifiManager).setConnectionInfo(info);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        ShadowLooper.idleMainLooper();
    }

    private void assertMessage(int textId) {
        View message = view(R.id.messageLayout);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(app.getString(textId), text(message, R.id.text));
        assertEquals(View.GONE, view(R.id.contentLayout).getVisibility());
    }

    private void clickFab() {
        // past ClickFilter's 500 ms guard
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.menuFab).performClick();
    }

    private void chooseFromRowMenu(String ip, int itemId) {
        row(ip).findViewById(R.id.menuButton).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Delivers the item click through the popup's own listener.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        ShadowLooper.idleMainLooper();
    }

    private void waitForScanEnd() {
        waitFor(() -> fabIcon() == R.drawable.ic_scan);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 200 rounds of 50 ms, about 10 s. Each round runs what was posted to the main
        // looper.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        // If the condition still fails after the last round, the test fails here.
        assertTrue(condition.getAsBoolean());
    }

    private int fabIcon() {
        ImageView fab = activity.findViewById(R.id.menuFab);
        // The resource id the drawable was created from, so icons can be compared by id.
        return shadowOf(fab.getDrawable()).getCreatedFromResId();
    }

    private View view(int id) {
        return fragment.requireView().findViewById(id);
    }

    private RecyclerView list() {
        return (RecyclerView) view(R.id.hostList);
    }

    private List<View> rows() {
        RecyclerView list = list();
        // The RecyclerView makes rows only after measure and layout; the size is fixed so that
        // rows can be read at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private View row(String ip) {
        for (View row : rows()) {
            if (ip.equals(text(row, R.id.ipAddress))) {
                return row;
            }
        }
        // A missing row fails the test.
        throw new AssertionError("no row for " + ip);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
    }
}
