package app.core;

import com.github.mikephil.charting.data.BarData;

/**
 * Receive and transfer rates of the recent samples, in bits per second, as chart bars, with the
 * maximum and the average of each.
 */
public class SpeedData {
    public final BarData receiveRate;
    /**
     * The maximum and the average are passed in, not computed here, in bits per second like the
     * bars.
     */
    public final long receiveMax;
    public final long receiveAverage;
    public final BarData transferRate;
    public final long transferMax;
    public final long transferAverage;

    public SpeedData(BarData receiveRate, long receiveMax, long receiveAverage,
            BarData transferRate, long transferMax, long transferAverage) {
        this.receiveRate = receiveRate;
        this.receiveMax = receiveMax;
        this.receiveAverage = receiveAverage;
        this.transferRate = transferRate;
        this.transferMax = transferMax;
        this.transferAverage = transferAverage;
    }
}
