/*
 * Exercises the app's SettingsFragment inside PreferenceActivity: nested screens, ping host
 * validation, the location disclosure before auto-start, the band filter's entries, and the log
 * saver with its view and delete actions. open() builds a fresh activity, clicks a screen
 * preference on the root and checks that the fragment now in R.id.container carries that key.
 * Dialogs are found by their fragment tags, and snackbars through the decor view. Log files live
 * in a logs folder under the app's files directory: setUp creates it, writeLog fills it, and
 * todaysLogLines reads what the log saver writes there.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.content.ComponentName;
import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.service.MonitoringService;
import com.beltarex.wifilib.ui.activities.PreferenceActivity;
import com.beltarex.wifimonitoringpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private MonitoringApplication app;
    private PreferenceActivity activity;
    /**
     * The folder that both these tests and the log saver use; it is created before each test.
     */
    private File logs;

    @Before
    public void setUp() {
        app = (MonitoringApplication) RuntimeEnvironment.getApplication();
        // mkdirs makes the folder exist even on a fresh run, so writeLog can create files in it
        // and listFiles has a directory to read.
        logs = new File(app.getFilesDir(), "logs");
        logs.mkdirs();
    }

    /**
     * Runs only the tasks already due on the main looper, without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Nested screens replace the fragment in the container, so each call returns whichever screen
     * is on top.
     */
    private SettingsFragment current() {
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Starts the settings as the app does and opens the nested screen with the given key. */
    private SettingsFragment open(String screenKey) {
        // Each call builds a new activity that starts from the root screen.
        activity = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        SettingsFragment root = current();
        root.findPreference(screenKey).performClick();
        idle();
        SettingsFragment screen = current();
        // The root screen has a null key, so a match here proves the nested screen opened.
        assertEquals(screenKey, screen.getPreferenceScreen().getKey());
        return screen;
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Idles first so a posted snackbar is shown; returns null when no snackbar text view is found
     * in the window.
     */
    private String snackbarText() {
        idle();
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Each file holds its own name followed by a newline.
     */
    private void writeLog(String name) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(logs, name))) {
            out.write((name + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void nestedScreensOpenAsNewSettingsFragmentsAndBackReturns() {
        // The log screen carries only its own preferences, not the common screen's host setting.
        SettingsFragment log = open("preference_screen_log");
        assertNotNull(log.findPreference("pref_log_saver_enabled"));
        assertNull(log.findPreference("pref_common_host_to_ping"));

        // Back pops the nested screen and leaves the root, with its null key.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertNull(current().getPreferenceScreen().getKey());
        current().findPreference("preference_screen_about").performClick();
        idle();
        assertEquals("preference_screen_about", current().getPreferenceScreen().getKey());
        assertEquals("1.0 (2971)", current().findPreference("pref_about_version").getSummary().toString());
        // Opening another screen creates a new fragment rather than reusing the log one.
        assertNotSame(log, current());
    }

    private void enterHost(SettingsFragment common, String host) {
        common.findPreference("pref_common_host_to_ping").performClick();
        idle();
        // This is the dialog androidx preference opens for an edit-text preference, under that
        // library's fixed tag; the host is typed into its standard edit field and confirmed with
        // the positive button.
        AlertDialog dialog = (AlertDialog) dialog("androidx.preference.PreferenceFragment.DIALOG").getDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(host);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void badHostIsRefusedWithSnackbarAndGoodHostIsStored() {
        SettingsFragment common = open("preference_screen_common");
        String old = MonitoringApplication.getAppPreferences().getHostToPing();

        // An octet above 255 is refused: a snackbar shows the invalid-address text and the stored
        // host stays unchanged.
        enterHost(common, "256.1.1.1");
        assertEquals(app.getString(R.string.invalid_ip_address), snackbarText());
        assertEquals(old, MonitoringApplication.getAppPreferences().getHostToPing());

        // A host name, not only an IP address, is accepted and stored.
        enterHost(common, "example.org");
        assertEquals("example.org", MonitoringApplication.getAppPreferences().getHostToPing());
    }

    @Test
    public void autoStartWithoutLocationPermissionShowsDisclosureAndKeepsOldValue() {
        // This class's setUp grants no location permission, which is the condition this test
        // relies on.
        SettingsFragment common = open("preference_screen_common");
        CheckBoxPreference autoStart = common.findPreference("pref_common_auto_start_monitoring_on_boot_completed");

        // Without permission the click opens the disclosure dialog, and both the checkbox and the
        // saved preference stay off.
        autoStart.performClick();
        idle();
        assertTrue(dialog("LocationDisclosureDialog") instanceof LocationDisclosureDialog);
        assertFalse(autoStart.isChecked());
        assertFalse(MonitoringApplication.getAppPreferences().isAutoStartMonitoringOnBootCompleted());

        dialog("LocationDisclosureDialog").dismiss();
        idle();
        // After the disclosure is dismissed and both permissions are granted, a click saves true
        // at once, with no idle.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        autoStart.performClick();
        assertTrue(MonitoringApplication.getAppPreferences().isAutoStartMonitoringOnBootCompleted());
    }

    @Test
    public void bandFilterLacks6GhzOnADeviceWithoutIt() {
        ListPreference bandFilter = open("preference_screen_common").findPreference("pref_common_networks_band_filter");

        // Three entry values and three labels, with no fourth value for 6 GHz on this test device.
        assertEquals("[0, 1, 2]", Arrays.toString(bandFilter.getEntryValues()));
        assertEquals(3, bandFilter.getEntries().length);
    }

    private String[] todaysLogLines(String suffix) throws IOException {
        // Matches names made of four digits, a dash, two digits, a dash and two digits, followed
        // by the suffix; "\\.txt" therefore matches only the plain day file, because "_networks"
        // would have to come before the extension.
        File[] files = logs.listFiles((dir, name) -> name.matches("\\d{4}-\\d\\d-\\d\\d" + suffix));
        // A missing folder or no matching file reads as zero lines.
        if (files == null || files.length == 0) {
            return new String[0];
        }
        assertEquals(1, files.length);
        // split drops trailing empty strings, so a file ending in a newline counts its lines
        // exactly: "a\nb\n" gives two.
        return new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8).split("\n");
    }

    @Test
    public void logSaverWritesLinesWhileMonitoringAndStopsWhenDisabled() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ScanResult network = new ScanResult();
        network.SSID = "Home";
        network.BSSID = "00:11:22:33:44:55";
        network.level = -50;
        network.frequency = 2412;
        network.capabilities = "[WPA2-PSK-CCMP][ESS]";
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(network));
        // Creating the service is enough to set the application's state to ON; no start command is
        // sent.
        ServiceController<MonitoringService> service = Robolectric.buildService(MonitoringService.class).create();
        assertEquals(ServiceState.ON, app.getState());
        CheckBoxPreference saver = open("preference_screen_log").findPreference("pref_log_saver_enabled");

        // With the saver off, a scan writes no day file.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
        assertEquals(0, todaysLogLines("\\.txt").length);

        saver.performClick();
        assertTrue(MonitoringApplication.getAppPreferences().isLogSaverEnabled());
        // This also turns on the separate networks log, which writes to a "_networks" file.
        saver.getPreferenceManager().findPreference("pref_log_saver_write_networks_log").performClick();
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
        // Two scans leave two lines in the day file and two in the networks file; the second
        // networks line carries the scanned access point's SSID, BSSID, level and frequency
        // between semicolons.
        assertEquals(2, todaysLogLines("\\.txt").length);
        String[] networks = todaysLogLines("_networks\\.txt");
        assertEquals(2, networks.length);
        assertTrue(networks[1], networks[1].contains(";Home;00:11:22:33:44:55;-50;2412;"));

        // Turning the saver off stops both files from growing.
        saver.performClick();
        assertFalse(MonitoringApplication.getAppPreferences().isLogSaverEnabled());
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
        assertEquals(2, todaysLogLines("\\.txt").length);
        assertEquals(2, todaysLogLines("_networks\\.txt").length);
        // The class has no tearDown, so the service built here is destroyed here.
        service.destroy();
    }

    /** Clicks "View logs" and checks the chooser lists the files newest first. */
    private ListView viewLogs(SettingsFragment log) {
        log.findPreference("pref_log_saver_view_logs").performClick();
        idle();
        ListView list = dialog("ChooseLogFileDialog").requireView().findViewById(R.id.list);
        // Three files, ordered by the date in their names, newest first, whatever the suffix.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(Arrays.asList("2024-01-03.txt", "2024-01-02_networks.txt", "2024-01-01.txt"),
                Arrays.asList(row(list, 0), row(list, 1), row(list, 2)));
        return list;
    }

    private static String row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row view for the position.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    // One test for both branches: FileProvider keeps its roots per process, from the first
    // test's files folder.
    @Test
    public void viewLogsOpensTheChosenFileThroughTheFileProviderOrSaysNoViewerFound() throws Exception {
        // The files are written out of date order, so the assertion checks the chooser's own
        // sorting.
        writeLog("2024-01-01.txt");
        writeLog("2024-01-03.txt");
        writeLog("2024-01-02_networks.txt");
        SettingsFragment log = open("preference_screen_log");
        assertTrue(log.findPreference("pref_log_saver_view_logs").isVisible());

        ListView list = viewLogs(log);
        // The newest file is chosen while nothing can view text, so no activity starts and the
        // snackbar says so.
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(app.getString(R.string.file_viewers_not_found), snackbarText());

        // Registers a test activity for ACTION_VIEW of text/plain content URIs, so the second
        // click resolves to a viewer.
        IntentFilter viewer = new IntentFilter(Intent.ACTION_VIEW);
        viewer.addCategory(Intent.CATEGORY_DEFAULT);
        viewer.addDataScheme("content");
        viewer.addDataType("text/plain");
        ComponentName viewerActivity = new ComponentName("org.example.viewer", "org.example.viewer.TextActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewerActivity);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewerActivity, viewer);

        list = viewLogs(log);
        // Item 2 is the oldest file.
        list.performItemClick(list.getChildAt(2), 2, 2);
        idle();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("text/plain", intent.getType());
        Uri uri = intent.getData();
        assertEquals("content", uri.getScheme());
        // The file is shared as a content URI from the app's FileProvider with read permission
        // granted, and a query on that URI returns the chosen file's display name.
        assertEquals("com.beltarex.wifimonitoringpro.fileprovider", uri.getAuthority());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("2024-01-01.txt", cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
        }
        // Choosing a file closes the chooser.
        assertNull(dialog("ChooseLogFileDialog"));
    }

    @Test
    public void deleteLogsEmptiesTheFolderAndHidesTheItems() throws IOException {
        writeLog("2024-01-01.txt");
        writeLog("2024-01-02.txt");
        SettingsFragment log = open("preference_screen_log");
        Preference deleteLogs = log.findPreference("pref_log_saver_delete_logs");
        // Log files exist, so the delete item is shown.
        assertTrue(deleteLogs.isVisible());

        deleteLogs.performClick();
        idle();
        // Deletion runs only after the confirm dialog's OK is tapped.
        View ok = dialog("DeleteLogFilesDialog").requireView().findViewById(R.id.dialog_ok);
        ok.performClick();
        idle();

        // The folder is empty, and both log actions are hidden since nothing is left to view or
        // delete.
        assertEquals(0, logs.list().length);
        assertFalse(log.findPreference("pref_log_saver_delete_logs").isVisible());
        assertFalse(log.findPreference("pref_log_saver_view_logs").isVisible());
        assertNull(dialog("DeleteLogFilesDialog"));
    }
}
