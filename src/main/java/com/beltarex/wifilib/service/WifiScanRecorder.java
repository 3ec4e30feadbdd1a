/*
 * Writes Wi-Fi and traffic samples to the database on its own background thread. Each listener
 * callback only posts work to a Handler, so database calls run one at a time in posting order.
 * Scan callbacks turn the dispatcher's latest results into per-access-point signal records, with
 * zero-level records for access points that vanished or when Wi-Fi is off. State changes record
 * the current connection's signal, and sampler callbacks store speeds. scanResults holds the
 * previous scan and is read and replaced only on the handler thread.
 */
package com.beltarex.wifilib.service;

import app.core.EventDispatcher;
import app.core.ScanDao;
import app.core.ScanResultUtils;
import app.core.Sampler;
import app.core.ServiceState;
import app.core.WifiInfoHelper;

import android.content.ContentValues;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.beltarex.wifilib.MonitoringApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class WifiScanRecorder implements EventDispatcher.FragmentResultListener, EventDispatcher.WifiStateListener,
        Sampler.SampleListener {

    /**
     * Holds the previous scan. It is replaced by a new list or by an immutable empty list, never
     * edited in place.
     */
    private List<ScanResult> scanResults = new LinkedList<>();
    private final WifiManager wifiManager;
    private final Handler handler;
    /**
     * Each flag starts from the helper's answer and is set to true once a scan shows that band; it
     * is never cleared.
     */
    private boolean has5GhzBand = WifiInfoHelper.supports5GHz();
    private boolean has6GhzBand = WifiInfoHelper.supports6GHz();

    WifiScanRecorder() {
        wifiManager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        HandlerThread handlerThread = new HandlerThread("InsertDataToDBThread");
        handlerThread.start();
        // The handler uses the new thread's looper, so every posted Runnable runs there rather
        // than on the caller's thread.
        handler = new Handler(handlerThread.getLooper());
        // The first cleanup runs 3 seconds after construction; the task then reschedules itself.
        handler.postDelayed(cleanupTask, 3000L);
    }

    private void stopThread() {
        // quitSafely lets messages already due run and drops later delayed ones, after which the
        // thread ends.
        handler.getLooper().quitSafely();
    }

    @Override
    public void onSpeedChanged(final long timestamp, final long downloadSpeed, final long uploadSpeed) {
        // The values are captured by the lambda and inserted on the worker thread.
        handler.post(() -> insertRecord(timestamp, downloadSpeed, uploadSpeed));
    }
    private static void insertRecord(long timestamp, long downloadSpeed, long uploadSpeed) {
        MonitoringApplication.getDatabaseHolder().trafficDao.insert(timestamp, downloadSpeed, uploadSpeed);
    }

    public void stopRecording() {
        // The flush is queued before the stop message, so it runs first; removing the cleanup
        // callback ends the periodic pruning.
        handler.post(this::storeScanResults);
        handler.removeCallbacks(cleanupTask);
        handler.post(this::stopThread);
    }
    /**
     * Closes each access point's history when recording stops with a zero-level record stamped
     * now. Entries whose id lookup returns -1 are skipped.
     */
    private void storeScanResults() {
        List<ContentValues> networks = new ArrayList<>();
        long timestamp = System.currentTimeMillis();
        for (ScanResult scanResult : scanResults) {
            long deviceRowId = MonitoringApplication.getDatabaseHolder().accessPointDao.getOrInsertId(
                    ScanResultUtils.getBssidUpper(scanResult),
                    ScanResultUtils.getSsidOrHidden(scanResult),
                    ScanResultUtils.frequencyToBand(scanResult),
                    scanResult.frequency,
                    scanResult.capabilities
            );
            if (deviceRowId == -1) {
                continue;
            }
            networks.add(ScanDao.toContentValues(timestamp, deviceRowId, 0));
        }
        MonitoringApplication.getDatabaseHolder().scanRecordDao.insertAll(networks);
    }

    @Override
    public void onScanResults() {
        handler.post(this::recordScanResults);
    }

    private void recordScanResults() {
        long timestamp = System.currentTimeMillis();
        List<ContentValues> records = new ArrayList<>();

        // The branch depends on the adapter state when the task runs, not when the scan callback
        // fired.
        switch (wifiManager.getWifiState()) {
            case WifiManager.WIFI_STATE_UNKNOWN:
            case WifiManager.WIFI_STATE_DISABLING:
            case WifiManager.WIFI_STATE_DISABLED:
            case WifiManager.WIFI_STATE_ENABLING:
                /*
                 * Wi-Fi is not enabled: add zero records
                 * for the previously seen access points and
                 * clear the stored scan results.
                 */
                for (ScanResult scanResult : scanResults) {
                    long deviceRowId = MonitoringApplication.getDatabaseHolder().accessPointDao.getOrInsertId(
                            ScanResultUtils.getBssidUpper(scanResult),
                            ScanResultUtils.getSsidOrHidden(scanResult),
                            ScanResultUtils.frequencyToBand(scanResult),
                            scanResult.frequency,
                            scanResult.capabilities
                    );
                    if (deviceRowId == -1) {
                        continue;
                    }
                    records.add(ScanDao.toContentValues(timestamp, deviceRowId, 0));
                }

                // Clearing the list means each vanished access point gets exactly one zero record,
                // not one per later callback.
                scanResults = Collections.emptyList();
                MonitoringApplication.getDatabaseHolder().scanRecordDao.insertAll(records);
                return;

            case WifiManager.WIFI_STATE_ENABLED:
                /*
                 * Wi-Fi is on but there are no scan results:
                 * also add zero records for the previously
                 * seen access points.
                 */
                List<ScanResult> lastScanResults = MonitoringApplication.getDispatcher().getScanResults();
                if (lastScanResults.isEmpty()) {
                    for (ScanResult scanResult : scanResults) {
                        long deviceRowId = MonitoringApplication.getDatabaseHolder().accessPointDao.getOrInsertId(
                                ScanResultUtils.getBssidUpper(scanResult),
                                ScanResultUtils.getSsidOrHidden(scanResult),
                                ScanResultUtils.frequencyToBand(scanResult),
                                scanResult.frequency,
                                scanResult.capabilities
                        );
                        if (deviceRowId == -1) {
                            continue;
                        }
                        records.add(ScanDao.toContentValues(timestamp, deviceRowId, 0));
                    }

                    scanResults = Collections.emptyList();
                    MonitoringApplication.getDatabaseHolder().scanRecordDao.insertAll(records);
                    return;
                }

                for (ScanResult scanResult : lastScanResults) {
                    // Frequencies are in MHz: 5140–5885 marks 5 GHz support and 5905–7145 marks 6
                    // GHz support, each saved to preferences only once. A result at 5180 sets the
                    // 5 GHz flag.
                    if (!has5GhzBand && scanResult.frequency >= 5140 && scanResult.frequency <= 5885) {
                        MonitoringApplication.getAppPreferences().setIs5GhzBandSupportDetected(true);
                        has5GhzBand = true;
                    }
                    if (!has6GhzBand && scanResult.frequency >= 5905 && scanResult.frequency <= 7145) {
                        MonitoringApplication.getAppPreferences().setIs6GhzBandSupportDetected(true);
                        has6GhzBand = true;
                    }

                    long deviceRowId = MonitoringApplication.getDatabaseHolder().accessPointDao.getOrInsertId(
                            ScanResultUtils.getBssidUpper(scanResult),
                            ScanResultUtils.getSsidOrHidden(scanResult),
                            ScanResultUtils.frequencyToBand(scanResult),
                            scanResult.frequency,
                            scanResult.capabilities
                    );
                    if (deviceRowId == -1) {
                        continue;
                    }
                    // Visible access points are stored with the level the scan reported.
                    records.add(ScanDao.toContentValues(timestamp, deviceRowId, scanResult.level));
                }

                // Access points that disappeared since the previous scan get zero records
                for (ScanResult scanResult : scanResults) {
                    // Matching uses the upper-cased BSSID with a linear search of the new list, so
                    // cost grows as old size times new size.
                    String bssid = ScanResultUtils.getBssidUpper(scanResult);
                    boolean found = false;
                    for (ScanResult lastScanResult : lastScanResults) {
                        if (ScanResultUtils.getBssidUpper(lastScanResult).equals(bssid)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        long deviceRowId = MonitoringApplication.getDatabaseHolder().accessPointDao.getOrInsertId(
                                bssid,
                                ScanResultUtils.getSsidOrHidden(scanResult),
                                ScanResultUtils.frequencyToBand(scanResult),
                                scanResult.frequency,
                                scanResult.capabilities
                        );
                        if (deviceRowId == -1) {
                            continue;
                        }
                        records.add(ScanDao.toContentValues(timestamp, deviceRowId, 0));
                    }
                }

                // The new list becomes the baseline for the next comparison.
                scanResults = lastScanResults;
                MonitoringApplication.getDatabaseHolder().scanRecordDao.insertAll(records);
                return;

            default:
                // An unrecognized state writes an empty batch and leaves the stored scan
                // unchanged.
                MonitoringApplication.getDatabaseHolder().scanRecordDao.insertAll(records);
        }
    }

    @Override
    public void onWifiStateChanged() {
        // Events that arrive while the service is not ON are dropped before any work is queued.
        if (MonitoringApplication.getInstance().getState() != ServiceState.ON) {
            return;
        }

        handler.post(this::recordConnectionInfo);
    }

    private void recordConnectionInfo() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return;
        }

        String wifiSSID = WifiInfoHelper.getSsid(wifiInfo);
        String bssid = WifiInfoHelper.getBssid(wifiInfo);
        if (wifiSSID == null) {
            return;
        }

        if (bssid == null) {
            return;
        }

        // This fixed BSSID value is handled like a missing one, and no record is written.
        if ("02:00:00:00:00:00".equals(bssid)) {
            return;
        }

        long timestamp = System.currentTimeMillis();

        // Security flags come from the helper by BSSID. When none are known, the connection is not
        // recorded, because the access point row needs them.
        String capabilities = WifiInfoHelper.getCapabilities(bssid);
        if (capabilities == null) {
            return;
        }

        int frequency;
        // Frequency 0, which covers every device below Lollipop, ends the method; a record is
        // written only when the frequency maps to a band other than -1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            frequency = wifiInfo.getFrequency();
        } else {
            frequency = 0; //If below Android 5.0, then there is no information about frequency
        }

        if (frequency == 0) {
            return;
        }

        int band = WifiInfoHelper.frequencyToBand(frequency);
        if (band == -1) {
            return;
        }

        long deviceRowId = MonitoringApplication.getDatabaseHolder().accessPointDao.getOrInsertId(
                bssid,
                wifiSSID,
                band,
                frequency,
                capabilities
        );
        if (deviceRowId == -1) {
            return;
        }

        int signalLevel = wifiInfo.getRssi();

        // Writes a single row carrying the connection's RSSI through the same bulk insert that
        // scans use.
        ContentValues record = ScanDao.toContentValues(timestamp, deviceRowId, signalLevel);
        ArrayList<ContentValues> records = new ArrayList<>(1);
        records.add(record);
        MonitoringApplication.getDatabaseHolder().scanRecordDao.insertAll(records);
    }

    // Every minute drops records older than five minutes
    private final Runnable cleanupTask = new Runnable() {
        @Override
        public void run() {
            // Rescheduling before the deletes keeps the cycle going even when they throw.
            handler.postDelayed(this, 60000);
            // An IllegalStateException from either delete is swallowed; if the scan delete throws,
            // the traffic delete is skipped for that run.
            try {
                // The boundary is now minus 300000 ms. At 1,000,000 ms, rows stamped before
                // 700,000 are removed from both tables.
                long boundary = System.currentTimeMillis() - 300000;
                MonitoringApplication.getDatabaseHolder().scanRecordDao.deleteOlderThan(boundary);
                MonitoringApplication.getDatabaseHolder().trafficDao.deleteOlderThan(boundary);
            } catch(IllegalStateException e) {
            }
        }
    };
}
