/*
 * Immutable row model for a Wi-Fi list. It adds vendor, capabilities, channel width, an open flag,
 * row type, child count and expanded and connected flags to the base network data. getListKey
 * builds a key from the row type. Equality and hashing cover only ssid, bssid, level, isOpen,
 * type, childrenCount, expanded and connected, so rows that differ only in frequency, channel
 * width, vendor or capabilities compare equal.
 */
package app.core;

public class WifiListItem extends NetworkItem {

    WifiListItem(
            String ssid,
            String bssid,
            String vendor,
            int level,
            int frequency,
            int channelWidth,
            String capabilities,
            boolean isOpen,
            ListItemType type,
            int childrenCount,
            boolean isExpanded,
            boolean isConnected) {
        // The base constructor takes bssid before ssid, the reverse of this constructor's
        // parameter order.
        super(bssid, ssid, frequency, level);
        this.channelWidth = channelWidth;
        this.vendor = vendor;
        this.capabilities = capabilities;
        this.isOpen = isOpen;
        this.type = type;
        this.childrenCount = childrenCount;
        this.expanded = isExpanded;
        this.connected = isConnected;
    }

    /**
     * For ssid "Home", a GROUP row's key is "Home", and a CHILD or SINGLE row with bssid "aa" gets
     * "Home-aa". A null type makes the switch throw NullPointerException.
     */
    public String getListKey() {
        switch (type) {
            case GROUP:
                return ssid;
            case CHILD:
            case SINGLE:
                return ssid + '-' + bssid;
            default:
                // Reached for any ListItemType value other than the three handled above.
                throw new RuntimeException("Unknown list item type");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        WifiListItem that = (WifiListItem) o;
        // ssid and bssid must be non-null, or this throws NullPointerException. hashCode has the
        // same requirement.
        return ssid.equals(that.ssid) &&
                bssid.equals(that.bssid) &&
                level == that.level &&
                isOpen == that.isOpen &&
                type == that.type &&
                childrenCount == that.childrenCount &&
                expanded == that.expanded &&
                connected == that.connected;
    }

    @Override
    public int hashCode() {
        // Mixes the same eight fields that equals() compares, multiplying by 31 at each step, so
        // equal rows always hash alike. Booleans count as 1 or 0.
        int result = ssid.hashCode();
        result = 31 * result + bssid.hashCode();
        result = 31 * result + level;
        result = 31 * result + (isOpen ? 1 : 0);
        result = 31 * result + type.hashCode();
        result = 31 * result + childrenCount;
        result = 31 * result + (expanded ? 1 : 0);
        result = 31 * result + (connected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows frequency and channel width but leaves out vendor, capabilities, expanded and
        // connected.
        return "{type: " + type +
                ", ssid: \"" + ssid +
                "\", bssid: \"" + bssid +
                "\", level: " + level +
                ", frequency: " + frequency +
                ", channelWidth: " + channelWidth +
                ", isOpen: " + isOpen +
                ", childrenCount: " + childrenCount +
                "}";
    }

    final String vendor;
    final String capabilities;
    final boolean isOpen;
    final ListItemType type;
    final int childrenCount;
    final boolean expanded;
    final boolean connected;
    final int channelWidth;
}
