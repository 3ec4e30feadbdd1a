package app.core;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.beltarex.wifilib.MonitoringApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The log writer: registered on the dispatcher for the whole process, it writes each scan while
 * the monitoring task logs (see SignalHistory) — a line with the connection's reading to the day's
 * log, "yyyy-MM-dd.txt", and, when the networks log is on, a line per access point to the day's
 * networks log, "yyyy-MM-dd_networks.txt".
 */
public class AppInitializer implements EventDispatcher.FragmentResultListener {

    /**
     * The current connection's security type as the connection tab last read it (Android 12 and
     * later), or null.
     */
    private String securityType;

    /**
     * Creates the log folder; runs off the main thread at the application's start.
     */
    public static void init(Context context) {
        File logDirectory = new File(context.getFilesDir(), "logs");
        if (!logDirectory.isDirectory() && !logDirectory.mkdirs()) {
            Logger2.log("Cannot create the log folder");
        }
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    @Override
    public void onScanResults() {
        if (!MonitoringApplication.getSignalHistory().isLogging()) {
            return;
        }

        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(now);
        String time = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(now);

        WifiManager wifiManager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String bssid = wifiInfo != null ? WifiInfoHelper.getBssid(wifiInfo) : null;
        String line;
        // time;SSID;BSSID;RSSI dBm;frequency MHz;link speed Mbps;security type
        if (bssid == null || "02:00:00:00:00:00".equals(bssid)) {
            line = time + ";not connected";
        } else {
            line = String.format(Locale.ENGLISH, "%s;%s;%s;%d;%d;%d;%s", time,
                    WifiInfoHelper.getSsid(wifiInfo), bssid, wifiInfo.getRssi(),
                    wifiInfo.getFrequency(), wifiInfo.getLinkSpeed(),
                    securityType != null ? securityType : "");
        }
        List<String> lines = new ArrayList<>(1);
        lines.add(line);
        LogFileStorage.append(day + ".txt", lines);

        if (MonitoringApplication.getConnectivityTracker().isWriteNetworksLog()) {
            // time;SSID;BSSID;level dBm;frequency MHz;capabilities
            List<String> networks = new ArrayList<>();
            for (ScanResult scanResult : MonitoringApplication.getDispatcher().getScanResults()) {
                networks.add(String.format(Locale.ENGLISH, "%s;%s;%s;%d;%d;%s", time,
                        ScanResultUtils.getSsidOrHidden(scanResult),
                        ScanResultUtils.getBssidUpper(scanResult), scanResult.level,
                        scanResult.frequency, scanResult.capabilities));
            }
            LogFileStorage.append(day + "_networks.txt", networks);
        }
    }
}
