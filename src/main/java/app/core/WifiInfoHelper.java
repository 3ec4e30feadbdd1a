/*
 * Static helpers that turn Android Wi-Fi state into display strings and small codes, drawing on
 * WifiInfo, WifiManager and the latest scan results held by the application's dispatcher. Most
 * methods read one WifiInfo field and either format it with a caller-supplied unit label or map it
 * to a name, returning null below the API level the field needs. Scan results link the connection
 * to per-access-point data: an upper-cased BSSID is matched against each result's upper-cased
 * BSSID to find channel width or capabilities. Two static fields carry state between calls, the
 * per-BSSID capabilities cache and the device MAC, each filled on a miss and looked up again while
 * still absent.
 */
package app.core;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.beltarex.wifilib.MonitoringApplication;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiInfoHelper extends ScanResultUtils {

    /**
     * Keyed by upper-cased BSSID and filled only by loadCapabilities; nothing here removes
     * entries, so a stored value outlives later scans.
     */
    private static final Map<String, String>  capabilitiesCache   = new HashMap<>();
    /**
     * Holds the colon-separated wlan0 address or the fixed fallback string, and stays null when
     * wlan0 reports no hardware address.
     */
    private static       String               macAddress;

    /**
     * True when the radio reports 5 GHz support, or the app preferences record that 5 GHz was detected; the band query
     * needs API 21, so older devices always report false.
     */
    public static boolean supports5GHz() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WifiManager wifiManager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.is5GHzBandSupported()) {
                return true;
            }
            // The radio said no, so the flag stored in app preferences decides, letting an earlier
            // detection still count.
            return MonitoringApplication.getAppPreferences().is5GhzBandSupportDetected();
        }
        return false;
    }

    /**
     * Same two-step check as supports5GHz, but the 6 GHz query needs API 30 (R).
     */
    public static boolean supports6GHz() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WifiManager wifiManager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.is6GHzBandSupported()) {
                return true;
            }
            return MonitoringApplication.getAppPreferences().is6GhzBandSupportDetected();
        }
        return false;
    }

    /**
     * Caches the capabilities of the first current scan result whose upper-cased BSSID equals
     * bssid. The match is exact, so bssid must already be upper-case; when nothing matches,
     * nothing is written and getCapabilities looks again on its next call.
     */
    private static void loadCapabilities(final String bssid) {
        List<ScanResult> results = MonitoringApplication.getDispatcher().getScanResults();
        if (!results.isEmpty()) {
            for (final ScanResult scanResult : results) {
                if (bssid.equals(ScanResultUtils.getBssidUpper(scanResult))) {
                    capabilitiesCache.put(bssid, scanResult.capabilities);
                    break;
                }
            }
        }
    }

    /**
     * Uses the first interface named wlan0 in any case. A null hardware address returns early and
     * leaves macAddress unset, while having no wlan0 or any exception ends in the fallback string.
     */
    private static void loadMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = networkInterface.getHardwareAddress();
                if (macBytes == null) {
                    return;
                }

                StringBuilder macAddressBuilder = new StringBuilder();
                for (byte macByte : macBytes) {
                    // %02X gives two upper-case hex digits per byte, negative bytes included:
                    // bytes 0x0A and (byte) 0xFF build "0A:FF:", and the trailing colon is then
                    // removed.
                    macAddressBuilder.append(String.format("%02X:", macByte));
                }

                if (macAddressBuilder.length() > 0) {
                    macAddressBuilder.deleteCharAt(macAddressBuilder.length() - 1);
                }
                macAddress = macAddressBuilder.toString();
                return;
            }
        } catch (Exception ex) {
            ErrorLogger.logError(MonitoringApplication.TAG, ex);
            Logger.logException(ex);
        }
        macAddress = "02:00:00:00:00:00";
    }

    public static String formatLinkSpeed(WifiInfo wifiInfo, String speedUnits) {
        return formatSpeed(wifiInfo.getLinkSpeed(), speedUnits);
    }

    /**
     * Returns the channel width of the connected access point's scan result with the label, e.g.
     * 80 and "MHz" give "80 MHz". The result is null when there is no BSSID or no matching result.
     */
    public static String describeConnectedChannel(final WifiManager wifiManager, final String channelWidthLabel) {
        ScanResult scanResult = null;
        String connectedBssid = getBssid(wifiManager.getConnectionInfo());
        if (!TextUtils.isEmpty(connectedBssid)) {
            List<ScanResult> scanResults = MonitoringApplication.getDispatcher().getScanResults();
            for (ScanResult result : scanResults) {
                // getBssid and getBssidUpper both upper-case, so the comparison does not depend on
                // the case the platform reports.
                if (connectedBssid.equals(ScanResultUtils.getBssidUpper(result))) {
                    scanResult = result;
                    break;
                }
            }

            if (scanResult != null) {
                int channelWidth = ChannelWidthUtil.getChannelWidth(scanResult);
                if (channelWidth == -1) {
                    // unknown channel width
                    return null;
                }
                // channel_width MHz
                return String.format("%s %s", channelWidth, channelWidthLabel);
            }
        }
        return null;
    }

    public static String getFrequencyBand(WifiInfo wifiInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The band text comes entirely from ChannelFormatter for the current frequency.
            return ChannelFormatter.formatChannel(wifiInfo.getFrequency());
        }
        return null;
    }

    /**
     * Needs API 31 (S). SECURITY_TYPE_UNKNOWN breaks out to the final null without logging, while
     * any value the switch does not list is logged first.
     */
    public static String getSecurityTypeName(WifiInfo wifiInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int securityType = wifiInfo.getCurrentSecurityType();

            switch (securityType) {
                case WifiInfo.SECURITY_TYPE_UNKNOWN:
                    break;
                case WifiInfo.SECURITY_TYPE_OPEN:
                    return "Open network";
                case WifiInfo.SECURITY_TYPE_WEP:
                    return "WEP";
                case WifiInfo.SECURITY_TYPE_PSK:
                    return "PSK";
                case WifiInfo.SECURITY_TYPE_EAP:
                    return "EAP";
                case WifiInfo.SECURITY_TYPE_SAE:
                    return "SAE";
                case WifiInfo.SECURITY_TYPE_EAP_WPA3_ENTERPRISE_192_BIT:
                case WifiInfo.SECURITY_TYPE_EAP_WPA3_ENTERPRISE:
                    return "WPA3-Enterprise";
                case WifiInfo.SECURITY_TYPE_OWE:
                    return "OWE";
                case WifiInfo.SECURITY_TYPE_WAPI_PSK:
                    return "WAPI PSK";
                case WifiInfo.SECURITY_TYPE_WAPI_CERT:
                    return "WAPI Certificate network";
                case WifiInfo.SECURITY_TYPE_OSEN:
                    return "OSEN";
                case WifiInfo.SECURITY_TYPE_PASSPOINT_R1_R2:
                    return "Passpoint R1/R2";
                case WifiInfo.SECURITY_TYPE_PASSPOINT_R3:
                    return "Passpoint R3";
                case WifiInfo.SECURITY_TYPE_DPP:
                    return "Easy Connect (DPP)";
                default:
                    String message = "Unknown security type: " + securityType;
                    ErrorLogger.logInfo(MonitoringApplication.TAG, message);
                    Logger.log(message);
                    return null;
            }
        }
        return null;
    }

    /**
     * A null or empty bssid gives null at once; otherwise a missing entry, or one mapped to null,
     * triggers a fresh search of the scan results before the cache is read again.
     */
    public static String getCapabilities(String bssid) {
        if (TextUtils.isEmpty(bssid)) {
            return null;
        }
        if (!capabilitiesCache.containsKey(bssid) || (capabilitiesCache.get(bssid) == null)) {
            loadCapabilities(bssid);
        }
        return capabilitiesCache.get(bssid);
    }

    public static String getBssid(WifiInfo wifiInfo) {
        String bssid = wifiInfo.getBSSID();
        if (bssid == null) {
            return null;
        }
        return bssid.toUpperCase();
    }

    /**
     * Ranges are inclusive: 2396–2501 gives 0, 5140–5885 gives 1 and 5905–7145 gives 2, so 2437
     * gives 0 and 5180 gives 1. The value -1 passes through without logging, while any other
     * value, such as 5895 in the gap between the ranges, is logged and gives -1.
     */
    public static int frequencyToBand(int frequency) {
        if (frequency == -1) {
            return -1;
        }
        if ((frequency <= 2501) && (frequency >= 2396)) {
            // 2.4 GHz
            return 0;
        } else if ((frequency <= 5885) && (frequency >= 5140)) {
            // 5 GHz
            return 1;
        } else if ((frequency <= 7145) && (frequency >= 5905)) {
            // 6 GHz
            return 2;
        } else {
            String errorMessage = "Cannot define band for frequency: " + frequency;
            Logger.log(errorMessage);
            Logger.log("Cannot define band for frequency");
            return -1;
        }
    }

    /**
     * Passes bssid to the manufacturer DAO as given, so normalising its case is up to the caller.
     */
    public static String lookupVendor(final String bssid) {
        return MonitoringApplication.getDatabaseHolder().manufacturerDao.getVendorName(bssid);
    }

    /**
     * WifiInfo.getRxLinkSpeedMbps exists from API 29, so callers of this method and
     * formatTxLinkSpeed must be on that level or newer.
     */
    public static String formatRxLinkSpeed(WifiInfo wifiInfo, String speedUnits) {
        return formatSpeed(wifiInfo.getRxLinkSpeedMbps(), speedUnits);
    }

    /**
     * Joins number and unit with one space, without rounding or unit conversion.
     */
    public static String formatSpeed(int speed, String speedUnits) {
        // 208 Mbps
        return String.format("%s %s", speed, speedUnits);
    }

    /**
     * Loads on first use and again while the field is null or empty, which happens after wlan0
     * gave no address or an empty one. Once an address or the fallback is stored, it is reused.
     */
    public static String getMacAddress() {
        if (TextUtils.isEmpty(macAddress)) {
            loadMacAddress();
        }
        return macAddress;
    }

    public static String formatTxLinkSpeed(WifiInfo wifiInfo, String speedUnits) {
        return formatSpeed(wifiInfo.getTxLinkSpeedMbps(), speedUnits);
    }

    public static String formatFrequency(WifiInfo wifiInfo, String frequencyUnits) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 2437 MHz
            return String.format("%s %s", wifiInfo.getFrequency(), frequencyUnits);
        }
        return null;
    }

    /**
     * Every double quote is stripped, so a quoted HomeNet becomes HomeNet. The unknown marker,
     * matched in any case, comes back in its fixed spelling.
     */
    public static String getSsid(WifiInfo wifiInfo) {
        final String UNKNOWN_SSID = "<unknown SSID>";
        String ssid = wifiInfo.getSSID();
        if (ssid == null) {
            return null;
        }
        if (UNKNOWN_SSID.equalsIgnoreCase(ssid)) {
            return UNKNOWN_SSID;
        }
        return ssid.replace("\"", "");
    }

    public static String getWifiStandardName(WifiInfo wifiInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return ScanResultUtils.wifiStandardName(wifiInfo.getWifiStandard());
        }
        return null;
    }
}
