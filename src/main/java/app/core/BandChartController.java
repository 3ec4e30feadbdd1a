package app.core;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.beltarex.wifimonitoringpro.R;

import java.util.HashMap;
import java.util.Map;

/**
 * One band's header and line chart of signal level against frequency, with x-axis ticks pinned to
 * channel centre frequencies and labelled by channel number, and each access point's SSID written
 * at its highlighted peak.
 */
public class BandChartController {

    /**
     * Lookup is by exact float key, so only values equal to a listed centre frequency get a
     * channel label.
     */
    private static final Map<Float, String> channelByFrequency = new HashMap<>();
    private static final float[] frequencies;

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

        frequencies = new float[channelByFrequency.size()];
        int index = 0;
        for (final Float frequency : channelByFrequency.keySet()) {
            frequencies[index++] = frequency;
        }
    }

    private TextView header;
    private LineChart chart;

    /**
     * The band value 0 selects the 2.4 GHz axis range, 1 the 5 GHz range and 2 the 6 GHz range.
     */
    public BandChartController(View view, int band, String header, View.OnTouchListener touchListener) {
        this.header = ViewFinder.find(view, R.id.header);
        this.chart = ViewFinder.find(view, R.id.chart);
        this.header.setText(header);
        setupChart(band, touchListener);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupChart(int band, View.OnTouchListener touchListener) {
        chart.setDescription(null);
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        // The custom renderer keeps the axis from recomputing its own entries, which would
        // overwrite the channel ticks set below.
        chart.setXAxisRenderer(new ChannelAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(),
                chart.getTransformer(YAxis.AxisDependency.LEFT)));
        chart.setMarker(new SsidMarker(chart.getResources().getDisplayMetrics().density));
        YAxis yAxis = chart.getAxisLeft();
        // The y-axis is fixed to -100..-20 so charts keep the same scale whatever the data holds.
        yAxis.setAxisMinimum(-100);
        yAxis.setAxisMaximum(-20);
        yAxis.setGridColor(Color.DKGRAY);
        yAxis.setTypeface(FontUtils.getTypeface());
        yAxis.setTextColor(Color.LTGRAY);
        XAxis xAxis = chart.getXAxis();
        xAxis.setGridColor(Color.DKGRAY);
        xAxis.setTypeface(FontUtils.getTypeface());
        xAxis.setTextColor(Color.LTGRAY);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ChannelNumberFormatter());
        // All bands share one entries array; ticks outside the band's range are not drawn.
        xAxis.setAxisMinimum(band == 0 ? 2396 : band == 1 ? 5130 : 5925);
        xAxis.setAxisMaximum(band == 0 ? 2501 : band == 1 ? 5885 : 7125);
        xAxis.mEntries = frequencies;
        xAxis.mEntryCount = frequencies.length;
        chart.setOnTouchListener(touchListener);
    }

    /**
     * Highlights are applied after setData so they refer to the new data; null data leaves the
     * chart empty.
     */
    public void setData(LineData lineData, Highlight[] highlights) {
        chart.setData(lineData);
        chart.highlightValues(highlights);
        chart.invalidate();
    }

    /**
     * Empties the chart while the tab is not shown.
     */
    public void pause() {
        LineData lineData = chart.getData();
        if (lineData != null) {
            lineData.clearValues();
        }
        chart.clear();
    }

    /**
     * Drops the views; call last.
     */
    public void release() {
        header = null;
        chart = null;
    }

    private static class ChannelNumberFormatter extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            String channel = channelByFrequency.get(value);
            return channel == null ? "" : channel;
        }
    }

    private static class ChannelAxisRenderer extends XAxisRenderer {

        ChannelAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        // The axis entries are fixed to the channel frequencies, so only the label size is computed.
        @Override
        protected void computeAxisValues(float min, float max) {
            super.computeSize();
        }
    }

    /**
     * Writes the SSID above its access point's peak, in its colour, bold for the connected network.
     */
    private static class SsidMarker implements IMarker {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private ChartNetworkInfo network;

        SsidMarker(float density) {
            this.density = density;
            paint.setTextSize(11 * density);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void refreshContent(Entry entry, Highlight highlight) {
            network = (ChartNetworkInfo) entry.getData();
        }

        @Override
        public void draw(Canvas canvas, float posX, float posY) {
            if (network == null) {
                return;
            }
            paint.setColor(network.color);
            paint.setTypeface(Typeface.create(FontUtils.getTypeface(), network.selected ? Typeface.BOLD : Typeface.NORMAL));
            canvas.drawText(network.ssid, posX, posY - 4 * density, paint);
        }
    }
}
