/*
 * Builds and feeds a line chart whose x axis shows Wi-Fi channel numbers in place of frequencies.
 * A static table maps centre frequencies to channel labels. Its keys become a fixed set of x-axis
 * entries, a custom renderer keeps those entries from being recomputed, and a formatter turns each
 * entry back into its label. The constructor binds the views, sets the header and configures the
 * chart for one band. Callers then push data with setChartData, empty the chart with clearChart,
 * and call release once when the view goes away.
 */
package com.beltarex.wifilib.ui.viewholders;

import common.ChartMarkerView;
import app.core.FontUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.beltarex.wifimonitoringpro.R;

import java.util.HashMap;
import java.util.Map;

public class ChannelChartViewHolder {

    /**
     * Lookups use exact float equality on boxed keys, so only values that are keys themselves get
     * a label. The axis entries are exactly these keys, so every tick label resolves.
     */
    private static final Map<Float, String> channelByFrequency = new HashMap<>();
    /**
     * Filled once from the map's key set, in the map's iteration order. It is shared by every
     * instance and handed to the x axis directly.
     */
    private static final float[] frequencies;

    /**
     * Attached to the chart at the end of setupChart.
     */
    @NonNull
    private final View.OnTouchListener touchListener;

    // Channel numbers keyed by centre frequency (MHz); the keys become the fixed x-axis entries.
    static {
        channelByFrequency.put(2412.0f, "1");
        channelByFrequency.put(2417.0f, "2");
        channelByFrequency.put(2422.0f, "3");
        channelByFrequency.put(2427.0f, "4");
        channelByFrequency.put(2432.0f, "5");
        channelByFrequency.put(2437.0f, "6");
        channelByFrequency.put(2442.0f, "7");
        channelByFrequency.put(2447.0f, "8");
        channelByFrequency.put(2452.0f, "9");
        channelByFrequency.put(2457.0f, "10");
        channelByFrequency.put(2462.0f, "11");
        channelByFrequency.put(2467.0f, "12");
        channelByFrequency.put(2472.0f, "13");
        channelByFrequency.put(2484.0f, "14");
        channelByFrequency.put(5200.0f, "40");
        channelByFrequency.put(5240.0f, "48");
        channelByFrequency.put(5280.0f, "56");
        channelByFrequency.put(5320.0f, "64");
        channelByFrequency.put(5500.0f, "100");
        channelByFrequency.put(5540.0f, "108");
        channelByFrequency.put(5580.0f, "116");
        channelByFrequency.put(5620.0f, "124");
        channelByFrequency.put(5660.0f, "132");
        channelByFrequency.put(5700.0f, "140");
        channelByFrequency.put(5745.0f, "149");
        channelByFrequency.put(5785.0f, "157");
        channelByFrequency.put(5825.0f, "165");
        // 6 GHz: channel n is centred on 5950 + 5n MHz.
        for (int channel = 1; channel <= 233; channel += 32) {
            channelByFrequency.put(5950.0f + 5 * channel, String.valueOf(channel));
        }

        // Sized after the 6 GHz loop, so the array holds all 35 keys: 14 at 2.4 GHz, 13 at 5 GHz
        // and 8 at 6 GHz.
        frequencies = new float[ChannelChartViewHolder.channelByFrequency.size()];
        int index = 0;
        for (final Float frequency : ChannelChartViewHolder.channelByFrequency.keySet()) {
            frequencies[index++] = frequency;
        }
    }

    /**
     * Returned by ButterKnife.bind. Release unbinds it, and a second release throws because the
     * binding clears its target on the first.
     */
    @NonNull
    private Unbinder unbinder;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.header)
    TextView header;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.chart)
    LineChart chart;

    /**
     * The band value 0 selects the 2.4 GHz axis range, 1 the 5 GHz range and any other value the 6 GHz range.
     */
    public ChannelChartViewHolder(@NonNull final View view, final int band,
                                  @NonNull final String header,
                                  @NonNull final View.OnTouchListener touchListener) {
        // Binding must come first, because setHeaderText and setupChart use header and chart,
        // which are null until bound.
        this.unbinder = ButterKnife.bind(this, view);
        this.touchListener = touchListener;
        this.setHeaderText(header);
        this.setupChart(band, view.getContext());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupChart(final int band, @NonNull final Context context) {
        this.chart.setDescription(null);
        this.chart.getAxisRight().setEnabled(false);
        this.chart.getLegend().setEnabled(false);
        // Tap and drag highlighting are off, so highlights appear only through setChartData.
        this.chart.setHighlightPerTapEnabled(false);
        this.chart.setHighlightPerDragEnabled(false);
        // The custom renderer keeps the fixed channel entries set below from being replaced by
        // evenly spaced ticks when the axis is laid out.
        this.chart.setXAxisRenderer(new ChannelAxisRenderer(this.chart.getViewPortHandler(),
                this.chart.getXAxis(),
                this.chart.getTransformer(YAxis.AxisDependency.LEFT)));
        this.chart.setMarker(new ChartMarkerView(context));
        final YAxis yAxis = this.chart.getAxisLeft();
        // The y range is fixed at -100 to -20 and does not rescale to the data.
        yAxis.setAxisMinimum(-100);
        yAxis.setAxisMaximum(-20);
        yAxis.setGridColor(Color.DKGRAY);
        yAxis.setTypeface(FontUtils.getTypeface());
        yAxis.setTextColor(Color.LTGRAY);
        final XAxis xAxis = this.chart.getXAxis();
        xAxis.setGridColor(Color.DKGRAY);
        xAxis.setTypeface(FontUtils.getTypeface());
        xAxis.setTextColor(Color.LTGRAY);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ChannelNumberFormatter());
        // All bands share one entries array, so ticks outside the current min..max simply fall
        // off the visible range.
        xAxis.setAxisMinimum(band == 0 ? 2396 : band == 1 ? 5130 : 5925);
        xAxis.setAxisMaximum(band == 0 ? 2501 : band == 1 ? 5885 : 7125);
        // The entries are assigned straight to the axis fields, and mEntryCount is taken from the
        // same array so the renderer walks every channel frequency.
        xAxis.mEntries = ChannelChartViewHolder.frequencies;
        xAxis.mEntryCount = xAxis.mEntries.length;
        this.chart.setOnTouchListener(this.touchListener);
    }

    private void setHeaderText(@NonNull final String text) {
        this.header.setText(text);
    }

    /**
     * Data is set before highlights so they resolve against the new entries; invalidate then
     * redraws the chart with both.
     */
    public void setChartData(@NonNull final LineData lineData,
                             @NonNull final Highlight[] highlights) {
        this.chart.setData(lineData);
        this.chart.highlightValues(highlights);
        this.chart.invalidate();
    }

    public void release() {
        this.unbinder.unbind();
    }

    /**
     * Empties the current data set's values first, then clear drops the data from the chart. When
     * no data has been set, only clear runs.
     */
    public void clearChart() {
        final LineData lineData = this.chart.getData();
        if (lineData != null) {
            lineData.clearValues();
        }
        this.chart.clear();
    }

    /**
     * Labels each x-axis entry with its channel number. Any value not found in the table yields an
     * empty string rather than null.
     */
    private static class ChannelNumberFormatter extends ValueFormatter {

        @Override
        public String getFormattedValue(final float value) {
            final String channel = ChannelChartViewHolder.channelByFrequency.get(value);
            return channel == null ? "" : channel;
        }
    }

    /**
     * Installed in setupChart in place of the default x-axis renderer. Its computeAxisValues
     * ignores min and max.
     */
    private static class ChannelAxisRenderer extends XAxisRenderer {

        ChannelAxisRenderer(final ViewPortHandler viewPortHandler,
                            final XAxis xAxis,
                            final Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        // The axis entries are fixed to the channel frequencies, so only the label size is computed.
        @Override
        protected void computeAxisValues(final float min, final float max) {
            super.computeSize();
        }
    }
}
