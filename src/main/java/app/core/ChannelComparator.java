package app.core;

import java.util.Comparator;

/**
 * By channel, lowest first; channels rise with the frequency.
 */
public class ChannelComparator implements Comparator<NetworkItem> {
    @Override
    public int compare(NetworkItem a, NetworkItem b) {
        // Comparing frequency, not channel number, keeps bands apart: 6 GHz channel 1 sorts after
        // 5 GHz 36.
        return Integer.compare(a.frequency, b.frequency);
    }
}
