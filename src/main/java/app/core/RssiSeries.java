package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The level history of one SSID over the chart window: sample times (ms) and levels (dBm, 0 while
 * all its access points are gone), oldest first.
 */
public class RssiSeries {
    final NetworkItem network;
    final List<Long> times = new ArrayList<>();
    final List<Integer> levels = new ArrayList<>();
    private int windowSeconds;

    RssiSeries(NetworkItem network) {
        this.network = network;
    }

    /**
     * Sets the window length and drops the samples, before they are read again.
     */
    void configure(int windowSeconds) {
        this.windowSeconds = windowSeconds;
        times.clear();
        levels.clear();
    }

    void addSample(long time, int level) {
        times.add(time);
        levels.add(level);
    }

    /**
     * Drops the samples older than the window that ends at now.
     */
    void trimOlderThan(long now) {
        // Example: with a 60 s window and now = 100 000 ms, samples before 40 000 ms are dropped.
        long windowStart = now - windowSeconds * 1000L;
        // Samples are kept oldest first, so trimming stops at the first one inside the window;
        // times and levels shrink together.
        while (!times.isEmpty() && times.get(0) < windowStart) {
            times.remove(0);
            levels.remove(0);
        }
    }

    /**
     * Carries the latest level on to now, so the line reaches the chart's right edge between
     * scans.
     */
    void recordSample(long now) {
        // An empty series stays empty, since there is no level to carry on.
        if (!levels.isEmpty()) {
            addSample(now, levels.get(levels.size() - 1));
        }
    }
}
