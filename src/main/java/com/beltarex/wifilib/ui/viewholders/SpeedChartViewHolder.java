/*
 * Displays transfer speeds over time in a bar chart, with the peak and average speed shown beside
 * it, or a no-data message in their place. The x axis counts seconds since the session start held
 * by SessionClock. displayData sets the data, slides the axis window to end at the current second
 * and updates the stats. Two formatters shared by every instance turn those seconds back into
 * clock times and turn speed values into scaled bit-per-second strings. Release unbinds the views
 * and may be called once.
 */
package com.beltarex.wifilib.ui.viewholders;

import common.FontProvider;
import common.SessionClock;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifimonitoringpro.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SpeedChartViewHolder {

    /**
     * Static, so one formatter and its SimpleDateFormat serve every holder.
     */
    private static final TimeValueFormatter timeFormatter = new TimeValueFormatter();
    /**
     * Also used directly by showSpeedStats, so the stats text matches the y-axis labels. Creating
     * it loads SpeedValueFormatter, whose strings require the application instance to exist
     * already.
     */
    private static final SpeedValueFormatter speedFormatter = new SpeedValueFormatter();

    private final Unbinder unbinder;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.header)
    TextView header;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.chart)
    BarChart chart;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.max_speed_container)
    View maxSpeedContainer;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.max_speed_value)
    TextView maxSpeedValue;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.avg_speed_container)
    View avgSpeedContainer;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.avg_speed_value)
    TextView avgSpeedValue;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.no_data_exchange_message)
    View noDataExchangeMessage;

    public SpeedChartViewHolder(@NonNull final View view, @NonNull final String text) {
        this.unbinder = ButterKnife.bind(this, view);
        this.setHeaderText(text);
        this.setupChart();
    }

    private void updateChart(
            @NonNull final BarData data,
            final long timeRangeSeconds
    ) {
        this.chart.setData(data);

        final long currentTimeMS = System.currentTimeMillis();
        // Elapsed whole seconds since the session start, truncated: 125,900 ms elapsed gives 125,
        // so the window ends at 125 and a range of 60 starts it at 65.
        final int currentTimeSeconds = (int) ((currentTimeMS - SessionClock.startTimeMillis) / 1000);
        this.chart.getXAxis().setAxisMaximum(currentTimeSeconds);
        // timeRangeSeconds is subtracted from a value in seconds, so the caller's number is used
        // in seconds on the axis.
        this.chart.getXAxis().setAxisMinimum(currentTimeSeconds - timeRangeSeconds);
        this.chart.invalidate();
    }

    private void setHeaderText(@NonNull final String text) {
        this.header.setText(text);
    }

    private void setupChart() {
        this.chart.setDescription(null);
        this.chart.getAxisRight().setEnabled(false);
        this.chart.getLegend().setEnabled(false);
        this.chart.setHighlightPerTapEnabled(false);
        this.chart.setHighlightPerDragEnabled(false);
        // Values that reach past the visible window are clipped to the content area.
        this.chart.setClipValuesToContent(true);

        final YAxis yAxis = this.chart.getAxisLeft();
        yAxis.setLabelCount(4);
        // The y axis starts at 0 with about four labels; no maximum is set, so its top follows the
        // data.
        yAxis.setAxisMinimum(0);
        yAxis.setTypeface(FontProvider.getTypeface());
        yAxis.setGridColor(Color.DKGRAY);
        yAxis.setTextColor(Color.LTGRAY);
        yAxis.setValueFormatter(SpeedChartViewHolder.speedFormatter);

        final XAxis xAxis = this.chart.getXAxis();
        xAxis.setTypeface(FontProvider.getTypeface());
        xAxis.setGridColor(Color.DKGRAY);
        xAxis.setTextColor(Color.LTGRAY);
        xAxis.setValueFormatter(SpeedChartViewHolder.timeFormatter);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    private void showSpeedStats(
            final int maxSpeed,
            final int averageSpeed
    ) {
        // A peak of zero or less counts as no traffic, and the no-data message replaces both
        // stats. A positive peak shows both values, even an average of 0, which formats as "0".
        if (maxSpeed > 0) {
            this.noDataExchangeMessage.setVisibility(View.GONE);
            this.maxSpeedContainer.setVisibility(View.VISIBLE);
            final String formattedMaxSpeed = SpeedChartViewHolder.speedFormatter.getFormattedValue(maxSpeed);
            this.maxSpeedValue.setText(formattedMaxSpeed);

            this.avgSpeedContainer.setVisibility(View.VISIBLE);
            final String formattedAvgSpeed = SpeedChartViewHolder.speedFormatter.getFormattedValue(averageSpeed);
            this.avgSpeedValue.setText(formattedAvgSpeed);
        } else {
            this.noDataExchangeMessage.setVisibility(View.VISIBLE);
            this.maxSpeedContainer.setVisibility(View.GONE);
            this.avgSpeedContainer.setVisibility(View.GONE);
        }
    }

    public void displayData(
            @NonNull final BarData barData,
            final long timeRangeSeconds,
            final int maxSpeed,
            final int averageSpeed
    ) {
        // The chart window and the stats are refreshed together from one call, so callers never
        // update one without the other.
        this.updateChart(barData, timeRangeSeconds);
        this.showSpeedStats(maxSpeed, averageSpeed);
    }

    /**
     * clearValues empties the data set before clear detaches it; with no data, only clear runs.
     */
    public void clearChart() {
        final BarData barData = this.chart.getData();
        if (barData != null) {
            barData.clearValues();
        }
        this.chart.clear();
    }

    /**
     * A second call throws from the binding's unbind.
     */
    public void release() {
        this.unbinder.unbind();
    }

    static class TimeValueFormatter extends ValueFormatter {

        /**
         * Formats as 24-hour time with seconds in the default locale. For example, the value 90
         * with a session start at S shows the clock time of S + 90,000 ms.
         */
        private final DateFormat dateFormat =
                new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        @Override
        public String getFormattedValue(final float value) {
            // Seconds since the session start are turned back into epoch milliseconds, which the
            // date format shows as a wall-clock time in the default time zone.
            return this.dateFormat.format(SessionClock.startTimeMillis + (long) (value * 1000));
        }
    }

    /**
     * Scales a bit-per-second value to the plain unit or a kilo, mega or giga prefix, showing one
     * decimal below ten of the chosen prefix and none from ten upward. Negative values give an
     * empty label, and 0 gives "0".
     */
    static class SpeedValueFormatter extends ValueFormatter {

        /**
         * All four strings are read from resources once, when the class loads.
         */
        private static final String bitsPerSecondUnit = MonitoringApplication.getInstance().getString(R.string.bit_per_second);
        private static final String kiloPrefix = MonitoringApplication.getInstance().getString(R.string.prefix_kilo);
        private static final String megaPrefix = MonitoringApplication.getInstance().getString(R.string.prefix_mega);
        private static final String gigaPrefix = MonitoringApplication.getInstance().getString(R.string.prefix_giga);

        @Override
        public String getFormattedValue(final float value) {
            if (value < 0) {
                return "";
            } else if (value == 0) {
                return "0";
            } else if (value < 100) {
                // Below 100 the value is shown as a whole number of bits per second: 57.8 becomes
                // 57 followed by the unit.
                return String.format(Locale.getDefault(), "%s %s", (int) value, SpeedChartViewHolder.SpeedValueFormatter.bitsPerSecondUnit);
            } else if (value < 10_000) {
                // From 100 up to 10,000 the value is shown in kilo with one decimal: 1,500 gives
                // 1.5 and 500 gives 0.5.
                return String.format(Locale.getDefault(), "%.1f %s%s", value / 1_000f, SpeedChartViewHolder.SpeedValueFormatter.kiloPrefix, SpeedChartViewHolder.SpeedValueFormatter.bitsPerSecondUnit);
            } else if (value < 100_000) {
                // Here 25,000 gives 25 with no decimal.
                return String.format(Locale.getDefault(), "%.0f %s%s", value / 1_000f, SpeedChartViewHolder.SpeedValueFormatter.kiloPrefix, SpeedChartViewHolder.SpeedValueFormatter.bitsPerSecondUnit);
            } else if (value < 10_000_000) {
                // Here 2,500,000 gives 2.5 with the mega prefix.
                return String.format(Locale.getDefault(), "%.1f %s%s", value / 1_000_000f, SpeedValueFormatter.megaPrefix, SpeedChartViewHolder.SpeedValueFormatter.bitsPerSecondUnit);
            } else if (value < 100_000_000) {
                return String.format(Locale.getDefault(), "%.0f %s%s", value / 1_000_000f, SpeedValueFormatter.megaPrefix, SpeedChartViewHolder.SpeedValueFormatter.bitsPerSecondUnit);
            } else if (value < 10_000_000_000L) {
                // The bound is a long, so the comparison is done in float; 3,000,000,000 gives 3.0
                // with the giga prefix.
                return String.format(Locale.getDefault(), "%.1f %s%s", value / 1_000_000_000f, SpeedValueFormatter.gigaPrefix, SpeedChartViewHolder.SpeedValueFormatter.bitsPerSecondUnit);
            } else {
                // Every larger value stays in giga with no decimal; for example, 25,000,000,000
                // gives 25.
                return String.format(Locale.getDefault(), "%.0f %s%s", value / 1_000_000_000f, SpeedValueFormatter.gigaPrefix, SpeedChartViewHolder.SpeedValueFormatter.bitsPerSecondUnit);
            }
        }
    }
}
