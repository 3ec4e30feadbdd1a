package app.core;

/**
 * Formats a rate in bits per second with the units and rounding of the speed charts' axis.
 */
public final class TrafficFormatter {

    /**
     * One shared formatter, so these strings match the chart axis labels.
     */
    private static final SpeedChartHolder.BitrateFormatter formatter = new SpeedChartHolder.BitrateFormatter();

    public static String format(long bitsPerSecond) {
        return formatter.getFormattedValue(bitsPerSecond);
    }
}
