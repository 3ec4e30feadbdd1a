/*
 * Listens for network-state broadcasts and, when Wi-Fi connects to an SSID not yet in the stored
 * known-network list, records that SSID and may post a notification. onReceive reads the
 * connection state from the intent extra, asks WifiManager for the current SSID and compares it
 * with the list from KnownNetworkStore. It then calls the notification, analytics and save helpers
 * in that order. Notifying and tracking depend on a stored preference, but saving happens for
 * every unknown SSID, so each network triggers at most once.
 */
package com.beltarex.wifilib.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifilib.settings.KnownNetworkStore;
import com.beltarex.wifilib.analytics.Analytics;
import com.beltarex.wifilib.ui.activities.MonitoringActivity;
import com.beltarex.wifimonitoringpro.R;

import java.util.ArrayList;
import java.util.List;

public class WifiInfoReceiver extends BroadcastReceiver {

    /* id of the "new network" notification */
    private final int notificationId = "WMPro".length() + 7399;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        // Disconnects and intermediate states carry a NetworkInfo that is not connected, so only
        // completed connections go on to the SSID check.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return;
        }
        final String currentSsid = getCurrentSsid(context);
        // A null or empty SSID is neither matched nor stored.
        if (currentSsid != null && !"".equals(currentSsid)) {
            final List<String> knownNetworks = KnownNetworkStore.getKnownNetworks(context);
            // A missing list counts as empty, so the first connection ever is treated as new.
            if (knownNetworks == null || !knownNetworks.contains(currentSsid)) {

                if (KnownNetworkStore.isNewNetworkNotificationEnabled(context)) {
                    showNewNetworkNotification(context, currentSsid);
                    trackNewNetworkNotification(context);
                }

                // This runs even when notifications are disabled, so networks already seen are not
                // reported after the setting is turned on.
                saveKnownNetwork(context, knownNetworks, currentSsid);
            }
        }
    }

    private String getCurrentSsid(final Context context) {
        final WifiInfo wifiInfo = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        return wifiInfo.getSSID();
    }

    private void showNewNetworkNotification(final Context context, final String currentSSID) {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_stat_note)
                .setContentTitle(context.getString(R.string.notification_new_network_title, currentSSID))
                .setContentText(context.getString(R.string.notification_new_network_text))
                .setAutoCancel(true);

        final Intent resultIntent = new Intent(context, MonitoringActivity.class);
        // This extra lets MonitoringActivity tell that it was opened from the notification.
        resultIntent.putExtra("extra_from_notification", "clicked");

        // The parent stack makes Back from the opened activity go to its declared parent instead
        // of leaving the app.
        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MonitoringActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        final PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notificationId, builder.build());
    }

    private void trackNewNetworkNotification(final Context context) {
        Analytics.trackEvent(((MonitoringApplication) context.getApplicationContext()).getTracker(),
                "Events", "New network notifications", "NewNetworkNotificationDisplayed");
    }

    private void saveKnownNetwork(final Context context, final List<String> knownNetworks, final String currentSSID) {
        // Starts a fresh list when none was stored, then appends the SSID and writes the whole
        // list back.
        final List<String> managedList = knownNetworks == null ? new ArrayList<String>() : knownNetworks;
        managedList.add(currentSSID);
        KnownNetworkStore.saveKnownNetworks(context, managedList);
    }
}
