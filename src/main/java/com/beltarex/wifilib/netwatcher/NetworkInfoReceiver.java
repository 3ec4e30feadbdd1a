/*
 * Reacts to Wi-Fi network-state broadcasts. On a connection it reads the current SSID; if that
 * SSID is not in the saved known-networks list, it shows a "new network" notification when the
 * user's preference allows, and adds the SSID to the list either way. On disconnecting or
 * disconnected it removes that notification. Preferences and the context come from the
 * MonitoringApplication instance, which must already have been created. Taps and dismissals of the
 * notification reach NotificationActionService through pending intents.
 */
package com.beltarex.wifilib.netwatcher;

import app.core.AppPreferences;
import app.core.Logger;
import app.core.WifiInfoHelper;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifimonitoringpro.R;

import java.util.ArrayList;
import java.util.List;

public class NetworkInfoReceiver extends BroadcastReceiver {
    /**
     * One fixed id, so a newer notification replaces the old one and cancelNotification removes
     * whichever is showing.
     */
    private final int notificationId = 7416;

    /**
     * Appends to the stored list, or to a new list if none is stored, then writes the whole list
     * back. For example, stored ["Home"] plus "Cafe" becomes ["Home", "Cafe"]. Duplicates are not
     * checked here; the caller only calls this after its contains test fails.
     */
    private void saveKnownNetwork(List<String> knownNetworks, String ssid) {
        List<String> list = knownNetworks != null ? knownNetworks : new ArrayList<>();
        list.add(ssid);

        AppPreferences preferences = MonitoringApplication.getAppPreferences();
        preferences.setKnownNetworks(list);
    }

    private void handleWifiStateChange(Intent intent) {
        // A broadcast without network info is ignored.
        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (networkInfo == null) {
            return;
        }

        NetworkInfo.State state = networkInfo.getState();
        switch (state) {
            case CONNECTED:
                // Get connected network SSID
                String ssid = getCurrentSsid();
                // Logs only whether an SSID was obtained ("true" or "false"), never the SSID
                // itself.
                Logger.logEvent("network_connected", "info", String.valueOf(!TextUtils.isEmpty(ssid)));

                // A null SSID leaves both the known list and the notification untouched.
                if (ssid == null) {
                    return;
                }

                List<String> knownNetworks = MonitoringApplication.getAppPreferences().getKnownNetworks();
                // A missing list counts as knowing no networks, so the first connection is treated
                // as new. The SSID is saved even when notifications are turned off, so that
                // network will not produce a notification later.
                if (knownNetworks == null || !knownNetworks.contains(ssid)) {
                    if (MonitoringApplication.getAppPreferences().isDisplayNewNetworkNotifications()) {
                        // Show "New network connected" notification
                        showNewNetworkNotification(ssid);
                    }

                    // Adding current SSID to known networks
                    saveKnownNetwork(knownNetworks, ssid);
                }
                break;

            // Other states, such as CONNECTING, match no case and do nothing.
            case DISCONNECTING:
            case DISCONNECTED:
                cancelNotification();
                break;
        }
    }

    private void showNewNetworkNotification(String ssid) {
        Context context = MonitoringApplication.getInstance().getApplicationContext();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder;
        // From API 26 the builder needs the channel id created in MonitoringApplication.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(MonitoringApplication.getInstance(), "new_network_notifications");
        } else {
            builder = new NotificationCompat.Builder(MonitoringApplication.getInstance());
        }

        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent;
        // FLAG_IMMUTABLE is added only from API 23, where it exists.
        int pendingClickFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingClickFlags |= PendingIntent.FLAG_IMMUTABLE;
        }

        builder.setSmallIcon(R.drawable.ic_stat_note)
                .setContentTitle(MonitoringApplication.getInstance().getString(R.string.notification_new_network_title, ssid))
                .setContentText("\ud83d\udd0d " + MonitoringApplication.getInstance().getString(R.string.notification_new_network_text))
                .setAutoCancel(true);

        Intent appOpenIntent = new Intent(MonitoringApplication.getInstance(), NotificationActionService.class);
        appOpenIntent.setAction(NotificationActionService.ACTION_OPEN_APP);
        // Request codes 0 and 1 keep the content and delete PendingIntents apart, in addition to
        // their different actions.
        builder.setContentIntent(PendingIntent.getService(MonitoringApplication.getInstance(), 0, appOpenIntent, pendingClickFlags));

        Intent dismissIntent = new Intent(MonitoringApplication.getInstance(), NotificationActionService.class);
        dismissIntent.setAction(NotificationActionService.ACTION_DISMISS_NOTIFICATION);
        builder.setDeleteIntent(PendingIntent.getService(MonitoringApplication.getInstance(), 1, dismissIntent, pendingClickFlags));

        notificationManager.notify(notificationId, builder.build());

        Logger.logEvent("new_network_notification_shown");
    }

    private void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * Returns null when the Wi-Fi manager or connection info is unavailable; otherwise it returns
     * what WifiInfoHelper.getSsid gives.
     */
    private String getCurrentSsid() {
        WifiManager wifiManager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = null;
        if (wifiManager != null) {
            wifiInfo = wifiManager.getConnectionInfo();
        }

        String ssid = null;
        if (wifiInfo != null) {
            ssid = WifiInfoHelper.getSsid(wifiInfo);
        }
        return ssid;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        // Only NETWORK_STATE_CHANGED_ACTION is handled; any other action is ignored.
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            handleWifiStateChange(intent);
        }
    }
}
