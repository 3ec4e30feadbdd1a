package app.core;

/**
 * Keys that tell access points apart by BSSID and SSID.
 */
public final class NetworkKeys {

    /**
     * BSSID followed by SSID, a missing part counting as empty; so two nulls give "".
     */
    public static String combine(String bssid, String ssid) {
        // Never returns null. An access point with a BSSID but no SSID is keyed by its BSSID
        // alone.
        return (bssid == null ? "" : bssid) + (ssid == null ? "" : ssid);
    }
}
