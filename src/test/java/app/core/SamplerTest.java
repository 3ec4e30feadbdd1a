package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beltarex.wifilib.MonitoringApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The application's Sampler turns the device's byte counters (TrafficStats) into rates for its
 * listeners: (timestamp, download, upload) in bits per second. Sampler is instrumented so that its
 * System.currentTimeMillis reads the looper's clock, on which the ticks are a second apart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.core")
public class SamplerTest {

    /**
     * One list per listener; each test expects both lists to receive the same reports.
     */
    private final List<long[]> first = new ArrayList<>();
    private final List<long[]> second = new ArrayList<>();

    private void listen() {
        ShadowTrafficStats.setTotalRxBytes(5000);
        ShadowTrafficStats.setTotalTxBytes(9000);
        Sampler sampler = MonitoringApplication.getSampler();
        sampler.addListener((time, download, upload) -> first.add(new long[]{time, download, upload}));
        sampler.addListener((time, download, upload) -> second.add(new long[]{time, download, upload}));
        // The first tick sets the counters' baseline.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the counters' totals, not their growth, then moves the looper's clock one second so the
     * next tick runs.
     */
    private static void afterOneSecond(int rxBytes, int txBytes) {
        ShadowTrafficStats.setTotalRxBytes(rxBytes);
        ShadowTrafficStats.setTotalTxBytes(txBytes);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static long[] last(List<long[]> reports) {
        return reports.get(reports.size() - 1);
    }

    @Test
    public void eachListenerGetsDownloadThenUploadAsTheCountersGrow() {
        listen();

        afterOneSecond(5000 + 2000, 9000 + 500);

        // 2000 bytes in one second are 2000 × 8 = 16000 bit/s, and 500 bytes are 4000; the report
        // comes one second after the baseline's.
        long[] expected = {first.get(0)[0] + 1000, 16000, 4000};
        assertArrayEquals(expected, last(first));
        assertArrayEquals(expected, last(second));
    }

    @Test
    public void aCounterThatGoesBackReportsZero() {
        listen();

        afterOneSecond(4000, 9000 + 1000);

        // Received bytes fall from 5000 to 4000, giving 0 rather than a negative rate; the 1000
        // bytes sent give 8000.
        assertArrayEquals(new long[]{first.get(0)[0] + 1000, 0, 8000}, last(first));
    }
}
