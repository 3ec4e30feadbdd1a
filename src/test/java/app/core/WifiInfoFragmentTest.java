/*
 * Checks the connection tab, tab 0 and the one MonitoringActivity opens on, against a shadowed
 * WifiManager whose connection, scan and DHCP data connect() fills in. Some tests also start an
 * HTTPS address-echo server on port 443 and a whois server on a loopback port, reached through
 * system properties and a trusted certificate. The app works on background threads, so waitFor
 * polls while idling the main looper until their results reach the views. tearDown closes the
 * activity and, when startAddressServers ran, stops the echo server and restores the socket
 * factory and properties it changed, so later tests start from defaults.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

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
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import server.IpEchoServer;
import server.WhoisServer;

/**
 * Tab 0 as the launcher shows it: MonitoringActivity's pager opens on the connection tab. Names
 * resolve only through stubs/server/hosts; every address used here is a loopback address.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiInfoFragmentTest {

    /**
     * Set in setUp from Robolectric and used for system services, broadcasts, strings and
     * preferences.
     */
    private Application app;
    private ShadowWifiManager wifi;
    private WifiManager wifiManager;
    /**
     * Null until openTab runs; tearDown only closes an activity that was built.
     */
    private ActivityController<MonitoringActivity> controller;
    /**
     * Non-null only after startAddressServers; tearDown uses it to know that the socket factory
     * and whois properties need restoring.
     */
    private IpEchoServer echo;
    /**
     * The HTTPS default saved before IpEchoServer.trustCertificate runs, put back in tearDown.
     */
    private SSLSocketFactory defaultSocketFactory;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before any activity starts, so the tab is not left
        // waiting on a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        wifiManager = app.getSystemService(WifiManager.class);
        wifi = shadowOf(wifiManager);
        // Wi-Fi starts enabled in every test; the Wi-Fi-off test turns it off itself.
        wifiManager.setWifiEnabled(true);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Takes the activity to destroyed so its receivers and background work end with the
            // test.
            controller.pause().stop().destroy();
        }
        if (echo != null) {
            echo.stop();
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultSocketFactory);
            System.clearProperty("whois.host");
            System.clearProperty("whois.port");
        }
    }

    @Test
    public void connectedShowsNetworkAndAddresses() throws Exception {
        connect("Office", "00:00:0c:12:34:56", "127.0.0.5", "127.0.0.1");
        View tab = openTab();

        assertEquals(View.VISIBLE, tab.findViewById(R.id.details).getVisibility());
        assertEquals("Office", text(tab, R.id.ssidValue));
        assertEquals("00:00:0C:12:34:56", text(tab, R.id.bssidValue));
        assertEquals("127.0.0.5", text(tab, R.id.ip_internalValue));
        assertEquals("127.0.0.1", text(tab, R.id.gatewayValue));
        assertEquals(View.GONE, tab.findViewById(R.id.messageContainer).getVisibility());
    }

    @Test
    public void wifiTurnedOffShowsMessageWithoutButtonFromAndroid10() throws Exception {
        connect("Office", "00:00:0c:12:34:56", "127.0.0.5", "127.0.0.1");
        View tab = openTab();
        // The progress view shows while the tab waits on its background results; switching Wi-Fi
        // off must hide it along with the details.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.progressView).getVisibility());

        wifiManager.setWifiEnabled(false);
        // The broadcast is sent by the test, so the app's receivers see the change; idle() then
        // applies it to the views.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        idle();

        View message = tab.findViewById(R.id.messageContainer);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(app.getString(R.string.wifi_state_disabled), text(message, R.id.text));
        assertEquals(View.GONE, message.findViewById(R.id.buttonContainer).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.progressView).getVisibility());
    }

    @Test
    public void externalAddressesAndWhoisComeFromTheServers() throws Exception {
        // Port 0 lets the system choose a free port; getPort() then tells the app which one to
        // use.
        WhoisServer whois = new WhoisServer(0, WhoisServer.TABLE);
        whois.start();
        try {
            startAddressServers(whois.getPort());
            View tab = openTab();

            waitFor(() -> !text(tab, R.id.nameValue).isEmpty() && !text(tab, R.id.ipv6Value).isEmpty());
            assertEquals("127.0.0.1", text(tab, R.id.ipv4Value));
            assertEquals(InetAddress.getByName("::1"), InetAddress.getByName(text(tab, R.id.ipv6Value)));
            assertEquals("STUB-LOOPBACK-NET", text(tab, R.id.nameValue));
            assertEquals("Stub network for the connection tab", text(tab, R.id.descriptionValue));
            assertEquals(View.VISIBLE, tab.findViewById(R.id.countryContainer).getVisibility());
        } finally {
            whois.stop();
        }
    }

    @Test
    public void whoisAnswerWithoutNetworkIsNotAskedAgain() throws Exception {
        AtomicInteger queries = new AtomicInteger();
        try (ServerSocket whois = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            Thread server = new Thread(() -> {
                while (true) {
                    try (Socket client = whois.accept()) {
                        // Reads the one-line query before answering; closing the client at the end
                        // of the try ends the reply.
                        new BufferedReader(new InputStreamReader(client.getInputStream())).readLine();
                        client.getOutputStream().write("% No entries found\r\n".getBytes());
                        queries.incrementAndGet();
                    } catch (IOException e) {
                        // accept() fails once the try-with-resources closes the server socket,
                        // which ends this thread.
                        return;
                    }
                }
            });
            server.start();
            startAddressServers(whois.getLocalPort());
            View tab = openTab();

            // Waits for the first query, then sleeps, idles and sleeps again, so any retry the tab
            // would post has time to arrive before the count is checked.
            waitFor(() -> queries.get() > 0);
            Thread.sleep(1000);
            idle();
            Thread.sleep(1000);
            assertEquals(1, queries.get());
            assertEquals("127.0.0.1", text(tab, R.id.ipv4Value));
        }
    }

    @Test
    public void pingOfAnsweringHostsGivesTimesAndConnected() throws Exception {
        // A ping interval of "1" with a host that resolves through the hosts stub lets both ping
        // results arrive within waitFor's limit.
        setHostToPing("localhost");
        connect("Office", "00:00:0c:12:34:56", "127.0.0.5", "127.0.0.1");
        View tab = openTab();

        // Waits on the secondary value, then checks both values as whole milliseconds and the
        // indicator's description.
        waitFor(() -> !text(tab, R.id.secondaryValue).isEmpty());
        assertTrue(text(tab, R.id.primaryValue).matches("\\d+ ms"));
        assertTrue(text(tab, R.id.secondaryValue).matches("\\d+ ms"));
        assertEquals("Connected", status(tab));
    }

    @Test
    public void pingWithoutAnswerGivesRouterOffline() throws Exception {
        // A name missing from the hosts file does not resolve; no gateway leaves no router to ask.
        setHostToPing("unanswered.invalid");
        // A null gateway becomes 0 in the DHCP info.
        connect("Office", "00:00:0c:12:34:56", "127.0.0.5", null);
        View tab = openTab();

        // status() stays null until the indicator gets a description, so this waits for the ping
        // outcome itself.
        waitFor(() -> status(tab) != null);
        assertEquals("Router offline", status(tab));
        // The time texts stay empty when no answer came.
        assertEquals("", text(tab, R.id.primaryValue));
        assertEquals("", text(tab, R.id.secondaryValue));
    }

    @Test
    public void valueDialogCopiesItsValue() throws Exception {
        connect("Office", "00:00:0c:12:34:56", "127.0.0.5", "127.0.0.1");
        View tab = openTab();

        tab.findViewById(R.id.ssidContainer).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("LabelValueDialog");
        assertEquals("Office", text(dialog.requireView(), R.id.dialog_value));
        dialog.requireView().findViewById(R.id.copyButton).performClick();
        idle();

        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("Office", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("LabelValueDialog"));
    }

    /**
     * The external-address services on 443 (their URLs carry no port; the tests run as root),
     * trusted, and the tracker pointed at a whois server on this machine; then connected.
     */
    private void startAddressServers(int whoisPort) throws Exception {
        // Port 443 needs the rights mentioned above; a taken port makes this constructor fail the
        // test.
        echo = new IpEchoServer(443);
        echo.start();
        // Saved before trustCertificate so tearDown can restore it.
        defaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        IpEchoServer.trustCertificate();
        // The whois client is directed through these properties; tearDown clears them.
        System.setProperty("whois.host", "localhost");
        System.setProperty("whois.port", String.valueOf(whoisPort));
        connect("Office", "00:00:0c:12:34:56", "127.0.0.5", "127.0.0.1");
    }

    private void connect(String ssid, String bssid, String ip, String gateway) throws Exception {
        // Sets the same network in the connection info, the scan list and the DHCP info, so each
        // source the app reads agrees on SSID, BSSID and addresses.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(info).setRssi(-55);
        shadowOf(info).setFrequency(2437);
        wifi.setConnectionInfo(info);
        ScanResult scan = new ScanResult();
        scan.SSID = ssid;
        scan.BSSID = bssid;
        scan.level = -55;
        scan.frequency = 2437;
        // A WPA2-PSK network in infrastructure mode, as capability strings name them.
        scan.capabilities = "[WPA2-PSK-CCMP][ESS]";
        wifi.setScanResults(Collections.singletonList(scan));
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = toInt(ip);
        // 0 leaves the gateway unset, which the router-offline test relies on.
        dhcp.gateway = gateway == null ? 0 : toInt(gateway);
        wifi.setDhcpInfo(dhcp);
    }

    /** DhcpInfo keeps addresses with the first byte lowest. */
    private static int toInt(String address) throws Exception {
        byte[] b = InetAddress.getByName(address).getAddress();
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }

    private void setHostToPing(String host) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_common_ping_interval", "1")
                .putString("pref_common_host_to_ping", host).commit();
    }

    private View openTab() {
        controller = Robolectric.buildActivity(MonitoringActivity.class).setup();
        // Lets the pager create and resume its first page before the fragment is looked up.
        idle();
        // "f0" is ViewPager2's tag for the page fragment at position 0.
        return controller.get().getSupportFragmentManager().findFragmentByTag("f0").requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String status(View tab) {
        // The indicator's content description carries the connection status text; null means no
        // status yet.
        CharSequence description = ((ImageView) tab.findViewById(R.id.statusIndicator)).getContentDescription();
        return description == null ? null : description.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's background threads work, running what they post to the main thread. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 150 rounds of 100 ms, about 15 seconds. Each round sleeps so background threads
        // can run, then idles so their posts to the main thread take effect.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
        // Checks once more after the loop, so a condition met on the last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
