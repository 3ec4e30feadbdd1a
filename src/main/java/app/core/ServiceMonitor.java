package app.core;

import android.os.Handler;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifimonitoringpro.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * While started, reads the byte counters once a second on the handler's thread, turns them into
 * receive and transfer rates in bits per second, and hands the rates of the last chart-size
 * seconds, with their maximum and average, to the listener.
 */
public class ServiceMonitor {

    private static class Sample {
        /**
         * SystemClock.elapsedRealtime of the reading; x is the chart's x value for it.
         */
        final long time;
        final float x;
        final long receiveRate;
        final long transferRate;

        Sample(long time, float x, long receiveRate, long transferRate) {
            this.time = time;
            this.x = x;
            this.receiveRate = receiveRate;
            this.transferRate = transferRate;
        }
    }

    /**
     * Bound to the Looper of the thread that constructs the monitor; that thread must have one.
     */
    private final Handler handler = new Handler();
    private final LinkedList<Sample> history = new LinkedList<>();
    private DataSource.DataListener<SpeedData> listener;

    /**
     * A lastSampleTime of -1 means no reading yet; the next tick only takes the counters.
     */
    private long lastRxBytes, lastTxBytes, lastSampleTime = -1;
    /**
     * The chart size setting, read on resume like the fragment's x range.
     */
    private long windowMillis;

    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 1000);
            sampleTraffic();
        }
    };

    private void sampleTraffic() {
        long rxBytes = NetworkBytes.getRxBytes();
        long txBytes = NetworkBytes.getTxBytes();
        // Rates are timed with the monotonic clock, so a change of the wall clock does not skew
        // them.
        long sampleTime = SystemClock.elapsedRealtime();
        long interval = sampleTime - lastSampleTime;
        long rxDelta = rxBytes - lastRxBytes;
        long txDelta = txBytes - lastTxBytes;
        boolean firstReading = lastSampleTime == -1;

        lastSampleTime = sampleTime;
        lastRxBytes = rxBytes;
        lastTxBytes = txBytes;
        if (firstReading || interval <= 0) {
            return;
        }

        // X values are seconds since AppClock.startTime, as the chart axis counts them.
        float x = (System.currentTimeMillis() - AppClock.startTime) / 1000f;
        // Bytes per second as bits per second; counters that went backwards give 0.
        history.add(new Sample(sampleTime, x, Math.max(0, rxDelta * 8000 / interval),
                Math.max(0, txDelta * 8000 / interval)));
        // Only the samples of the last chart-size seconds are kept; the new one always stays.
        while (history.getFirst().time < sampleTime - windowMillis) {
            history.removeFirst();
        }
        listener.onDataUpdated(buildData());
    }

    private SpeedData buildData() {
        List<BarEntry> receiveEntries = new ArrayList<>();
        List<BarEntry> transferEntries = new ArrayList<>();
        long receiveMax = 0, receiveSum = 0, transferMax = 0, transferSum = 0;
        for (Sample sample : history) {
            receiveEntries.add(new BarEntry(sample.x, sample.receiveRate));
            transferEntries.add(new BarEntry(sample.x, sample.transferRate));
            receiveMax = Math.max(receiveMax, sample.receiveRate);
            transferMax = Math.max(transferMax, sample.transferRate);
            receiveSum += sample.receiveRate;
            transferSum += sample.transferRate;
        }
        return new SpeedData(
                toBarData(receiveEntries, R.color.speed_receive), receiveMax, receiveSum / history.size(),
                toBarData(transferEntries, R.color.speed_transfer), transferMax, transferSum / history.size());
    }

    private static BarData toBarData(List<BarEntry> entries, int colorId) {
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColor(ContextCompat.getColor(MonitoringApplication.getInstance(), colorId));
        BarData data = new BarData(dataSet);
        data.setDrawValues(false);
        return data;
    }

    /**
     * Starts a new history for the listener. Calls while already started are ignored.
     */
    public void start(DataSource.DataListener<SpeedData> listener) {
        if (this.listener != null) {
            return;
        }
        this.listener = listener;
        history.clear();
        resume();
    }

    /**
     * Stops reading and drops the listener; the history is kept until the next start.
     */
    public void stop() {
        pause();
        listener = null;
    }

    /**
     * Stops reading, keeping the listener and the history.
     */
    public void pause() {
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Reads again if started. The first tick only takes the counters, so the time paused is not
     * counted as a rate.
     */
    public void resume() {
        if (listener == null) {
            return;
        }
        handler.removeCallbacks(refreshRunnable);
        windowMillis = MonitoringApplication.getConnectivityTracker().getChartSize() * 1000L;
        lastSampleTime = -1;
        handler.post(refreshRunnable);
    }
}
