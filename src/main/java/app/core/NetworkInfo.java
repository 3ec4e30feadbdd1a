package app.core;

/**
 * A network told apart by BSSID and SSID, such as the connected one.
 */
public class NetworkInfo {
    /**
     * Both fields may be null, and nothing here checks them.
     */
    final String bssid;
    final String ssid;

    /**
     * Instances come only from of, and the fields are final, so a NetworkInfo never changes after
     * it is made.
     */
    private NetworkInfo(String bssid, String ssid) {
        this.bssid = bssid;
        this.ssid = ssid;
    }

    /**
     * Either may be null, e.g. with no connection.
     */
    public static NetworkInfo of(String bssid, String ssid) {
        return new NetworkInfo(bssid, ssid);
    }
}
