/*
 * Turns Wi-Fi scan results into rows for a list. groupBySsid buckets results by SSID in a TreeMap,
 * with empty SSIDs under "[hidden]". buildItems takes such a map and the filters in
 * GroupingOptions, sorts each bucket by signal, and filters on its strongest member. It then emits
 * a GROUP row for an SSID with several networks or a SINGLE row otherwise. After sorting the rows
 * with the caller's comparator, it inserts CHILD rows under each expanded group.
 */
package app.core;

import android.net.wifi.ScanResult;

import com.beltarex.wifilib.MonitoringApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Utility for grouping Wi-Fi networks.
 */
public class WifiGrouping {

    /**
     * Grouping options.
     */
    public static class GroupingOptions {
        /**
         * Expected to come from groupBySsid: its lists must be non-empty and mutable, because
         * buildItems sorts them in place and reads element 0.
         */
        final Map<String, List<ScanResult>> scanResultsBySsid;
        /**
         * Must not be null, since buildItems calls contains and isEmpty on it without a check.
         */
        final Set<String> expandedSsids;
        final String connectedSsid;
        /**
         * Compared with getBssidUpper output, so a match is only possible when this value is in
         * upper case.
         */
        final String connectedBssid;
        final Comparator<NetworkItem> comparator;
        final AppPreferences.BandFilter bandFilter;
        final AppPreferences.TechnologyFilter technologyFilter;
        final String ssidFilter;

        public GroupingOptions(
                Map<String, List<ScanResult>> scanResultsBySsid,
                Set<String> expandedSsids,
                String connectedSsid,
                String connectedBssid,
                Comparator<NetworkItem> comparator,
                AppPreferences.BandFilter bandFilter,
                AppPreferences.TechnologyFilter technologyFilter,
                String ssidFilter) {
            this.scanResultsBySsid = scanResultsBySsid;
            this.expandedSsids = expandedSsids;
            this.connectedSsid = connectedSsid;
            this.connectedBssid = connectedBssid;
            this.comparator = comparator;
            this.bandFilter = bandFilter;
            this.technologyFilter = technologyFilter;
            this.ssidFilter = ssidFilter;
        }
    }

    /**
     * Groups the networks by SSID.
     * Networks with the same SSID go into one group,
     * and the groups themselves are sorted by SSID.
     */
    public static Map<String, List<ScanResult>> groupBySsid(List<ScanResult> networks) {
        // Null or empty input returns an immutable empty map, so callers must not add to the
        // result.
        if (networks == null || networks.isEmpty()) return Collections.emptyMap();

        // The TreeMap orders keys by case-sensitive string order, so "[hidden]" falls after
        // upper-case names and before lower-case ones; for example, "Cafe" < "[hidden]" < "home".
        Map<String, List<ScanResult>> groups = new TreeMap<>();

        for (ScanResult scanResult : networks) {
            String ssid = ScanResultUtils.getSsidOrHidden(scanResult);
            List<ScanResult> list = groups.get(ssid);
            if (list == null) {
                list = new LinkedList<>();
                groups.put(ssid, list);
            }
            list.add(scanResult);
        }

        return groups;
    }

    /**
     * Compares b to a to give descending order; for example, a result at -40 sorts ahead of one at
     * -70.
     */
    private static final Comparator<ScanResult> BY_SIGNAL_COMPARATOR =
            (a, b) -> Integer.compare(b.level, a.level);

    /**
     * Builds the list of {@link WifiListItem}s from the scan results.
     */
    public static List<WifiListItem> buildItems(GroupingOptions options) {
        // Extracts the needed data
        Map<String, List<ScanResult>> scanResultsBySsid = options.scanResultsBySsid;
        Set<String> expandedSsids = options.expandedSsids;
        AppPreferences.BandFilter bandFilter = options.bandFilter;
        AppPreferences.TechnologyFilter technologyFilter = options.technologyFilter;
        String connectedSsid = options.connectedSsid;
        String connectedBssid = options.connectedBssid;
        String ssidFilter = options.ssidFilter;

        // Null or empty input returns an immutable empty list.
        if (scanResultsBySsid == null || scanResultsBySsid.isEmpty()) return Collections.emptyList();

        // The capacity allows one row per SSID; CHILD rows added later grow the list.
        List<WifiListItem> items = new ArrayList<>(scanResultsBySsid.size());

        for (Map.Entry<String, List<ScanResult>> entry : scanResultsBySsid.entrySet()) {
            String ssid = entry.getKey();

            // Filtering by SSID
            if (!StatusTextBuilder.matchesSsid(ssid, ssidFilter)) continue;

            // Sorting changes the caller's map lists, and the CHILD rows built below are emitted
            // in this strongest-first order.
            List<ScanResult> group = entry.getValue();
            // Sorts the group's networks by signal level (descending)
            Collections.sort(group, BY_SIGNAL_COMPARATOR);
            // Lists from groupBySsid are never empty. Band and technology filters check only this
            // first, strongest result, not every member; a group row shows it.
            ScanResult representative = group.get(0);

            // Filtering by frequency and technology
            if (!StatusTextBuilder.matchesBand(representative.frequency, bandFilter)) continue;
            // For example, an SSID whose strongest access point is on 2.4 GHz is dropped under
            // ONLY_5GHZ even if a weaker member is on 5 GHz.
            if (!StatusTextBuilder.matchesTechnology(representative.capabilities, technologyFilter)) continue;

            WifiListItem item;

            // A GROUP row always gets isConnected false, even if the connected BSSID is in the
            // group; only SINGLE and CHILD rows compute it.
            if (group.size() > 1) {
                // Several networks: one group is created
                // Vendor is looked up from the representative's BSSID prefix only.
                String vendorString = MonitoringApplication.getDatabaseHolder().manufacturerDao.getVendorName(representative.BSSID);

                // Marked insecure when capabilities contain none of WEP, PSK, EAP or SAE.
                boolean hasInsecure = !ScanResultUtils.isSecure(representative.capabilities);
                String securityString = ScanResultUtils.joinSecurityTypes(representative.capabilities, ", ");

                item = new WifiListItem(
                        ScanResultUtils.getSsidOrHidden(representative),
                        ScanResultUtils.getBssidUpper(representative),
                        vendorString,
                        representative.level,
                        representative.frequency,
                        ChannelWidthUtil.getChannelWidth(representative),
                        securityString,
                        hasInsecure,
                        ListItemType.GROUP,
                        group.size(),
                        expandedSsids.contains(ssid),
                        false
                );
            } else {
                // A single network
                String vendorString = MonitoringApplication.getDatabaseHolder().manufacturerDao.getVendorName(representative.BSSID);

                boolean hasInsecure = !ScanResultUtils.isSecure(representative.capabilities);
                String securityString = ScanResultUtils.joinSecurityTypes(representative.capabilities, ", ");

                // The check uses the map key, so a network with an empty SSID matches only when
                // connectedSsid is "[hidden]"; a null connectedSsid never matches.
                boolean isConnected = ssid.equals(connectedSsid)
                        && ScanResultUtils.getBssidUpper(representative).equals(connectedBssid);

                item = new WifiListItem(
                        ScanResultUtils.getSsidOrHidden(representative),
                        ScanResultUtils.getBssidUpper(representative),
                        vendorString,
                        representative.level,
                        representative.frequency,
                        ChannelWidthUtil.getChannelWidth(representative),
                        securityString,
                        hasInsecure,
                        ListItemType.SINGLE,
                        0,
                        false,
                        isConnected
                );
            }

            items.add(item);
        }

        // First sorts by the chosen order
        Collections.sort(items, options.comparator);

        // Expansion runs after sorting, so children sit directly below their group row whatever
        // the comparator does. For example, an expanded SSID with three access points at -40, -55
        // and -70 gives one GROUP row of count 3 followed by three CHILD rows in that order.
        if (!expandedSsids.isEmpty()) {
            ListIterator<WifiListItem> iterator = items.listIterator();
            while (iterator.hasNext()) {
                WifiListItem item = iterator.next();
                // The row's displayed SSID equals the map key when the map was built by
                // groupBySsid, since both come from getSsidOrHidden.
                final String ssid = item.ssid;
                // If the group is expanded, all its networks are added
                if (expandedSsids.contains(ssid)) {
                    List<ScanResult> expandedItems = scanResultsBySsid.get(ssid);
                    // The size check skips SINGLE rows whose SSID is in the expanded set. Children
                    // are not filtered by band or technology, so every member of the group is
                    // listed.
                    if (expandedItems != null && expandedItems.size() > 1) {
                        for (ScanResult expandedResult : expandedItems) {
                            String expandedVendorString = MonitoringApplication.getDatabaseHolder().manufacturerDao.getVendorName(expandedResult.BSSID);

                            boolean expandedHasInsecure = !ScanResultUtils.isSecure(expandedResult.capabilities);
                            String expandedSecurityString = ScanResultUtils.joinSecurityTypes(expandedResult.capabilities, ", ");

                            boolean isExpandedConnected = ssid.equals(connectedSsid)
                                    && ScanResultUtils.getBssidUpper(expandedResult).equals(connectedBssid);

                            WifiListItem expandedItem = new WifiListItem(
                                    ScanResultUtils.getSsidOrHidden(expandedResult),
                                    ScanResultUtils.getBssidUpper(expandedResult),
                                    expandedVendorString,
                                    expandedResult.level,
                                    expandedResult.frequency,
                                    ChannelWidthUtil.getChannelWidth(expandedResult),
                                    expandedSecurityString,
                                    expandedHasInsecure,
                                    ListItemType.CHILD,
                                    0,
                                    false,
                                    isExpandedConnected
                            );
                            // ListIterator.add inserts after the current row, and the later next()
                            // calls step past the inserted elements, so children are never
                            // revisited as parent rows.
                            iterator.add(expandedItem);
                        }
                    }
                }
            }
        }

        return items;
    }
}
