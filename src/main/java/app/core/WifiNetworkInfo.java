package app.core;

public class WifiNetworkInfo extends t {
    /**
     * Set once here and not passed to the superclass. The other four values are stored there.
     */
    public final long id;

    public WifiNetworkInfo(long id, String j, String y, int u, int a) {
        super(j, y, u, a);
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
