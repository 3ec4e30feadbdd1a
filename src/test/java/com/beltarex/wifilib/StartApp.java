/*
 * Runs the app on Robolectric as on a device and records each screen. It sets up the device from a
 * properties file and grants location. It starts the address-echo and whois stub servers, then
 * launches the launcher activity. After that it selects every tab and opens the settings screen
 * through the menu, saving each screen as a PNG and printing its texts. run() stands in for the
 * system between steps: it advances the main looper, lets background threads run, and creates or
 * destroys services the app starts or stops. The services map carries them across calls until the
 * app stops them.
 */
package com.beltarex.wifilib;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.beltarex.wifimonitoringpro.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import server.IpEchoServer;
import server.WhoisServer;

/**
 * The start command (README): Robolectric as the app's device. Not a test of the suite (its name
 * is outside surefire's patterns); run it with
 * {@code mvn -B test -Dtest=StartApp [-Dstart.wifi=<file>]}.
 *
 * <p>It does the host's part only: the device's Wi-Fi from stubs/device/wifi.properties (or the
 * file given), location permission granted, the stub servers for the connection tab, the app
 * started through its launcher intent, and the system's part a device plays: services the app
 * starts or stops are created or destroyed, an activity it starts is launched. Then each tab and
 * the settings screen in turn: a PNG under target/start/ and the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Default device description, overridden by the start.wifi system property.
     */
    private static final String WIFI_FILE = "stubs/device/wifi.properties";
    /**
     * Directory for the PNGs; created before the first screen is saved.
     */
    private static final File OUT = new File("target/start");

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Service controllers keyed by class name. A service is created on its first start request and
     * destroyed when stopped, so a second start reuses the one instance.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    @Test
    public void start() throws Exception {
        // The property may name another file; otherwise the default stub is read, relative to the
        // working directory.
        File wifiFile = new File(System.getProperty("start.wifi", WIFI_FILE));
        System.out.println("Device Wi-Fi: " + wifiFile);
        setUpDevice(load(wifiFile));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        IpEchoServer ipEcho = null;
        try {
            // Port 443 may be in use or not allowed; then the run goes on without the echo server
            // and says so.
            ipEcho = new IpEchoServer(443);
            ipEcho.start();
        } catch (BindException e) {
            System.out.println("Port 443 is taken; the external address shows only if that server answers: " + e);
        }
        // Trusted whether or not this process started the server, so a server already on 443 can
        // still answer.
        IpEchoServer.trustCertificate();
        // Port 0 takes a free port, passed to the app through the whois properties.
        WhoisServer whois = new WhoisServer(0, WhoisServer.TABLE);
        whois.start();
        System.setProperty("whois.host", "localhost");
        System.setProperty("whois.port", String.valueOf(whois.getPort()));
        OUT.mkdirs();

        try {
            // The launcher intent names the main activity by component, which launch() needs.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("Launcher intent: " + launch);
            ActivityController<? extends Activity> main = launch(launch);
            // Five seconds of app time for start-up, services and first background results.
            run(5000);

            TabLayout tabs = main.get().findViewById(R.id.tabLayout);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // Selecting through the tab layout moves the pager as a user's tap would; two
                // seconds then let the page load.
                tabs.getTabAt(i).select();
                run(2000);
                show(main.get(), "tab" + i, "Tab " + i + ": " + tabs.getTabAt(i).getText());
            }

            // The settings screen as a user opens it: the menu button, then the sheet's first item
            main.get().findViewById(R.id.menuButton).performClick();
            run(500);
            DialogFragment menu = (DialogFragment) ((FragmentActivity) main.get())
                    .getSupportFragmentManager().findFragmentByTag("MenuDialog");
            menu.requireView().findViewById(R.id.appPreferencesButton).performClick();
            run(500);
            // The menu item starts the settings activity through the system; Robolectric records
            // the intent without launching it, so launch() starts it here.
            Intent next = shadowOf(main.get()).getNextStartedActivity();
            ActivityController<? extends Activity> settings = launch(next);
            run(2000);
            show(settings.get(), "settings", "Settings");

            // Settings closes before the main activity, the reverse of opening. The final run
            // handles the stop requests the app issues while closing.
            settings.pause().stop().destroy();
            main.pause().stop().destroy();
            run(500);
        } finally {
            whois.stop();
            if (ipEcho != null) {
                ipEcho.stop();
            }
        }
    }

    // <editor-fold desc="Device">

    private static Properties load(File file) throws Exception {
        Properties properties = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            // Read as UTF-8 so SSIDs outside Latin-1 keep their characters.
            properties.load(in);
        }
        return properties;
    }

    /**
     * Applies the properties to the shadowed managers. Missing keys take the defaults shown; a
     * non-numeric value throws NumberFormatException.
     */
    private void setUpDevice(Properties p) throws Exception {
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(Boolean.parseBoolean(p.getProperty("wifi.enabled", "true")));

        String ssid = p.getProperty("connection.ssid", "");
        // An empty or absent SSID means not connected: the connection info then only says
        // DISCONNECTED and no active network is set.
        boolean connected = !ssid.isEmpty();
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (connected) {
            shadowOf(info).setSSID(ssid);
            shadowOf(info).setBSSID(p.getProperty("connection.bssid"));
            shadowOf(info).setRssi(Integer.parseInt(p.getProperty("connection.rssi", "-60")));
            shadowOf(info).setFrequency(Integer.parseInt(p.getProperty("connection.frequency", "2412")));
            shadowOf(info).setLinkSpeed(Integer.parseInt(p.getProperty("connection.linkSpeed", "54")));
            // -1 and 0 are the defaults when the file gives no value.
            info.setRxLinkSpeedMbps(Integer.parseInt(p.getProperty("connection.rxLinkSpeed", "-1")));
            info.setTxLinkSpeedMbps(Integer.parseInt(p.getProperty("connection.txLinkSpeed", "-1")));
            info.setWifiStandard(Integer.parseInt(p.getProperty("connection.standard", "0")));
            info.setCurrentSecurityType(Integer.parseInt(p.getProperty("connection.securityType", "-1")));
            shadowOf(info).setMacAddress(p.getProperty("connection.mac", "02:00:00:00:00:00"));
            shadowOf(info).setInetAddress(InetAddress.getByName(p.getProperty("connection.ip", "127.0.0.2")));
            shadowOf(info).setNetworkId(1);
            shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        } else {
            shadowOf(info).setSupplicantState(SupplicantState.DISCONNECTED);
        }
        shadowOf(wifiManager).setConnectionInfo(info);

        ConnectivityManager connectivityManager =
                (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network when there is a connection, null otherwise.
        shadowOf(connectivityManager).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);

        // DHCP info is set only when connected; each missing address becomes 0 through ipv4().
        if (connected) {
            DhcpInfo dhcp = new DhcpInfo();
            dhcp.ipAddress = ipv4(p.getProperty("dhcp.ip"));
            dhcp.gateway = ipv4(p.getProperty("dhcp.gateway"));
            dhcp.netmask = ipv4(p.getProperty("dhcp.netmask"));
            dhcp.dns1 = ipv4(p.getProperty("dhcp.dns1"));
            dhcp.dns2 = ipv4(p.getProperty("dhcp.dns2"));
            dhcp.serverAddress = ipv4(p.getProperty("dhcp.server"));
            dhcp.leaseDuration = Integer.parseInt(p.getProperty("dhcp.leaseSeconds", "0"));
            shadowOf(wifiManager).setDhcpInfo(dhcp);
        }

        // Keys "scan.N" sorted by the number N, so scan.10 follows scan.2 where a sort on strings
        // would put it first.
        Map<Integer, String> lines = new TreeMap<>();
        for (String key : p.stringPropertyNames()) {
            if (key.startsWith("scan.")) {
                lines.put(Integer.parseInt(key.substring(5)), p.getProperty(key));
            }
        }
        List<ScanResult> scan = new ArrayList<>();
        for (String line : lines.values()) {
            // Fields in order: SSID, BSSID, level, frequency, capabilities, and optionally channel
            // width and Wi-Fi standard. Splitting on commas means no field may contain one.
            String[] f = line.split(",");
            ScanResult result = new ScanResult();
            result.SSID = f[0].trim();
            result.BSSID = f[1].trim();
            result.level = Integer.parseInt(f[2].trim());
            result.frequency = Integer.parseInt(f[3].trim());
            result.capabilities = f[4].trim();
            // A line with five fields gets 20 MHz and an unknown standard.
            result.channelWidth = f.length > 5 ? Integer.parseInt(f[5].trim()) : ScanResult.CHANNEL_WIDTH_20MHZ;
            result.setWifiStandard(f.length > 6 ? Integer.parseInt(f[6].trim()) : ScanResult.WIFI_STANDARD_UNKNOWN);
            // ScanResult timestamps count microseconds since boot, so milliseconds are multiplied
            // by 1000 and every result looks freshly seen.
            result.timestamp = SystemClock.elapsedRealtime() * 1000;
            scan.add(result);
        }
        shadowOf(wifiManager).setScanResults(scan);

        // One flag turns location, GPS and the network provider on or off together.
        boolean location = Boolean.parseBoolean(p.getProperty("location.enabled", "true"));
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(location);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, location);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, location);
    }

    /** DhcpInfo's form: the first byte of the address in the lowest bits. */
    private static int ipv4(String address) throws Exception {
        // Missing or empty addresses give 0, the value an unset DhcpInfo field holds.
        if (address == null || address.isEmpty()) {
            return 0;
        }
        byte[] b = InetAddress.getByName(address).getAddress();
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }

    // </editor-fold>

    // <editor-fold desc="System">

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        // Needs an intent with an explicit component; the class is loaded by that name.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Starting activity " + type.getSimpleName());
        // setup() takes the activity through create, start and resume to a visible window, which
        // show() needs to draw it.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Lets app time pass in steps of 100 ms: the main looper runs what falls due, the app's
     * background threads get real time, and services started or stopped meanwhile are created or
     * destroyed as the system would.
     */
    private void run(long millis) throws Exception {
        // Whole 100 ms steps, so 500 gives five steps and 250 gives three.
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Real time for background threads; the looper's clock has advanced without it.
            Thread.sleep(30);
            // Handled every step so a service started in one step runs before the next.
            serviceRequests();
        }
        // Runs anything posted at the current time by the last step's service calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private void serviceRequests() throws Exception {
        Intent intent;
        // Each start request is a start command; only the first for a class creates the service.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                System.out.println("Starting service " + name);
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, service);
            }
            // Flags 0 and start id 1 on every command.
            service.withIntent(intent).startCommand(0, 1);
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            stopService(intent.getComponent().getClassName());
        }
        // Iterates a copy of the keys, since stopService removes entries from the map.
        for (String name : new ArrayList<>(services.keySet())) {
            // A service that called stopSelf is destroyed as the system would.
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                stopService(name);
            }
        }
    }

    private void stopService(String name) {
        ServiceController<? extends Service> service = services.remove(name);
        // A stop for a service never started here finds nothing and is ignored.
        if (service != null) {
            System.out.println("Stopping service " + name);
            service.destroy();
        }
    }

    // </editor-fold>

    // <editor-fold desc="Screen">

    private static void show(Activity activity, String file, String title) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // The root must be laid out with a non-zero size, as createBitmap rejects zero dimensions;
        // the setup() launch and the run steps before each show() give it that.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(OUT, file + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println();
        System.out.println("== " + title + " (" + png + ")");
        printTexts(root);
    }

    /**
     * The texts of the text views shown, in the tree's order: those of the page in view, also
     * where it scrolls beyond the screen; the pager's other pages are left out.
     */
    private static void printTexts(View view) {
        // isShown() also fails when an ancestor is hidden, so whole hidden subtrees are skipped.
        if (!view.isShown()) {
            return;
        }
        // ViewPager2 holds its pages in a RecyclerView, so a page's grandparent is the pager. A
        // page with no part on screen is another tab's page and is left out.
        if (view.getParent() instanceof View && ((View) view.getParent()).getParent() instanceof ViewPager2
                && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                // Newlines become spaces so each text prints on one line.
                System.out.println("  " + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in order, depth first, giving the tree's order.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    // </editor-fold>
}
