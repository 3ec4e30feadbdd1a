/*
 * Builds chart data of Wi-Fi signal strength per SSID on a repeating worker. createTask returns a
 * ScanTask whose compute reads the current connection and queries recent scan records from the
 * history DAO, filtered by the band, SSID and technology settings held here. It sorts them with
 * the comparator chosen by sortType, refreshes a map of per-SSID series, and fills an RssiData.
 * Filters and sort type start from the app preferences and are replaced through the setters;
 * compute reads the current fields on each run.
 */
package app.core;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.beltarex.wifilib.MonitoringApplication;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RssiChartManager extends PeriodicWorker<RssiData> {
    private static final Comparator<NetworkItem> strengthComparator = new StrengthComparator();
    private static final Comparator<NetworkItem> alphabetComparator = new AlphabetComparator();
    private static final Comparator<NetworkItem> channelComparator = new ChannelComparator();

    private final WifiManager wifiManager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    private AppPreferences.BandFilter bandFilter = MonitoringApplication.getAppPreferences().getBandFilter();
    private AppPreferences.TechnologyFilter technologyFilter = MonitoringApplication.getAppPreferences().getTechnologyFilter();
    private String ssidFilter = MonitoringApplication.getAppPreferences().getSsidFilter();
    private AppPreferences.SortType sortType = MonitoringApplication.getAppPreferences().getSortType();

    /**
     * Labels a point only when its value exceeds the previous value passed in, otherwise returning
     * ""; lastValue updates on every call and starts at 0, so RSSI values -60, -50, -55, -52 give
     * "", "-50", "", "-52".
     */
    private static class PeakValueFormatter extends ValueFormatter {
        float lastValue;

        @Override
        public String getFormattedValue(float value) {
            String result;

            if (value > lastValue) {
                result = String.valueOf((int) value);
                lastValue = value;
            } else {
                result = "";
                lastValue = value;
            }

            return result;
        }
    }

    private class ScanTask extends PeriodicWorker<RssiData>.PeriodicTask {
        /**
         * Series keyed by SSID and kept across compute calls of this task; networks sharing an
         * SSID share the first one's series.
         */
        private final ConcurrentHashMap<String, RssiSeries> networkMap = new ConcurrentHashMap<>();
        private final boolean displayValues;
        private final int windowSeconds;
        private final PeakValueFormatter formatter;

        ScanTask() {
            // Display flag and chart size are read from preferences once per task, when createTask
            // builds it.
            this.displayValues = MonitoringApplication.getAppPreferences().isChartDisplayValues();
            this.windowSeconds = MonitoringApplication.getAppPreferences().getChartSize();
            this.formatter = new PeakValueFormatter();
        }

        /**
         * Creates a series only for SSIDs not yet in the map, so existing series keep their
         * history.
         */
        private void addNewNetworks(List<NetworkItem> networks) {
            for (NetworkItem network : networks) {
                if (!this.networkMap.containsKey(network.ssid)) {
                    RssiSeries series = new RssiSeries(network);
                    networkMap.put(network.ssid, series);
                }
            }
        }

        /**
         * One timestamp taken before the loop is used for every series, so trimming and sampling
         * agree on now.
         */
        private void updateAll() {
            long now = System.currentTimeMillis();

            for (Map.Entry<String, RssiSeries> entry : this.networkMap.entrySet()) {
                RssiSeries series = entry.getValue();
                MonitoringApplication.getDatabaseHolder().rssiHistoryDao.configureSeries(series, windowSeconds);
                series.trimOlderThan(now);
                series.recordSample(now);
            }
        }

        private void removeMissing(Set<String> networks) {
            // Removing through the values-view iterator also removes the map entry.
            for (Iterator<RssiSeries> it = this.networkMap.values().iterator(); it.hasNext(); ) {
                RssiSeries series = it.next();

                if (!networks.contains(series.network.ssid))
                    it.remove();
            }
        }

        @Override
        public RssiData compute() {
            // Window start in ms: with windowSeconds 60 this is now minus 60000; the 1000L keeps
            // the product in long.
            long windowStart = System.currentTimeMillis() - windowSeconds * 1000L;
            RssiData data = new RssiData();

            // The WifiManager or its connection info may be null, in which case NetworkInfo.of
            // receives null for both bssid and ssid.
            WifiInfo wifiInfo = RssiChartManager.this.wifiManager != null ? RssiChartManager.this.wifiManager.getConnectionInfo() : null;
            data.connection = NetworkInfo.of(wifiInfo != null ? WifiInfoHelper.getBssid(wifiInfo) : null, wifiInfo != null ? WifiInfoHelper.getSsid(wifiInfo) : null);
            int band = ScanResultUtils.bandFilterToIndex(RssiChartManager.this.bandFilter);

            ScanBatch scan = MonitoringApplication.getDatabaseHolder().rssiHistoryDao.queryScanBatch(windowStart, band, RssiChartManager.this.ssidFilter, RssiChartManager.this.technologyFilter);
            // Sorts the queried list in place before it is stored in data.scan.
            Collections.sort(scan.networks, RssiChartManager.this.getComparator());
            data.scan = scan;

            SsidColors.assignColors(scan.getSsids());
            // Stale series are dropped before new ones are added, so the map follows this scan's
            // SSIDs.
            this.removeMissing(scan.getSsids());
            this.addNewNetworks(scan.networks);
            this.updateAll();
            data.fill(this.networkMap, this.displayValues, this.formatter);

            return data;
        }
    }

    public RssiChartManager() {
        // Runs on a thread with this name, once every 1000 ms.
        super("RssiChartManagerThread", 1000);
    }

    /**
     * Maps sortType to one of the three shared comparator instances; a value matched by no case
     * falls through to the RuntimeException.
     */
    private Comparator<NetworkItem> getComparator() {
        switch (this.sortType) {
            case BY_STRENGTH:
                return strengthComparator;
            case BY_ALPHABET:
                return alphabetComparator;
            case BY_CHANNEL:
                return channelComparator;
        }

        throw new RuntimeException("Unknown network sort type");
    }

    /**
     * Only stores the value; compute reads the field on its next run.
     */
    public void setBandFilter(AppPreferences.BandFilter bandFilter) {
        this.bandFilter = bandFilter;
    }

    @Override
    protected PeriodicWorker<RssiData>.PeriodicTask createTask() {
        return new ScanTask();
    }

    public void setSsidFilter(String ssidFilter) {
        this.ssidFilter = ssidFilter;
    }

    public void setTechnologyFilter(AppPreferences.TechnologyFilter filter) {
        this.technologyFilter = filter;
    }

    public void setSortType(AppPreferences.SortType sortType) {
        this.sortType = sortType;
    }
}
