package app.core;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The access points the signal history holds for the RSSI chart's window, each with its latest
 * level.
 */
public class ScanBatch {
    final List<NetworkItem> networks;

    ScanBatch(List<NetworkItem> networks) {
        this.networks = networks;
    }

    /**
     * The SSIDs of the networks, in list order.
     */
    public Set<String> getSsids() {
        // LinkedHashSet drops repeated SSIDs and keeps each at its first position; a null SSID
        // appears at most once.
        Set<String> ssids = new LinkedHashSet<>();
        for (NetworkItem network : networks) {
            ssids.add(network.ssid);
        }
        return ssids;
    }
}
