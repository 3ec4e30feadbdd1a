/*
 * Builds chart data for the 2.4, 5 and 6 GHz bands on each run of a periodic worker. Every run
 * takes the dispatcher's latest scan results and drops networks that fail the SSID,
 * security-technology or band filters. It turns each remaining network into one filled LineDataSet
 * plus one Highlight at the network's centre frequency and signal level. The filters start from
 * the app preferences and are replaced through the setters. compute reads them on the worker
 * thread on its next run.
 */
package app.core;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.beltarex.wifilib.MonitoringApplication;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Rebuilds the chart data every 1000 ms on its own worker thread, with filters read at start from
 * the app preferences.
 */
public class ChannelsChartManager extends PeriodicWorker<ChannelsChartData> {
    /**
     * One stateless formatter is shared by every data set that is built.
     */
    private static final IFillFormatter fillFormatter = new FillFormatter();

    /**
     * May be null, in which case no network is treated as connected.
     */
    private final WifiManager wifiManager;

    private String ssidFilter;
    private AppPreferences.BandFilter bandFilter;
    private AppPreferences.TechnologyFilter technologyFilter;

    public ChannelsChartManager() {
        // Names the worker thread and sets the period between runs to 1000 ms.
        super("ChannelsChartManagerThread", 1_000);

        this.wifiManager = (WifiManager) MonitoringApplication.getInstance()
                .getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        this.bandFilter = MonitoringApplication.getAppPreferences().getBandFilter();
        this.technologyFilter = MonitoringApplication.getAppPreferences().getTechnologyFilter();
        this.ssidFilter = MonitoringApplication.getAppPreferences().getSsidFilter();
    }

    public void setSsidFilter(String ssidFilter) {
        this.ssidFilter = ssidFilter;
    }

    @Override
    protected PeriodicTask createTask() {
        return new ScanTask();
    }

    public void setTechnologyFilter(AppPreferences.TechnologyFilter technologyFilter) {
        this.technologyFilter = technologyFilter;
    }

    public void setBandFilter(AppPreferences.BandFilter bandFilter) {
        this.bandFilter = bandFilter;
    }

    private class ScanTask extends PeriodicTask {
        private ScanTask() {
        }

        @Override
        public ChannelsChartData compute() {
            List<ScanResult> scanResults = MonitoringApplication.getDispatcher().getScanResults();

            ChannelsChartData data = new ChannelsChartData();

            // With no connection info, both parts passed to NetworkKeys.combine are null.
            WifiInfo wifiInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
            String connectedWifiKey = NetworkKeys.combine(
                    wifiInfo != null ? WifiInfoHelper.getBssid(wifiInfo) : null,
                    wifiInfo != null ? WifiInfoHelper.getSsid(wifiInfo) : null);

            // When there are no scan results, every line-data and highlight field is set to null
            // rather than to empty data.
            if (!scanResults.isEmpty()) {
                List<ILineDataSet> dataSets2Ghz = new LinkedList<>();
                List<ILineDataSet> dataSets5Ghz = new LinkedList<>();
                List<ILineDataSet> dataSets6Ghz = new LinkedList<>();

                List<Highlight> highlights2Ghz = new ArrayList<>();
                List<Highlight> highlights5Ghz = new ArrayList<>();
                List<Highlight> highlights6Ghz = new ArrayList<>();

                for (ScanResult scanResult : scanResults) {
                    // A network must pass both the SSID and technology filters before its
                    // frequency is checked.
                    if (StatusTextBuilder.matchesSsid(scanResult.SSID, ssidFilter) &&
                            StatusTextBuilder.matchesTechnology(scanResult.capabilities, technologyFilter)) {
                        int centerFreq0 = 0, centerFreq1 = 0;
                        List<ILineDataSet> dataSets;
                        List<Highlight> highlights;

                        int freq = scanResult.frequency;
                        // Picks the band from the primary frequency, gated by the band filter. For
                        // example, 2437 MHz goes to 2.4 GHz under ONLY_2GHZ or ALL_BANDS, and 5180
                        // MHz goes to 5 GHz. A 5180 MHz network under ONLY_2GHZ, or any frequency
                        // between the ranges such as 5900, is skipped by continue.
                        if (freq >= 2396 && freq <= 2501 && (bandFilter == AppPreferences.BandFilter.ONLY_2GHZ || bandFilter == AppPreferences.BandFilter.ALL_BANDS)) {
                            dataSets = dataSets2Ghz;
                            highlights = highlights2Ghz;
                        } else if (freq >= 5140 && freq <= 5885 && (bandFilter == AppPreferences.BandFilter.ONLY_5GHZ || bandFilter == AppPreferences.BandFilter.ALL_BANDS)) {
                            dataSets = dataSets5Ghz;
                            highlights = highlights5Ghz;
                        } else if (freq >= 5905 && freq <= 7145 && (bandFilter == AppPreferences.BandFilter.ONLY_6GHZ || bandFilter == AppPreferences.BandFilter.ALL_BANDS)) {
                            dataSets = dataSets6Ghz;
                            highlights = highlights6Ghz;
                        } else continue;

                        int level = scanResult.level;
                        int channelWidth = ChannelWidthUtil.getChannelWidth(scanResult);
                        // Centre frequencies are read only from API 23 up. Below that they stay 0,
                        // and the plain frequency is used instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            centerFreq0 = scanResult.centerFreq0;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                centerFreq1 = scanResult.centerFreq1;
                            }
                        }
                        String bssid = ScanResultUtils.getBssidUpper(scanResult);
                        String ssid = ScanResultUtils.getSsidOrHidden(scanResult);
                        String key = NetworkKeys.combine(bssid, ssid);
                        // Compares against the empty string first, so a network counts as selected
                        // only when a connected key exists and matches this network's BSSID and
                        // SSID key.
                        boolean selected = !"".equals(connectedWifiKey) && connectedWifiKey.equals(key);
                        int color = SsidColors.getColor(key);

                        // The colour and selected state go both into the entries' network info and
                        // into the data set's styling below.
                        ChartNetworkInfo networkInfo = new ChartNetworkInfo(ssid, color, selected);

                        List<Entry> entries = ChartEntryFactory.buildEntries(freq, centerFreq0, centerFreq1, level, channelWidth, networkInfo);

                        LineDataSet dataSet = new LineDataSet(entries, ssid);
                        dataSet.setColor(color);
                        List<Integer> valueColors = new ArrayList<>(1);
                        valueColors.add(color);
                        dataSet.setValueTextColors(valueColors);
                        dataSet.setFillColor(color);
                        dataSet.setFillAlpha(60);
                        dataSet.setFillFormatter(fillFormatter);
                        dataSet.setDrawFilled(true);
                        // The connected network stands out with a 3-pixel line and point circles,
                        // while every other network gets a 1-pixel line and no circles.
                        dataSet.setLineWidth(selected ? 3.f : 1.0f);
                        dataSet.setDrawCircles(selected);
                        dataSet.setCircleRadius(1.5f);
                        dataSet.setCircleColor(color);
                        dataSet.setDrawCircleHole(false);
                        dataSet.setDrawHighlightIndicators(false);
                        dataSets.add(dataSet);

                        // The highlight x comes from the centre frequencies when present. With
                        // centerFreq0 5210 and centerFreq1 5290, x is 5250. With only centerFreq0
                        // 5210, x is 5210. With neither, x is the primary frequency.
                        float x = freq;
                        if (centerFreq1 > 0 && centerFreq0 > 0) {
                            x = (centerFreq0 + centerFreq1) / 2.0f;
                        } else if (centerFreq0 > 0)
                            x = centerFreq0;
                        // The data set index is size minus 1, which points at the set just added
                        // to the same band list, so each highlight stays paired with its curve.
                        highlights.add(new Highlight(x, level, dataSets.size() - 1));
                    }
                }
                LineData lineData2Ghz, lineData5Ghz, lineData6Ghz;

                int dataSets2GhzSize = dataSets2Ghz.size();
                int dataSets5GhzSize = dataSets5Ghz.size();
                int dataSets6GhzSize = dataSets6Ghz.size();

                lineData2Ghz = new LineData(dataSets2Ghz);
                lineData5Ghz = new LineData(dataSets5Ghz);
                lineData6Ghz = new LineData(dataSets6Ghz);

                lineData2Ghz.setDrawValues(false);
                lineData5Ghz.setDrawValues(false);
                lineData6Ghz.setDrawValues(false);

                // Highlighting is turned off for a band that ended up with no data sets after
                // filtering.
                lineData2Ghz.setHighlightEnabled(dataSets2GhzSize > 0);
                lineData5Ghz.setHighlightEnabled(dataSets5GhzSize > 0);
                lineData6Ghz.setHighlightEnabled(dataSets6GhzSize > 0);

                data.setLineData2Ghz(lineData2Ghz);
                data.setLineData5Ghz(lineData5Ghz);
                data.setLineData6Ghz(lineData6Ghz);
                // Highlights and data sets are added in pairs, so each array is sized exactly to
                // its band's data set count.
                data.setHighlights2Ghz(highlights2Ghz.toArray(new Highlight[dataSets2GhzSize]));
                data.setHighlights5Ghz(highlights5Ghz.toArray(new Highlight[dataSets5GhzSize]));
                data.setHighlights6Ghz(highlights6Ghz.toArray(new Highlight[dataSets6GhzSize]));
            } else {
                data.setLineData2Ghz(null);
                data.setLineData5Ghz(null);
                data.setLineData6Ghz(null);
                data.setHighlights2Ghz(null);
                data.setHighlights5Ghz(null);
                data.setHighlights6Ghz(null);
            }
            return data;
        }
    }

    static class FillFormatter implements IFillFormatter {
        @Override
        public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
            // Every curve's fill is drawn down to y = -100 instead of to the line where the
            // chart's own formatter would put it.
            return -100.f;
        }
    }
}
