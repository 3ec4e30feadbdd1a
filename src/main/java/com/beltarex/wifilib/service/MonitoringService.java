/*
 * Runs Wi-Fi monitoring as a foreground service. onCreate posts the notification, marks the
 * application state ON, starts signal history and registers the notification and a
 * WifiScanRecorder with the dispatcher and sampler. onDestroy undoes those registrations, flushes
 * and stops the recorder, cancels the notification and marks the state OFF.
 */
package com.beltarex.wifilib.service;

import app.core.Logger;
import app.core.ServiceState;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.beltarex.wifilib.MonitoringApplication;

@SuppressLint("Registered")
public class MonitoringService extends Service {

    /**
     * Created with the service and kept for its whole life, so the same instance is added and
     * later removed as a listener.
     */
    private final ForegroundNotification foregroundNotification = new ForegroundNotification();
    private WifiScanRecorder scanRecorder;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("Monitoring service started");

        // Promotes the service to foreground before any listener can post updates under the same
        // id.
        startForeground(ForegroundNotification.NOTIFICATION_ID, foregroundNotification.buildNotification());
        // Set before the recorder is attached; WifiScanRecorder.onWifiStateChanged ignores events
        // unless the state is ON.
        MonitoringApplication.getInstance().setState(ServiceState.ON);

        MonitoringApplication.getDispatcher()
                .addWifiStateListener(foregroundNotification);
        MonitoringApplication.getSignalHistory().start();
        scanRecorder = new WifiScanRecorder();
        MonitoringApplication.getDispatcher().addFragmentResultListener(scanRecorder);
        // onDestroy checks the same API level, so adding and removing this listener stay paired.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            MonitoringApplication.getDispatcher().addWifiStateListener(scanRecorder);
        }
        MonitoringApplication.getSampler().addListener(scanRecorder);
    }

    @Override
    public void onDestroy() {
        MonitoringApplication.getDispatcher().removeFragmentResultListener(scanRecorder);
        MonitoringApplication.getSampler().removeListener(scanRecorder);
        // The sampler and fragment result listeners are already removed, so those sources queue
        // nothing after the final flush and thread stop.
        scanRecorder.stopRecording();
        MonitoringApplication.getSignalHistory().stop();

        MonitoringApplication.getDispatcher()
                .removeWifiStateListener(foregroundNotification);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            MonitoringApplication.getDispatcher().removeWifiStateListener(scanRecorder);
        }

        foregroundNotification.cancelNotification();

        Logger.log("Monitoring service stopped");
        MonitoringApplication.getInstance().setState(ServiceState.OFF);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service with a null intent. Only the stop
        // action is acted on; any other start leaves the service running.
        if (intent != null && "action_stop_service".equals(intent.getAction())) {
            Logger.logEvent("common_notification_clicked", "common_notification_click_type", "stop_action");
            stopSelf();
        }
        return START_STICKY;
    }

}
