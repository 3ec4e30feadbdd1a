/*
 * Sorts NetworkItem lists alphabetically; SSIDs differing only in letter case compare as zero.
 */
package app.core;

import java.util.Comparator;

/**
 * By SSID, ignoring case.
 */
public class AlphabetComparator implements Comparator<NetworkItem> {
    @Override
    public int compare(NetworkItem a, NetworkItem b) {
        return a.ssid.compareToIgnoreCase(b.ssid);
    }
}
