package app.core;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.beltarex.wifilib.MonitoringApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What one pass of the RSSI chart worker hands to the tab: the chart's lines, the legend rows, the
 * connected network and the scan they came from.
 */
public class RssiData {
    LineData chartData;
    NetworkInfo connection;
    ScanBatch scan;
    /**
     * fill only appends to this list, so calling fill twice on one object lists every row twice.
     */
    final NetworkList networkList = new NetworkList();
    String selectedSsid;

    /**
     * Builds one legend row and one line per SSID, in the scan's order, from the series kept for
     * it; an SSID the user hid (pref_hidden_networks) keeps its row but gets no line. x is seconds
     * since AppClock.startTime; a gone network (level 0) is drawn at the -100 dBm floor.
     */
    void fill(Map<String, RssiSeries> seriesBySsid, boolean drawValues, ValueFormatter formatter) {
        // connection must be set before fill; a null connection throws here. Its ssid may itself
        // be null when there is no connection.
        selectedSsid = connection.ssid;
        List<String> hidden = MonitoringApplication.getAppPreferences().getHiddenNetworks();
        Set<String> added = new HashSet<>();
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (NetworkItem network : scan.networks) {
            RssiSeries series = seriesBySsid.get(network.ssid);
            // An SSID with no stored series is left out entirely. add returns false for an SSID
            // already seen, so access points sharing an SSID give one row and one line, from the
            // first in scan order.
            if (series == null || !added.add(network.ssid)) {
                continue;
            }
            // Added before the hidden check, so a hidden SSID still keeps its legend row.
            networkList.items.add(network);
            if (hidden.contains(network.ssid)) {
                continue;
            }
            List<Entry> entries = new ArrayList<>(series.times.size());
            for (int i = 0; i < series.times.size(); i++) {
                int level = series.levels.get(i);
                // Example: a sample 90 500 ms after startTime at -67 dBm becomes (90.5, -67); at
                // level 0 it becomes (90.5, -100).
                entries.add(new Entry((series.times.get(i) - AppClock.startTime) / 1000f, level == 0 ? -100 : level));
            }
            int color = SsidColors.getColor(network.ssid);
            LineDataSet dataSet = new LineDataSet(entries, network.ssid);
            dataSet.setColor(color);
            dataSet.setLineWidth(1.5f);
            dataSet.setDrawCircles(false);
            dataSet.setDrawValues(drawValues);
            dataSet.setValueFormatter(formatter);
            dataSet.setValueTextColor(color);
            dataSets.add(dataSet);
        }
        // With no series, or with every SSID hidden, the chart gets a LineData with no data sets.
        chartData = new LineData(dataSets);
    }

    /**
     * The legend rows, one network per SSID.
     */
    static class NetworkList {
        final List<NetworkItem> items = new ArrayList<>();
    }
}
