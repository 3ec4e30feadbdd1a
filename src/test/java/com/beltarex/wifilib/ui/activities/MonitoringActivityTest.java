/*
 * Drives the monitoring activity under Robolectric and checks its six tabs, launch counting and
 * the monitoring restart after a stale launch, the service toggle and its click guard, the
 * location disclosure that comes before the permission request, the back button against the saved
 * stop mode, the scan shortcut, the router menu item and the update snackbar. Every launch goes
 * through launch, which builds and sets up the activity and then runs the main looper so posted
 * fragment and dialog work has happened before the checks. Service starts and stops are read by
 * draining the shadow application's queues in monitoringRequested, so each check sees only the
 * requests made since the previous drain. Launch-time gaps move with ShadowSystemClock.advanceBy,
 * while idle moves the looper.
 */
package com.beltarex.wifilib.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.net.DhcpInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.core.AppPreferences;
import app.core.ChannelChartFragment;
import app.core.HostListFragment;
import app.core.LocationDisclosureDialog;
import app.core.NetworkListFragment;
import app.core.RssiChartFragment;
import app.core.SpeedChartFragment;
import app.core.StopServiceDialog;
import app.core.WifiInfoFragment;
import app.core.WifiMenuDialog;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.service.MonitoringService;
import com.beltarex.wifimonitoringpro.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWifiInfo;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's classes are instrumented so that their System.currentTimeMillis is the app clock the
 * looper advances: the toggle's 300 ms guard and the 3 h restart follow it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.core", "com.beltarex.wifilib"})
public class MonitoringActivityTest {

    // Shared by every helper; the cast fails when the class is built if the test application is
    // not a MonitoringApplication.
    private final MonitoringApplication app = (MonitoringApplication) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A device answers an empty list before its first scan
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
    }

    private void grantLocation() {
        // Tests that call this before launching skip the location disclosure; the permission test
        // calls it only after the request, as a user who grants it would.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private Intent launcherIntent() {
        // The manifest's launcher entry, so the activity gets the same action and component as a
        // home-screen start; the shortcut test reuses its component with another action.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private MonitoringActivity launch(Intent intent) {
        // setup runs create, start, postCreate, resume and visible in order; idle(0) then runs the
        // work already posted to the main looper.
        MonitoringActivity activity = Robolectric.buildActivity(MonitoringActivity.class, intent).setup().get();
        idle(0);
        return activity;
    }

    /** A launch a while after the last one, so the stale-launch restart stays out of the way. */
    private MonitoringActivity launchSoonAfterLastLaunch() {
        // Stamps the launch time now, so the next launch finds the last one zero hours old and, as
        // the launch-counting test shows for a 2 h gap, does not request monitoring.
        MonitoringApplication.getAppPreferences().setLaunchTime();
        return launch(launcherIntent());
    }

    private static void idle(long millis) {
        // Runs the main-looper tasks due within the next millis and moves the looper clock by that
        // much; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Drains the service starts (or stops) requested so far: whether one was the monitoring service. */
    private boolean monitoringRequested(boolean stop) {
        boolean found = false;
        Intent intent;
        // Each poll removes the intent it returns, so a later call reports only requests made
        // after this one, and starts and stops are kept in separate queues.
        while ((intent = stop ? shadowOf(app).getNextStoppedService() : shadowOf(app).getNextStartedService()) != null) {
            // found is OR-ed rather than returned early, so the loop keeps draining after a match
            // and leaves the queue empty.
            found |= MonitoringService.class.getName().equals(intent.getComponent().getClassName());
        }
        return found;
    }

    private static ToggleButton toggle(MonitoringActivity activity) {
        return activity.findViewById(R.id.serviceToggle);
    }

    @Test
    public void launcherIntentOpensSixTitledTabs() {
        grantLocation();
        MonitoringActivity activity = launch(launcherIntent());

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into "null", so the list comparison reports
            // a mismatch instead of throwing.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("Connection", "Networks", "Channels", "Strength", "Speed", "Scan"), titles);

        List<Class<?>> pages = Arrays.asList(WifiInfoFragment.class, NetworkListFragment.class,
                ChannelChartFragment.class, RssiChartFragment.class, SpeedChartFragment.class,
                HostListFragment.class);
        for (int i = 0; i < pages.size(); i++) {
            tabs.getTabAt(i).select();
            // 100 ms lets ViewPager2 finish the page change and resume the new fragment before the
            // checks.
            idle(100);
            assertEquals(i, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
            // FragmentStateAdapter tags each page "f" plus its item id, which by default is the
            // position, so f0 to f5 line up with the six tabs.
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + i);
            assertEquals(pages.get(i), page.getClass());
            assertTrue(page.isResumed());
        }
    }

    @Test
    public void launchCountsAndRestartsMonitoringWhenTheLastLaunchIsOverThreeHoursOld() {
        grantLocation();
        AppPreferences preferences = MonitoringApplication.getAppPreferences();
        preferences.setLaunchTime();
        // 2 h is under the 3 h limit, so this first launch is only counted and starts nothing.
        ShadowSystemClock.advanceBy(Duration.ofHours(2));

        launch(launcherIntent());
        assertFalse(monitoringRequested(false));
        assertEquals(1, preferences.getLaunchCounter());

        // The second launch is 3 h 1 min after the first and 5 h 1 min after the stamp, so the
        // last launch is past 3 h whichever of the two the app counts from.
        ShadowSystemClock.advanceBy(Duration.ofHours(3).plusMinutes(1));
        launch(launcherIntent());
        assertTrue(monitoringRequested(false));
        assertEquals(2, preferences.getLaunchCounter());
    }

    @Test
    public void toggleStartsAndStopsTheServiceAndFollowsIt() {
        grantLocation();
        MonitoringActivity activity = launchSoonAfterLastLaunch();
        ToggleButton toggle = toggle(activity);
        // Off at first because no service instance has been created yet.
        assertFalse(toggle.isChecked());

        // Waits past the 300 ms guard so the first click is not dropped.
        idle(300);
        toggle.performClick();
        assertTrue(monitoringRequested(false));
        // Another toggle within 300 ms is ignored
        idle(100);
        toggle.performClick();
        // 100 ms after the start click, inside the guard, so no stop is requested.
        assertFalse(monitoringRequested(true));

        // The system starts the service: the toggle follows it on, then off when it goes, and on again
        ServiceController<MonitoringService> service = Robolectric.buildService(MonitoringService.class).create();
        // Checked right after create with no idle between, so the service's creation reaches the
        // toggle at once.
        assertTrue(toggle.isChecked());
        service.destroy();
        assertFalse(toggle.isChecked());
        service = Robolectric.buildService(MonitoringService.class).create();
        assertTrue(toggle.isChecked());

        // 400 ms after the last click, past the guard.
        idle(400);
        toggle.performClick();
        assertTrue(monitoringRequested(true));
        // The toggle goes off on the click itself while the service instance still exists; the
        // destroy after it only ends the service.
        assertFalse(toggle.isChecked());
        service.destroy();
    }

    @Test
    public void withoutPermissionTheDisclosureComesFirstThenTheRequestThenTheService() {
        // No grantLocation here, so the launch shows the disclosure.
        MonitoringActivity activity = launchSoonAfterLastLaunch();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("LocationDisclosureDialog"));

        ToggleButton toggle = toggle(activity);
        idle(300);
        toggle.performClick();
        idle(0);
        // Without the permission the click neither turns the toggle on nor requests a start.
        assertFalse(toggle.isChecked());
        assertFalse(monitoringRequested(false));

        LocationDisclosureDialog disclosure = (LocationDisclosureDialog)
                activity.getSupportFragmentManager().findFragmentByTag("LocationDisclosureDialog");
        disclosure.requireView().findViewById(R.id.okButton).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 0, which the hand-made result below passes back.
        assertEquals(0, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // The user grants it, a while after the toggle
        idle(1000);
        // Granted in the shadow before the callback so the app's own permission checks agree with
        // the result array passed below.
        grantLocation();
        activity.onRequestPermissionsResult(0, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The grant alone turns the toggle on and requests the service, with no second click.
        assertTrue(toggle.isChecked());
        assertTrue(monitoringRequested(false));
    }

    @Test
    public void backWithAskShowsTheStopDialogAndAlwaysStopIsSaved() {
        grantLocation();
        MonitoringActivity activity = launchSoonAfterLastLaunch();
        ServiceController<MonitoringService> service = Robolectric.buildService(MonitoringService.class).create();

        // No stop mode is saved, so the default mode applies; the test relies on it asking.
        activity.onBackPressed();
        idle(0);
        activity.onBackPressed();
        idle(0);
        // Counting dialog instances instead of looking up the tag shows the second press did not
        // stack another dialog.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StopServiceDialog).count());
        assertFalse(activity.isFinishing());

        View dialog = activity.getSupportFragmentManager().findFragmentByTag("StopServiceDialog").requireView();
        ((CheckBox) dialog.findViewById(R.id.alwaysCheckBox)).setChecked(true);
        dialog.findViewById(R.id.stopButton).performClick();
        // 200 ms lets the dismissal, the stop request and finish run.
        idle(200);

        // Ticking the box before Stop saves STOP_SERVICE, the mode the next test shows skips the
        // dialog.
        assertEquals(AppPreferences.StopServiceMode.STOP_SERVICE,
                MonitoringApplication.getAppPreferences().getStopServiceOnExit());
        assertTrue(monitoringRequested(true));
        assertTrue(activity.isFinishing());
        service.destroy();
    }

    @Test
    public void backFollowsTheSavedStopOnExitSetting() {
        grantLocation();
        AppPreferences preferences = MonitoringApplication.getAppPreferences();
        // Created once for both launches and destroyed only at the end.
        ServiceController<MonitoringService> service = Robolectric.buildService(MonitoringService.class).create();

        preferences.setStopServiceOnExit(AppPreferences.StopServiceMode.KEEP_SERVICE);
        MonitoringActivity keep = launchSoonAfterLastLaunch();
        keep.onBackPressed();
        assertTrue(keep.isFinishing());
        // KEEP_SERVICE finishes at once without a stop request or a dialog.
        assertFalse(monitoringRequested(true));

        preferences.setStopServiceOnExit(AppPreferences.StopServiceMode.STOP_SERVICE);
        MonitoringActivity stop = launchSoonAfterLastLaunch();
        stop.onBackPressed();
        assertTrue(stop.isFinishing());
        // STOP_SERVICE finishes with a stop request and, as the next check shows, no dialog.
        assertTrue(monitoringRequested(true));
        assertNull(stop.getSupportFragmentManager().findFragmentByTag("StopServiceDialog"));
        service.destroy();
    }

    @Test
    public void scanShortcutOpensTheScanTab() throws Exception {
        // The shortcut as the launcher reads it from the activity's meta-data
        ComponentName main = launcherIntent().getComponent();
        // The resource id behind the activity's android.app.shortcuts meta-data, the XML the
        // launcher parses.
        int shortcuts = app.getPackageManager().getActivityInfo(main, PackageManager.GET_META_DATA)
                .metaData.getInt("android.app.shortcuts");
        String action = null;
        String shortcut = null;
        XmlResourceParser parser = app.getResources().getXml(shortcuts);
        // shortcutId is kept from the latest shortcut element, so an intent element counts only
        // while the scan shortcut encloses it; if that shortcut held several intents, the last
        // action would win.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "shortcut".equals(parser.getName())) {
                shortcut = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "shortcutId");
            } else if (event == XmlPullParser.START_TAG && "intent".equals(parser.getName()) && "scan".equals(shortcut)) {
                action = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "action");
            }
        }
        assertNotNull(action);

        grantLocation();
        // Same component as the launcher entry and only the action differs, so the tab choice
        // comes from the action.
        MonitoringActivity activity = launch(new Intent(action).setComponent(main));

        // Item 5 is the sixth tab, Scan, in the order checked by the first test.
        assertEquals(5, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f5") instanceof HostListFragment);
    }

    @Test
    public void menuRouterItemOpensTheGatewayPageOnceConnected() {
        grantLocation();
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        WifiInfo connection = ShadowWifiInfo.newInstance();
        // Starts disconnected so the router item is disabled at first.
        shadowOf(connection).setSupplicantState(SupplicantState.DISCONNECTED);
        shadowOf(wifiManager).setConnectionInfo(connection);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F; // 127.0.0.1, first byte lowest
        shadowOf(wifiManager).setDhcpInfo(dhcp);

        MonitoringActivity activity = launchSoonAfterLastLaunch();
        activity.findViewById(R.id.menuButton).performClick();
        idle(0);
        WifiMenuDialog menu = (WifiMenuDialog) activity.getSupportFragmentManager().findFragmentByTag("MenuDialog");
        View router = menu.requireView().findViewById(R.id.routerSettingsButton);
        // Disabled while the supplicant state is DISCONNECTED, even though the gateway is already
        // known.
        assertFalse(router.isEnabled());

        // Connected: the system tells of it and the item follows
        connection = ShadowWifiInfo.newInstance();
        shadowOf(connection).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifiManager).setConnectionInfo(connection);
        // Sent through the application so registered receivers run on the next idle(0).
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        idle(0);
        assertTrue(router.isEnabled());

        router.performClick();
        idle(0);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://127.0.0.1", page.getDataString());
        // Either state passes because the dismissal the click makes may still be pending.
        assertTrue(menu.isRemoving() || !menu.isAdded());
    }

    @Test
    public void anUpdateDownloadingWhileTheScreenWasStoppedOffersItsRestartAfterTheScreenReturns() throws Exception {
        grantLocation();
        // Past the 12 h pause between update offers, counted from the suggestion time 0
        ShadowSystemClock.advanceBy(Duration.ofHours(13));
        // Stamps the launch so the 3 h restart does not also fire.
        MonitoringApplication.getAppPreferences().setLaunchTime();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(app);
        // Offers version code 2 as available.
        updates.setUpdateAvailable(2);
        ActivityController<MonitoringActivity> controller = Robolectric.buildActivity(MonitoringActivity.class, launcherIntent());
        // The field is declared on MainActivity and set on this activity, so MonitoringActivity
        // must extend it; the fake is put in after build and before setup, before the lifecycle
        // runs.
        Field manager = MainActivity.class.getDeclaredField("appUpdateManager");
        manager.setAccessible(true);
        manager.set(controller.get(), updates);
        controller.setup();
        idle(0);
        assertTrue(updates.isConfirmationDialogVisible());
        updates.userAcceptsUpdate();
        updates.downloadStarts();

        // The snackbar below appears only if the activity still gets install updates after this
        // stop and restart.
        controller.pause().stop();
        controller.start().resume();
        updates.downloadCompletes();
        idle(0);
        // Looked up by the Material library's snackbar text id among the activity's views.
        TextView message = controller.get().findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(message);
        assertEquals(app.getString(R.string.update_downloaded), message.getText().toString());
        controller.pause().stop().destroy();
    }
}
