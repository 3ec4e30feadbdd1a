package app.core;

/**
 * One access point as a list shows it: the fields the list comparators sort by.
 */
public class NetworkItem {
    final String bssid;
    final String ssid;
    final int frequency;
    final int level;
    /**
     * What the RSSI chart's legend shows, and the name it keys the row by.
     */
    String label;
    String name;

    /**
     * label and name start out null; queryScanBatch fills them only for the items it returns, with
     * the SSID and the BSSID.
     */
    NetworkItem(String bssid, String ssid, int frequency, int level) {
        this.bssid = bssid;
        this.ssid = ssid;
        this.frequency = frequency;
        this.level = level;
    }
}
