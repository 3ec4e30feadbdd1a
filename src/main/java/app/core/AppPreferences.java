/*
 * Reads and writes the app's settings in the default SharedPreferences of the Application passed
 * in. Each setter writes one key and calls apply(), which updates the in-memory values at once and
 * saves to disk in the background; each getter reads the same key back with a fixed default.
 * Values are encoded in set ways: lists are joined with ";", the host-name map is stored as JSON
 * text, band and technology filters as their ordinal written as a string, and sort type and stop
 * mode as enum names. Several keys, such as ping interval, chart size and host to ping, are only
 * read in this class.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifimonitoringpro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppPreferences {

    static final String TAG = "AppPreferences";
    /**
     * The process-wide default preferences, so other code that uses the default file sees and
     * changes the same keys.
     */
    private final SharedPreferences prefs;

    public AppPreferences(Application application) {
        prefs = PreferenceManager.getDefaultSharedPreferences(application);
    }

    public void setAppUpdateSuggestionTime(long appUpdateSuggestionTime) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong("pref_app_update_suggestion_time", appUpdateSuggestionTime);
        edit.apply();
    }

    /**
     * The ordinal is saved, not the name, so reordering BandFilter constants changes what saved
     * values mean; for example ONLY_5GHZ is stored as "2" and read back by index in getBandFilter.
     */
    public void setBandFilter(final BandFilter filter) {
        prefs.edit().putString("pref_common_networks_band_filter", String.valueOf(filter.ordinal()))
                .apply();
    }

    public void setDetailedNetworksInfo(boolean detailedNetworksInfo) {
        prefs.edit().putBoolean("pref_common_detailed_networks_info", detailedNetworksInfo).apply();
    }

    /**
     * Saved by name and read back through StopServiceMode.fromString; a renamed constant makes old
     * values fall back to ASK_USER.
     */
    public void setStopServiceOnExit(final StopServiceMode stopServiceMode) {
        prefs.edit().putString("pref_stop_service_on_exit", stopServiceMode.name()).apply();
    }

    /**
     * Entries must not contain ";", since reading splits on it: "a;b" would come back as two
     * entries. An empty list stores "", which getHiddenNetworks reads back as an empty list.
     */
    public void setHiddenNetworks(List<String> hidden) {
        final String joined = TextUtils.join(";", hidden);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pref_hidden_networks", joined);
        editor.apply();
    }

    /**
     * Read back by getHostNamesMap, which casts each value to String.
     */
    public void setHostNamesMap(final Map<String, String> map) {
        final JSONObject jsonObject = new JSONObject(map);
        prefs.edit().putString("pref_host_names_map", jsonObject.toString()).apply();
    }

    public void setIs5GhzBandSupportDetected(boolean is5GhzSupported) {
        prefs.edit().putBoolean("pref_is_5ghz_band_support_detected", is5GhzSupported).apply();
    }

    public void setIs6GhzBandSupportDetected(boolean is6GhzSupported) {
        prefs.edit().putBoolean("pref_is_6ghz_band_support_detected", is6GhzSupported).apply();
    }

    public void setKnownNetworks(List<String> knownNetworks) {
        final String joined = TextUtils.join(";", knownNetworks);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pref_known_networks", joined);
        editor.apply();
    }

    /**
     * Stamps the current wall-clock time in milliseconds since the epoch, not a time supplied by
     * the caller.
     */
    public void setLaunchTime() {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("pref_launch_time", System.currentTimeMillis());
        editor.apply();
    }

    public void setManufacturersUpdateTime(final long manufacturersUpdateTime) {
        prefs.edit().putLong("pref_manufacturers_update_time", manufacturersUpdateTime).apply();
    }

    public void setSortType(final SortType sortType) {
        prefs.edit().putString("pref_common_networks_sort_type", sortType.name()).apply();
    }

    public void setSsidFilter(final String ssidFilter) {
        prefs.edit().putString("pref_common_networks_ssid_filter", ssidFilter).apply();
    }

    public void setRatingSuggestionTime(long ratingSuggestionTime) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong("pref_rating_suggestion_time", ratingSuggestionTime);
        edit.apply();
    }

    public void setTechnologyFilter(final TechnologyFilter filter) {
        prefs.edit().putString("pref_common_technology_filter", String.valueOf(filter.ordinal()))
                .apply();
    }

    /**
     * Reads as true until the user turns it off.
     */
    public boolean isDetailedNetworksInfo() {
        return prefs.getBoolean("pref_common_detailed_networks_info", true);
    }

    public long getManufacturersUpdateTime() {
        return prefs.getLong("pref_manufacturers_update_time", 0L);
    }

    public boolean isChartDisplayValues() {
        return prefs.getBoolean("pref_chart_display_values", false);
    }

    public long getLaunchTime() {
        return prefs.getLong("pref_launch_time", 0L);
    }

    /**
     * Returns a new mutable list. String.split drops trailing empty pieces, so "a;b;" gives [a,
     * b], while "a;;b" keeps an empty middle entry.
     */
    public List<String> getHiddenNetworks() {
        String stored = prefs.getString("pref_hidden_networks", null);
        if (!TextUtils.isEmpty(stored)) {
            return new ArrayList<>(Arrays.asList(stored.split(";")));
        }
        return new ArrayList<>();
    }

    public int getLaunchCounter() {
        return prefs.getInt("pref_launch_counter", 0);
    }

    public long getRatingSuggestionTime() {
        return prefs.getLong("pref_rating_suggestion_time", 0L);
    }

    /**
     * Unlike getHiddenNetworks, returns null rather than an empty list when nothing or "" is
     * stored, so callers must check for null.
     */
    public List<String> getKnownNetworks() {
        String stored = prefs.getString("pref_known_networks", null);
        if (!TextUtils.isEmpty(stored)) {
            return new ArrayList<>(Arrays.asList(stored.split(";")));
        }
        return null;
    }

    public boolean is6GhzBandSupportDetected() {
        return prefs.getBoolean("pref_is_6ghz_band_support_detected", false);
    }

    /**
     * Text that does not parse, or an index outside the constants (for example "7"), makes the
     * catch return ALL_BANDS.
     */
    public BandFilter getBandFilter() {
        String stored = prefs.getString("pref_common_networks_band_filter", "0");
        if (stored == null) {
            stored = "0";
        }
        try {
            return BandFilter.values()[Integer.parseInt(stored)];
        } catch (Exception e) {
            return BandFilter.ALL_BANDS;
        }
    }

    public boolean is5GhzBandSupportDetected() {
        return prefs.getBoolean("pref_is_5ghz_band_support_detected", false);
    }

    public String getSsidFilter() {
        return prefs.getString("pref_common_networks_ssid_filter", "");
    }

    /**
     * Stored as text and parsed here, so the saved value must be numeric; otherwise parseInt
     * throws, because nothing catches it.
     */
    public int getPingInterval() {
        return Integer.parseInt(prefs.getString("pref_common_ping_interval", "3"));
    }

    public boolean isKeepScreenOn() {
        return prefs.getBoolean("pref_common_keep_screen_on", false);
    }

    public SortType getSortType() {
        return SortType.fromString(
                prefs.getString("pref_common_networks_sort_type", SortType.BY_STRENGTH.name()));
    }

    /**
     * The default comes from a string resource loaded through the MonitoringApplication instance,
     * so that instance must exist before this is called.
     */
    public String getHostToPing() {
        Context context = MonitoringApplication.getInstance();
        return prefs.getString("pref_common_host_to_ping", context.getString(R.string.default_host_to_ping));
    }

    /**
     * With no saved key the default "{}" gives an empty map. If parsing fails, the error is logged
     * and the entries read so far are returned.
     */
    public Map<String, String> getHostNamesMap() {
        final Map<String, String> map = new HashMap<>();
        final JSONObject jsonObject = new JSONObject();
        final String stored = prefs.getString("pref_host_names_map", jsonObject.toString());
        try {
            final JSONObject storedObject = new JSONObject(stored);
            final Iterator<String> keys = storedObject.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                map.put(key, (String) storedObject.get(key));
            }
        } catch (JSONException e) {
            ErrorLogger.logError(TAG, e);
        }
        return map;
    }

    public boolean isLogSaverEnabled() {
        return prefs.getBoolean("pref_log_saver_enabled", false);
    }

    /**
     * Reads the same key as isLogSaverEnabled; the two differ only while the key has never been
     * written.
     */
    public boolean isLogSaverEnabledByDefault() {
        return prefs.getBoolean("pref_log_saver_enabled", true);
    }

    public boolean isWriteNetworksLog() {
        return prefs.getBoolean("pref_log_saver_write_networks_log", false);
    }

    /**
     * Same decoding as getBandFilter: bad or out-of-range text gives ALL.
     */
    public TechnologyFilter getTechnologyFilter() {
        String stored = prefs.getString("pref_common_technology_filter", "0");
        if (stored == null) {
            stored = "0";
        }
        try {
            return TechnologyFilter.values()[Integer.parseInt(stored)];
        } catch (Exception e) {
            return TechnologyFilter.ALL;
        }
    }

    /**
     * Parsed from text with a default of 60; non-numeric text throws.
     */
    public int getChartSize() {
        return Integer.parseInt(prefs.getString("pref_chart_size", "60"));
    }

    public boolean isDisplayNewNetworkNotifications() {
        return prefs.getBoolean("pref_common_display_new_network_notifications", true);
    }

    public StopServiceMode getStopServiceOnExit() {
        return StopServiceMode.fromString(
                prefs.getString("pref_stop_service_on_exit", StopServiceMode.ASK_USER.name()));
    }

    public long getAppUpdateSuggestionTime() {
        return prefs.getLong("pref_app_update_suggestion_time", 0L);
    }

    public boolean isAutoStartMonitoringOnBootCompleted() {
        return prefs.getBoolean("pref_common_auto_start_monitoring_on_boot_completed", false);
    }

    /**
     * Reads, adds one, saves and returns the new count; a stored 4 becomes 5 and 5 is returned.
     */
    public int incrementLaunchCounter() {
        int launchCounter = getLaunchCounter() + 1;
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("pref_launch_counter", launchCounter);
        editor.apply();
        return launchCounter;
    }

    public enum SortType {
        BY_STRENGTH,
        BY_ALPHABET,
        BY_CHANNEL;

        /**
         * valueOf throws for null or an unknown name, and the catch turns both into BY_STRENGTH.
         */
        public static SortType fromString(final String name) {
            SortType sortType;
            try {
                sortType = valueOf(name);
            } catch (Exception e) {
                sortType = BY_STRENGTH;
            }
            return sortType;
        }
    }

    /**
     * Each constant except ALL_BANDS gives a string resource for its label.
     */
    public enum BandFilter {
        ALL_BANDS,
        ONLY_2GHZ {
            @Override
            public int getLabelRes() {
                return R.string.band_2ghz_label;
            }
        },
        ONLY_5GHZ {
            @Override
            public int getLabelRes() {
                return R.string.band_5ghz_label;
            }
        },
        ONLY_6GHZ {
            @Override
            public int getLabelRes() {
                return R.string.band_6ghz_label;
            }
        };

        /**
         * ALL_BANDS keeps this base result of 0, which means it has no label resource.
         */
        public int getLabelRes() {
            return 0;
        }
    }

    public enum StopServiceMode {
        STOP_SERVICE,
        KEEP_SERVICE,
        ASK_USER;

        /**
         * Null or unknown names fall back to ASK_USER, the same default the getter uses.
         */
        public static StopServiceMode fromString(final String name) {
            StopServiceMode stopServiceMode;
            try {
                stopServiceMode = valueOf(name);
            } catch (Exception e) {
                stopServiceMode = ASK_USER;
            }
            return stopServiceMode;
        }
    }

    /**
     * Saved by ordinal, so the order of these constants is part of the stored format.
     */
    public enum TechnologyFilter {
        ALL,
        WEP,
        WPA,
        WPA2
    }
}
