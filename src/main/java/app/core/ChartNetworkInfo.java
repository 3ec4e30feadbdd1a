package app.core;

/**
 * What a channel chart writes at the peak of an access point's curve: its SSID, in the curve's
 * colour, bold for the connected network.
 */
public class ChartNetworkInfo {
    final String ssid;
    final int color;
    final boolean selected;

    public ChartNetworkInfo(String ssid, int color, boolean selected) {
        this.ssid = ssid;
        this.color = color;
        this.selected = selected;
    }
}
