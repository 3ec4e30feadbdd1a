package app.core;

import android.net.TrafficStats;

/**
 * The device's byte counters since boot, over all interfaces; -1 where they are not supported.
 */
public final class NetworkBytes {

    public static long getRxBytes() {
        // Check for -1 (TrafficStats.UNSUPPORTED) before taking the difference of two reads.
        return TrafficStats.getTotalRxBytes();
    }

    public static long getTxBytes() {
        return TrafficStats.getTotalTxBytes();
    }
}
