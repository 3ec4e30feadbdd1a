package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.beltarex.wifimonitoringpro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The networks filters shared by the lists and charts: the checks a network must pass, and the
 * notice naming the filters in force.
 */
public final class StatusTextBuilder {

    /**
     * Names the filters that drop networks, e.g. "Filters: 5 GHz, WPA2, SSID "home"", or gives
     * an empty string when none does.
     */
    public static String build(Context context, AppPreferences.BandFilter bandFilter,
                               AppPreferences.TechnologyFilter technologyFilter, String ssidFilter) {
        List<String> filters = new ArrayList<>();
        // Null and ALL_BANDS both add nothing to the notice.
        if (bandFilter != null && bandFilter != AppPreferences.BandFilter.ALL_BANDS) {
            filters.add(context.getString(bandFilter.getLabelRes()));
        }
        if (technologyFilter != null && technologyFilter != AppPreferences.TechnologyFilter.ALL) {
            // The enum name itself is shown, e.g. WPA2, not a translated label.
            filters.add(technologyFilter.name());
        }
        if (!TextUtils.isEmpty(ssidFilter)) {
            filters.add(context.getString(R.string.ssid_filter_notice, ssidFilter));
        }
        if (filters.isEmpty()) {
            // When nothing filters, there is no notice text at all.
            return "";
        }
        return context.getString(R.string.filters_notice, TextUtils.join(", ", filters));
    }

    /**
     * ALL_BANDS passes every frequency; a band filter passes the frequencies of its band.
     */
    public static boolean matchesBand(int frequency, AppPreferences.BandFilter bandFilter) {
        int band = ScanResultUtils.bandFilterToIndex(bandFilter);
        // A band of -1 passes every frequency.
        return band == -1 || WifiInfoHelper.frequencyToBand(frequency) == band;
    }

    /**
     * ALL passes every network; WPA2, WPA and WEP pass capabilities offering that security type.
     */
    public static boolean matchesTechnology(String capabilities, AppPreferences.TechnologyFilter technologyFilter) {
        if (technologyFilter == null || technologyFilter == AppPreferences.TechnologyFilter.ALL) {
            return true;
        }
        // The enum names must match the strings that parseSecurityTypes returns.
        return ScanResultUtils.parseSecurityTypes(capabilities).contains(technologyFilter.name());
    }

    /**
     * An empty filter passes every SSID; otherwise the SSID must contain it, ignoring case.
     */
    public static boolean matchesSsid(String ssid, String ssidFilter) {
        if (TextUtils.isEmpty(ssidFilter)) {
            return true;
        }
        // Locale.ROOT keeps case folding the same in every device locale. A null SSID fails any
        // non-empty filter.
        return ssid != null && ssid.toLowerCase(Locale.ROOT).contains(ssidFilter.toLowerCase(Locale.ROOT));
    }
}
