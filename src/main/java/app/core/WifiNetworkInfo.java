/*
 * Adds a numeric id to the fields passed to the superclass and prints them all as a
 * brace-delimited string, with ssid and bssid in quotes.
 */
package app.core;

public class WifiNetworkInfo extends t {
    public final long id;

    public WifiNetworkInfo(long id, String ssid, String bssid, int frequency, int level) {
        super(ssid, bssid, frequency, level);
        this.id = id;
    }

    @Override
    public String toString() {
        return "{" +
                "ssid: \"" + j + '\"' +
                ", bssid: \"" + y + '\"' +
                ", frequency: " + u +
                ", level: " + a_4 +
                ", id: " + id +
                '}';
    }
}
