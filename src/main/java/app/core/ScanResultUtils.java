package app.core;

import android.net.wifi.ScanResult;
import android.os.Build;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Helper methods for working with {@link ScanResult}.
 */
public class ScanResultUtils {

  /**
   * Returns the SSID, or a placeholder if the SSID is empty.
   */
  public static String getSsidOrHidden(ScanResult scanResult) {
    final String ssid = scanResult.SSID;
    // A null or empty SSID becomes "[hidden]", so groupBySsid puts all such networks under one
    // key.
    return TextUtils.isEmpty(ssid) ? "[hidden]" : ssid;
  }

  /**
   * Returns the name of the Wi‑Fi standard (from API 30), otherwise null.
   */
  public static String getWifiStandardName(ScanResult scanResult) {
    // getWifiStandard exists only from API 30. Older devices get null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      return wifiStandardName(scanResult.getWifiStandard());
    }
    return null;
  }

  /**
   * Returns the BSSID in upper case.
   */
  public static String getBssidUpper(ScanResult scanResult) {
    final String bssid = scanResult.BSSID;
    // BSSID must be non-null. Upper-casing uses the default locale.
    return bssid.toUpperCase();
  }

  /**
   * Tells from the capabilities whether the network is secured.
   */
  public static boolean isSecure(String capabilities) {
    if (capabilities == null) return false;
    // This is a plain substring match. For example, "[WPA2-PSK-CCMP][ESS]" and WPA3's
    // "[RSN-SAE-CCMP][ESS]" give true and "[ESS]" gives false.
    return capabilities.contains("WEP")
        || capabilities.contains("PSK")
        || capabilities.contains("EAP")
        || capabilities.contains("SAE");
  }

  /**
   * Returns the canonical label of the Wi‑Fi standard.
   */
  public static String wifiStandardName(final Integer standard) {
    // A null standard throws on unboxing. An unknown standard gives an empty string, and an
    // unlisted value gives null.
    switch (standard) {
      case ScanResult.WIFI_STANDARD_UNKNOWN:
        return "";
      case ScanResult.WIFI_STANDARD_LEGACY:
        return "802.11a/b/g";
      case ScanResult.WIFI_STANDARD_11N:
        return "802.11n";
      case ScanResult.WIFI_STANDARD_11AC:
        return "802.11ac";
      case ScanResult.WIFI_STANDARD_11AX:
        return "802.11ax";
      case ScanResult.WIFI_STANDARD_11AD:
        return "802.11ad";
      case ScanResult.WIFI_STANDARD_11BE:
        return "802.11be";
      default:
        return null;
    }
  }

  /**
   * Builds the channel width string with its unit label.
   */
  public static String formatChannelWidth(ScanResult scanResult, String mhzLabel) {
      final int channelWidth = ChannelWidthUtil.getChannelWidth(scanResult);
      // -1 means the width is unknown. For example, 80 with "MHz" gives "80 MHz".
      if (channelWidth != -1) {
        return String.format("%s %s", channelWidth, mhzLabel);
      }
    return null;
  }

  /**
   * Parses the list of security types from the capabilities, in order of priority.
   */
  public static Set<String> parseSecurityTypes(String capabilities) {
    // Insertion order fixes the priority WPA3, WPA2, WPA, WEP. "WPA-" with the dash does not match
    // "WPA2-PSK". For example, "[WPA2-PSK][RSN-SAE]" gives WPA3 then WPA2.
    final Set<String> securityTypes = new LinkedHashSet<>();
    if (capabilities != null) {
      if (capabilities.contains("SAE")) {
        securityTypes.add("WPA3");
      }
      if (capabilities.contains("WPA2")) {
        securityTypes.add("WPA2");
      }
      if (capabilities.contains("WPA-")) {
        securityTypes.add("WPA");
      }
      if (capabilities.contains("WEP")) {
        securityTypes.add("WEP");
      }
    }
    return securityTypes;
  }

  /**
   * Builds the list of security types, joined with the separator.
   */
  public static String joinSecurityTypes(String capabilities, String delimiter) {
    // Null or empty capabilities, and capabilities with no recognised type, both give null rather
    // than an empty string.
    if (TextUtils.isEmpty(capabilities)) return null;
    final Set<String> securityTypes = parseSecurityTypes(capabilities);
    return securityTypes.isEmpty() ? null : TextUtils.join(delimiter, securityTypes);
  }

    /**
     * Determines the band from the signal frequency in MHz:
     * 0 — 2.4 GHz, 1 — 5 GHz, 2 — 6 GHz.
     *
     * @param scanResult the scan result
     * @return the band index, or -1 if the frequency is unknown
     */
  public static int frequencyToBand(ScanResult scanResult) {
      // The ranges are inclusive. For example, 2412 gives 0, 5180 gives 1 and 5955 gives 2. A
      // value in a gap, such as 5895, is logged and gives -1.
      if (scanResult == null) return -1;

      // 2.4 GHz
      if (scanResult.frequency <= 2501 && scanResult.frequency >= 2396) return 0;
      // 5 GHz
      if (scanResult.frequency <= 5885 && scanResult.frequency >= 5140) return 1;
      // 6 GHz
      if (scanResult.frequency <= 7145 && scanResult.frequency >= 5905) return 2;

      Logger.log("Cannot define band for frequency: " + scanResult.frequency);
      Logger.log("Cannot define band for frequency in ScanResult");
      return -1;
    }


  public static int bandFilterToIndex(AppPreferences.BandFilter filter) {
    // Null or any other filter gives -1. The indexes match those of frequencyToBand.
    int bandIndex = -1;
      if (filter == null) {
    } else if (filter == AppPreferences.BandFilter.ONLY_2GHZ) {
        bandIndex = 0;
    } else if (filter == AppPreferences.BandFilter.ONLY_5GHZ) {
        bandIndex = 1;
    } else if (filter == AppPreferences.BandFilter.ONLY_6GHZ) {
        bandIndex = 2;
    }
    return bandIndex;
  }

  public static String formatValueWithUnit(final int value, final String unitLabel) {
      if (value != -1) {
        // -1 means there is no value. For example, 3 with "ch" gives "3 ch" in default-locale
        // digits.
        return String.format(Locale.getDefault(), "%d %s", value, unitLabel);
      }
    return null;
  }
}
