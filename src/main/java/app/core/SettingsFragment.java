/*
 * Builds the preference screens from one XML resource: onCreatePreferences inflates the subtree
 * under rootKey and wires only the preferences on that screen, the root getting rating and ads,
 * the common screen auto-start, ping host, band filter and notifications, the log screen the log
 * files, and the about screen version, description, site and mail. Change listeners return false
 * to keep the old value when input is rejected. Click handlers that return false let the
 * preference go on to start its attached intent, while those returning true consume the click.
 */
package app.core;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.PreferenceActivity;
import com.beltarex.wifilib.ui.dialogs.DeleteLogFilesDialog;
import com.beltarex.wifimonitoringpro.R;

import java.util.ArrayList;
import java.util.Arrays;

public class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Returns the package's versionName followed by a fixed suffix; if the package lookup fails
     * the error is logged twice and an empty string comes back, so the version summary and mail
     * subject show no version.
     */
    private String getAppVersion(PackageManager packageManager) {
        String version = "";

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(MonitoringApplication.getInstance().getPackageName(), 0);
            version = packageInfo.versionName + " (2971)";
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logException(e);
            ErrorLogger.logError("PreferenceFragment", e);
        }

        return version;
    }


    private void setupAboutDescription() {
        Preference about = findPreference("pref_about_app_description");
        // The lambda captures about only to get a context for the dialog.
        about.setOnPreferenceClickListener(preference -> showAppDescription(about, preference));
    }


    private void setupAutoStart() {
        Preference autoStart = findPreference("pref_common_auto_start_monitoring_on_boot_completed");
        autoStart.setOnPreferenceChangeListener(this::onAutoStartChanged);
    }


    private void setupBandFilter() {
        ListPreference bandFilter = findPreference("pref_common_networks_band_filter");
        // A stored value that is not an integer string, including null since parseInt throws
        // NumberFormatException for null, resets both the saved setting and the list to the first
        // entry.
        try {
            Integer.parseInt(bandFilter.getValue());
        } catch (NumberFormatException e) {
            MonitoringApplication.getAppPreferences().setBandFilter(AppPreferences.BandFilter.ALL_BANDS);
            bandFilter.setValueIndex(0);
        }

        if (!WifiInfoHelper.supports6GHz()) {
            // Drop the last band option.
            CharSequence[] entries = bandFilter.getEntries();
            // Entries and entry values are each shortened by one so labels and values stay paired
            // by position; a list of n options becomes n - 1.
            entries = Arrays.copyOf(entries, entries.length - 1);
            bandFilter.setEntries(entries);
            entries = bandFilter.getEntryValues();
            entries = Arrays.copyOf(entries, entries.length - 1);
            bandFilter.setEntryValues(entries);
        }
    }


    private void setupHostToPing() {
        EditTextPreference hostToPing = findPreference("pref_common_host_to_ping");
        hostToPing.setOnPreferenceChangeListener(this::onHostChanged);
    }


    private void setupLogPreferences() {
        // Create cache of the log files list.
        final ArrayList files = LogFileStorage.getLogFiles();

        Preference logSaverEnabled = findPreference("pref_log_saver_enabled");
        // onLogSaverChanged starts or stops the monitoring task to match the checkbox.
        logSaverEnabled.setOnPreferenceClickListener(this::onLogSaverChanged);

        // Update visibility of the "Save networks log" preference.
        findPreference("pref_log_saver_write_networks_log");
        updateNetworksLogPref();

        // Set up the "View logs" preference and its summary value.
        Preference viewLogs = findPreference("pref_log_saver_view_logs");
        // The summary shows the logs folder under the app's private files directory.
        String logsDirectory = Uri.parse(MonitoringApplication.getInstance().getFilesDir().getPath() + "/logs").toString();
        viewLogs.setSummary(logsDirectory);
        viewLogs.setVisible(!files.isEmpty());
        // files was read once at the top of this method and is captured by this lambda, so the
        // dialog lists the files as of this setup; refreshLogScreen runs the setup again to update
        // it.
        viewLogs.setOnPreferenceClickListener(preference -> openLogs(files, preference));

        // Set up the "Delete logs" preference and its summary value.
        Preference deleteLogs = findPreference("pref_log_saver_delete_logs");

        if (files.isEmpty()) {
            deleteLogs.setSummary(getString(R.string.no_files));
        } else {
            // With 3 files, for example, getQuantityString picks the plural form for 3 and inserts
            // 3 into the summary text.
            int count = files.size();
            deleteLogs.setSummary(getString(R.string.pref_log_saver_delete_logs_summary,
                    getResources().getQuantityString(R.plurals.files, count, count)));
        }

        // With no files both View logs and Delete logs are hidden.
        deleteLogs.setVisible(!files.isEmpty());
        deleteLogs.setOnPreferenceClickListener(this::deleteLogs);
    }


    private void setupNotifications() {
        // Remove preference that responsible for notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below Android O the preference stays on the screen.
            Preference pref = findPreference("pref_common_display_new_network_notifications");
            getPreferenceScreen().removePreference(pref);
        }
    }


    private void setupRating(PackageManager packageManager) {
        // Rating.
        Preference rating = findPreference("pref_about_rating");

        // The rating entry is shown only when the default source has a store URL and some activity
        // can open it; the link is that URL with the package name appended.
        SourceInfo source = Sources.defaultSource;
        if (!TextUtils.isEmpty(source.storeUrl)) {
            String packageName = MonitoringApplication.getInstance().getPackageName();
            Uri rateUri = Uri.parse(source.storeUrl + packageName);
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, rateUri);

            ComponentName componentName = rateIntent.resolveActivity(packageManager);
            if (componentName == null) {
                rating.setVisible(false);
            } else {
                rating.setVisible(true);
                rating.setIntent(rateIntent);
            }
        } else {
            rating.setVisible(false);
        }

        // rateApp logs and returns false, so the click then starts the intent set above.
        rating.setOnPreferenceClickListener(SettingsFragment::rateApp);
    }


    private void setupRemoveAds() {
        Preference billingPreference = findPreference("pref_remove_ads");
        if (Sources.defaultSource.billingClient == null) {
            getPreferenceScreen().removePreference(billingPreference);
            return;
        }

        getPreferenceScreen().removePreference(billingPreference);
    }


    private void setupMail(PackageManager packageManager) {
        Preference mail = findPreference("pref_about_mail");

        String version = getAppVersion(packageManager);

        // The SENDTO mailto: selector limits resolution to apps that handle mail addresses, while
        // the SEND intent it is attached to carries the recipient and a subject of app name plus
        // version.
        final Intent emailSelectorIntent = new Intent(Intent.ACTION_SENDTO);
        emailSelectorIntent.setData(Uri.parse("mailto:"));

        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@developer.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + version);
        emailIntent.setSelector(emailSelectorIntent);

        final Intent chooserIntent = Intent.createChooser(emailIntent, getString(R.string.pref_about_mail_summary));

        // With no resolving activity the mail entry is hidden rather than left with an intent
        // nothing can handle.
        ComponentName componentName = chooserIntent.resolveActivity(packageManager);
        if (componentName == null) {
            mail.setVisible(false);
        } else {
            mail.setVisible(true);
            mail.setIntent(chooserIntent);
        }

        mail.setOnPreferenceClickListener(SettingsFragment::mailDeveloper);
    }


    private void setupSite(PackageManager packageManager) {
        Preference site = findPreference("pref_about_site");

        String siteUrl = "https://app-site.example/";

        // The path segment follows the current locale: language code ru selects the ru page, any
        // other language the en page.
        boolean isRuLocale = LocaleHelper.getCurrentLocale(getContext()).getLanguage().equals("ru");
        siteUrl += isRuLocale ? "ru" : "en";

        siteUrl += "/app-description";

        // The full link is set as the summary before resolution is checked; the entry is hidden
        // when no activity can open it.
        site.setSummary(siteUrl);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(siteUrl));
        ComponentName componentName = intent.resolveActivity(packageManager);
        if (componentName != null) {
            site.setIntent(intent);
        } else {
            site.setVisible(false);
        }

        site.setOnPreferenceClickListener(SettingsFragment::openWebsite);
    }


    /**
     * Uses the same text as the mail subject, so both are empty when the package lookup fails.
     */
    private void setupVersion(PackageManager packageManager) {
        Preference version = findPreference("pref_about_version");
        String appVersion = getAppVersion(packageManager);
        version.setSummary(appVersion);
    }


    /**
     * Logs the click and shows the full description in an alert; returning true consumes the
     * click.
     */
    private static boolean showAppDescription(Preference about, Preference preference) {
        Logger.logEvent("special_preference_clicked", "special_preference", "app_description");

        new AlertDialog.Builder(about.getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.pref_about_app_description_full)
                .setPositiveButton(android.R.string.ok, null)
                .show();

        return true;
    }


    private boolean onAutoStartChanged(Preference preference, Object newValue) {
        // Turning auto-start off is always accepted; turning it on needs location permission, and
        // without it the disclosure dialog is shown unless one with its tag already exists.
        if ((boolean) newValue) {
            if (!PermissionChecker.hasLocationPermission(requireContext())) {
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                Fragment f = fragmentManager.findFragmentByTag("LocationDisclosureDialog");
                if (f == null) {
                    LocationDisclosureDialog dialog = LocationDisclosureDialog.newInstance();
                    dialog.show(fragmentManager, "LocationDisclosureDialog");
                }

                // Don't change value to the new if permission is not granted.
                return false;
            }
        }

        return true;
    }


    /**
     * An invalid host makes the activity show its invalid-address message and returning false
     * keeps the previous value; a valid one is logged as an event and then saved.
     */
    private boolean onHostChanged(Preference preference, Object newValue) {
        String hostToPing = (String) newValue;
        boolean valid = HostValidator.isValid(hostToPing);

        if (!valid) {
            ((PreferenceActivity)requireActivity()).showInvalidIpAddressMessage();
        } else {
            Logger.logEvent("host_to_ping_preference_changed", "host_to_ping", hostToPing);
        }

        return valid;
    }


    private boolean onLogSaverChanged(Preference preference) {
        PreferenceActivity activity = (PreferenceActivity)requireActivity();
        // The checkbox has already flipped when its click listener runs, so isChecked gives the
        // new state.
        boolean enabled = ((CheckBoxPreference)preference).isChecked();

        updateNetworksLogPref();

        if (enabled) {
            activity.startMonitoringTask();
        } else {
            activity.stopMonitoringTask();
        }

        return true;
    }


    /**
     * Shows the file list dialog with the files captured in setupLogPreferences, unless one with
     * that tag is already showing.
     */
    @SuppressWarnings("unused")
    private boolean openLogs(ArrayList files, Preference preference) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        Fragment f = fragmentManager.findFragmentByTag("ChooseLogFileDialog");
        if (f == null) {
            LogFileListFragment logFileListFragment = LogFileListFragment.newInstance(files);
            logFileListFragment.show(fragmentManager, "ChooseLogFileDialog");
        }

        return true;
    }


    /**
     * Opens the delete dialog only if none with its tag exists; returning true consumes the click.
     */
    @SuppressWarnings("unused")
    private boolean deleteLogs(Preference preference) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        Fragment f = fragmentManager.findFragmentByTag("DeleteLogFilesDialog");
        if (f == null) {
            DeleteLogFilesDialog deleteLogFilesDialog = DeleteLogFilesDialog.newInstance();
            deleteLogFilesDialog.show(fragmentManager, "DeleteLogFilesDialog");
        }

        return true;
    }


    /**
     * These three click handlers each log an event and return false, so the preference's own
     * intent still starts.
     */
    private static boolean rateApp(Preference preference) {
        Logger.logEvent("special_preference_clicked", "special_preference", "rate_app");
        return false;
    }


    private static boolean mailDeveloper(Preference preference) {
        Logger.logEvent("special_preference_clicked", "special_preference", "mail_to_developer");
        return false;
    }


    private static boolean openWebsite(Preference preference) {
        Logger.logEvent("special_preference_clicked", "special_preference", "app_website");
        return false;
    }


    private void updateNetworksLogPref() {
        // findPreference returns null when the key is not on the current screen, so this does
        // nothing elsewhere.
        Preference preference = findPreference("pref_log_saver_write_networks_log");
        if (preference != null) {
            preference.setVisible(MonitoringApplication.getAppPreferences().isLogSaverEnabledByDefault());
        }
    }


    public void refreshLogScreen() {
        PreferenceScreen screen = getPreferenceScreen();

        // The root screen can have a null key; calling equals on the literal handles that without
        // a null check.
        String key = screen.getKey();
        String logScreenKey = "preference_screen_log";

        if (logScreenKey.equals(key)) {
            setupLogPreferences();
        }
    }


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);

        // rootKey is null for the top-level screen and otherwise names the nested screen being
        // shown; a key with no case below gets no wiring.
        if (rootKey == null) {
            PackageManager packageManager = MonitoringApplication.getInstance().getPackageManager();

            setupRating(packageManager);
            setupRemoveAds();
        } else {
            switch (rootKey) {
                case "preference_screen_common":
                    setupAutoStart();
                    setupHostToPing();
                    setupBandFilter();
                    setupNotifications();
                    break;

                case "preference_screen_log":
                    setupLogPreferences();
                    break;

                case "preference_screen_about":
                    PackageManager packageManager = MonitoringApplication.getInstance().getPackageManager();

                    setupVersion(packageManager);
                    setupAboutDescription();
                    setupSite(packageManager);
                    setupMail(packageManager);
                    break;
            }
        }
    }
}
