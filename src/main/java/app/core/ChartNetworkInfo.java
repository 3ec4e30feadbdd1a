package app.core;

/**
 * What a channel chart writes at the peak of an access point's curve: its SSID, in the curve's
 * colour, bold for the connected network.
 */
public class ChartNetworkInfo {
    public final String ssid;
    /**
     * A colour int, the same as the access point's curve.
     */
    public final int color;
    /**
     * True only for the connected network, whose SSID is drawn bold.
     */
    public final boolean selected;

    public ChartNetworkInfo(String ssid, int color, boolean selected) {
        this.ssid = ssid;
        this.color = color;
        this.selected = selected;
    }
}
