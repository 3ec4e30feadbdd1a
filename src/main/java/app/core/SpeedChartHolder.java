/*
 * Binds a speed panel made of a header, a bar chart, max and average speed labels and a no-data
 * message, and configures the chart once at construction. update replaces the chart data and sets
 * a time window ending now, then shows either both speed labels or the no-data message. The x axis
 * counts seconds from AppClock.startTime, which both the window and the time axis labels rely on.
 * After release every view reference is null, so update and clearData must not be called again.
 */
package app.core;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifimonitoringpro.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SpeedChartHolder {

    /**
     * Shared by all holders; creating the bitrate formatter here loads its unit strings from the
     * application instance, which must already exist when this class is first used.
     */
    private static final TimeAxisFormatter timeFormatter = new TimeAxisFormatter();
    private static final BitrateFormatter bitrateFormatter = new BitrateFormatter();

    private View maxSpeedContainer;
    private TextView maxSpeedValue;
    private View avgSpeedContainer;
    private TextView avgSpeedValue;
    private View noDataView;

    private BarChart chart;
    private TextView header;

    public SpeedChartHolder(View view, String headerText) {
        this.header = view.findViewById(R.id.header);
        this.chart = view.findViewById(R.id.chart);
        this.maxSpeedContainer = view.findViewById(R.id.maxSpeedContainer);
        // Each speed value is looked up inside its container, so the layout must nest the value
        // view within that container.
        this.maxSpeedValue = this.maxSpeedContainer.findViewById(R.id.maxSpeedValue);
        this.avgSpeedContainer = view.findViewById(R.id.avgSpeedContainer);
        this.avgSpeedValue = this.avgSpeedContainer.findViewById(R.id.avgSpeedValue);
        this.noDataView = view.findViewById(R.id.noDataExchangeMessage);

        setHeader(headerText);
        configureChart();
    }

    private void setHeader(String text){
        header.setText(text);
    }
    private void configureChart() {
        chart.setDescription(null);
        YAxis leftAxis = chart.getAxisLeft();
        // The left axis starts at zero with four labels, the right axis and the legend are hidden,
        // and taps or drags do not highlight bars.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(4);
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
        XAxis bottomAxis = chart.getXAxis();
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setClipValuesToContent(true);
        bottomAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        leftAxis.setValueFormatter(bitrateFormatter);
        leftAxis.setTypeface(FontUtils.getTypeface());
        bottomAxis.setTypeface(FontUtils.getTypeface());
        leftAxis.setGridColor(Color.DKGRAY);
        leftAxis.setTextColor(Color.LTGRAY);
        bottomAxis.setGridColor(Color.DKGRAY);
        bottomAxis.setTextColor(Color.LTGRAY);
        bottomAxis.setValueFormatter(timeFormatter);
    }

    private void updateChart(BarData chartData, long xRangeSeconds) {
        chart.setData(chartData);
        // X values are seconds counted from AppClock.startTime. The window ends now and
        // starts xRangeSeconds earlier, so a range of 60 shows the last minute.
        int secondsSinceStart = (int) ((System.currentTimeMillis() - AppClock.startTime) / 1000L);
        // The maximum is set before the minimum; when xRangeSeconds exceeds the time elapsed since
        // AppClock.startTime, the minimum goes negative.
        chart.getXAxis().setAxisMaximum(secondsSinceStart);
        chart.getXAxis().setAxisMinimum(secondsSinceStart - xRangeSeconds);
        // Redraws the chart with the new data and axis limits.
        chart.invalidate();
    }

    private void updateSpeedLabels(long maxSpeed, long avgSpeed) {
        // A positive maximum shows both labels; zero or below hides them and shows the no-data
        // message, and avgSpeed is ignored.
        if (maxSpeed > 0) {
            noDataView.setVisibility(View.GONE);
            maxSpeedContainer.setVisibility(View.VISIBLE);
            maxSpeedValue.setText(bitrateFormatter.getFormattedValue(maxSpeed));
            avgSpeedContainer.setVisibility(View.VISIBLE);
            avgSpeedValue.setText(bitrateFormatter.getFormattedValue(avgSpeed));
        } else {
            noDataView.setVisibility(View.VISIBLE);
            maxSpeedContainer.setVisibility(View.GONE);
            avgSpeedContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Show data on chart and set max and average speed
     */
    public void update(BarData chartData, long xRangeSeconds, long maxSpeed, long avgSpeed) {
        updateChart(chartData, xRangeSeconds);
        updateSpeedLabels(maxSpeed, avgSpeed);
    }

    public void release() {
        header = null;
        chart = null;
        maxSpeedContainer = null;
        maxSpeedValue = null;
        avgSpeedContainer = null;
        avgSpeedValue = null;
        noDataView = null;
    }

    public void clearData() {
        // Values of the current data are cleared before the chart itself; when there is no data
        // yet, only chart.clear runs.
        BarData dataSet = chart.getData();
        if(dataSet!=null) {
            dataSet.clearValues();
        }
        chart.clear();
    }

    static class BitrateFormatter extends ValueFormatter {

        private static final String bitsPerSecondUnit = MonitoringApplication.getInstance().getString(R.string.bits_per_second);
        private static final String kiloUnit = MonitoringApplication.getInstance().getString(R.string.prefix_kilo) + bitsPerSecondUnit;
        private static final String megaUnit = MonitoringApplication.getInstance().getString(R.string.prefix_mega) + bitsPerSecondUnit;
        private static final String gigaUnit = MonitoringApplication.getInstance().getString(R.string.prefix_giga) + bitsPerSecondUnit;

        @Override
        public String getFormattedValue(float value) {
            if (value < 0) {
                return "";
            }
            if (value == 0) {
                return "0";
            }
            if (value < 100) {
                // The int cast truncates toward zero, so 99.9 shows as 99.
                return String.format("%s %s", (int) value, bitsPerSecondUnit);
            } else if (value < 10000) {
                return String.format(Locale.getDefault(), "%.1f %s", value / 1000, kiloUnit);
            } else if (value < 100000) {
                return String.format(Locale.getDefault(), "%.0f %s", value / 1000, kiloUnit);
            } else if (value < 10000000) {
                return String.format(Locale.getDefault(), "%.1f %s", value / 1000000, megaUnit);
            } else if (value < 100000000) {
                return String.format(Locale.getDefault(), "%.0f %s", value / 1000000, megaUnit);
            } else if (value < 10000000000f) {
                return String.format(Locale.getDefault(), "%.1f %s", value / 1000000000, gigaUnit);
            } else {
                return String.format(Locale.getDefault(), "%.0f %s", value / 1000000000, gigaUnit);
            }
        }
    }

    static class TimeAxisFormatter extends ValueFormatter {
        /**
         * Formats in the default time zone and in the locale current when the formatter is
         * created.
         */
        private final DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        @Override
        public String getFormattedValue(float value) {
            // Axis values are seconds since AppClock.startTime, so 90.0 becomes that time plus
            // 90 000 ms before formatting.
            return timeFormat.format(AppClock.startTime + (long) (value * 1000));
        }
    }
}
