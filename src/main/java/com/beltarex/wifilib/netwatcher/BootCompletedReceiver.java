package com.beltarex.wifilib.netwatcher;

import app.core.Logger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beltarex.wifilib.MonitoringApplication;

/**
 * Starts monitoring after the device boots when the auto-start setting is on; startMonitoring
 * itself skips the start without location permission.
 */
public class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores a null intent and any action other than boot completed.
        if (intent == null || !Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }

        // Nothing starts when the auto-start setting is off.
        if (MonitoringApplication.getAppPreferences().isAutoStartMonitoringOnBootCompleted()) {
            Logger.log("Boot completed: starting monitoring");
            MonitoringApplication.getInstance().startMonitoring();
        }
    }
}
