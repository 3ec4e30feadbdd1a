/*
 * Polls cumulative received and sent byte counts once a second on a Handler. It turns the change
 * since the last good reading into download and upload rates and pushes them to every registered
 * listener. The listener list controls the loop: adding the first listener starts polling, and
 * removing the last stops it. The last-reading fields are touched only from the posted runnable,
 * so they change on the Handler's thread.
 */
package app.core;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Sampler
{
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the Sampler, and
     * every sample runs there.
     */
    private final Handler handler                  = new Handler();
    /**
     * A copy-on-write list lets a listener add or remove itself while notifyListener is iterating.
     */
    private final List<SampleListener> listeners = new CopyOnWriteArrayList<>();

    public interface SampleListener
    {
        void onSpeedChanged(long timestamp, long downloadSpeed, long uploadSpeed);
    }

    /**
     * -1 marks that no byte counts have been read yet.
     */
    private long lastRxBytes = -1, lastTxBytes = -1, lastSampleTime = 0;

    private final Runnable refreshRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // The next run is posted before sampling, so polling continues until stop removes it.
            handler.postDelayed(this, 1000);
            sampleTraffic();
        }
    };

    private void notifyListener(long sampleTime, long downloadSpeed, long uploadSpeed)
    {
        for (SampleListener listener : listeners)
        {
        	listener.onSpeedChanged(sampleTime, downloadSpeed, uploadSpeed);
        }
    }

    private void sampleTraffic()
    {
        long rxBytes = -1, txBytes = -1;
        long sampleTime = System.currentTimeMillis(), deltaRxSpeed = -1, deltaUpSpeed = -1;

        try {
            // If either read throws, its value stays -1, which skips the rate update below.
            rxBytes = NetworkBytes.getRxBytes();
            txBytes = NetworkBytes.getTxBytes();
        } catch(Exception ex) {}

        // A failed read, or two samples in the same millisecond, leaves the last reading
        // unchanged. That avoids a division by zero, and both rates are reported as 0.
        if (rxBytes != -1 && txBytes != -1 && sampleTime != lastSampleTime) {
            // Rates are bytes per second. For example, 500_000 new bytes over 2000 ms gives
            // 500_000 * 1000 / 2000 = 250_000, which is reported as 2_000_000 bits per second.
            deltaRxSpeed = (rxBytes - lastRxBytes) * 1000 / (sampleTime - lastSampleTime);
            deltaUpSpeed = (txBytes - lastTxBytes) * 1000 / (sampleTime - lastSampleTime);

            lastSampleTime = sampleTime;
            lastRxBytes = rxBytes;
            lastTxBytes = txBytes;
        }

        // A negative rate, from a skipped sample or a counter that went backwards, is clamped to
        // 0.
        if (deltaRxSpeed < 0) deltaRxSpeed = 0;
        if (deltaUpSpeed < 0) deltaUpSpeed = 0;

        // Bytes per second are reported as bits per second.
        notifyListener(sampleTime, deltaRxSpeed * 8, deltaUpSpeed * 8);
    }

    public void addListener(SampleListener listener)
    {
        // Adding the same listener twice has no effect.
        if (!listeners.contains(listener)) {
            listeners.add(listener);

            // Only the empty-to-one transition starts polling, so later listeners join the running
            // loop.
            if(listeners.size() == 1) {
                start();
            }
        }
    }

    public void removeListener(SampleListener listener)
    {
    	if (listeners.contains(listener)) {
    		listeners.remove(listener);

            // Polling stops only when the last listener is removed.
            if(listeners.isEmpty()) {
                stop();
            }
        }
    }

    public void start()
    {
        handler.post(refreshRunnable);
    }

    public void stop()
    {
        // Removes the pending run, so no further samples are taken until start posts again.
        handler.removeCallbacks(refreshRunnable);
    }
}
