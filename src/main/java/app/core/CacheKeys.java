package app.core;

/**
 * Keys of AccessPointDao's caches.
 */
final class CacheKeys {

    /**
     * One key per bssid and ssid pair; a BSSID never holds "|", so the pair is unambiguous.
     */
    static String keyFor(String bssid, String ssid) {
        // For example "AA:BB:CC:DD:EE:FF" and "home" give "AA:BB:CC:DD:EE:FF|home".
        return bssid + "|" + ssid;
    }
}
