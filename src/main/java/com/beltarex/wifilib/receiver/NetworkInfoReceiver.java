/*
 * Reacts to Wi-Fi network state broadcasts. When a connection is established, it reads the current
 * SSID from the system WifiManager. If that SSID is not yet in the stored known-networks list, it
 * may post a notification that opens MonitoringActivity, then records the SSID so later
 * connections to it stay silent. Disconnecting or disconnected states cancel that notification.
 * Posting and cancelling share one fixed id, so a newer notification replaces an older one and a
 * cancel removes whichever is showing. Settings, system services and contexts all come from
 * MonitoringApplication's static accessors, not from the context passed to onReceive.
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
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.crashlytics.android.Crashlytics;
import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifilib.utils.Analytics;
import com.beltarex.wifilib.ui.activities.MonitoringActivity;
import com.beltarex.wifimonitoringpro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a notification when a new network is connected. Also saves the new network SSID into the app settings.
 */
public class NetworkInfoReceiver extends BroadcastReceiver {

    /**
     * Fixed id used by both notify and cancel; it must be the same in both places so a disconnect
     * removes the notification posted on connect.
     */
    private final int notificationId = 7399 + "WMPro".length();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A null intent or any other action is ignored, so the receiver acts only on network state
        // changes.
        String action = intent != null ? intent.getAction() : null;
        if (!WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            return;
        }

        final NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (networkInfo == null) {
            return;
        }

        final NetworkInfo.State state = networkInfo.getState();
        // Only CONNECTED, DISCONNECTED and DISCONNECTING are handled; every other state leaves the
        // switch with no effect.
        switch (state) {
            case CONNECTED: {
                // The SSID is read from the live connection info rather than the broadcast extra;
                // a null or empty result ends handling without saving anything.
                String networkSsid = getConnectedSsid();
                if (networkSsid == null || "".equals(networkSsid)) {
                    return;
                }

                List<String> knownNetworks = MonitoringApplication.getSettings().getKnownNetworks();
                // A null list counts as having no known networks, so the first connected network
                // is treated as new.
                if (knownNetworks == null || !knownNetworks.contains(networkSsid)) {
                    if (MonitoringApplication.getSettings().isNewNetworkNotificationsEnabled()) {
                        // An IllegalArgumentException from posting or tracking is reported to
                        // Crashlytics and swallowed, so the SSID is still saved below.
                        try {
                            showNewNetworkNotification(networkSsid);
                            trackNewNetworkNotification();
                        } catch (IllegalArgumentException ex) {
                            Crashlytics.logException(ex);
                        }
                    }

                    // Saving runs whether or not notifications are enabled, so enabling them later
                    // does not announce networks already seen.
                    saveKnownNetwork(knownNetworks, networkSsid);
                }

                break;
            }

            case DISCONNECTED: {
                cancelNotification();
                break;
            }
            case DISCONNECTING: {
                cancelNotification();
                break;
            }
        }
    }

    private String getConnectedSsid() {
        // Returns null when the Wi-Fi service or its connection info is unavailable.
        WifiManager wifiManager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
        return wifiInfo != null ? wifiInfo.getSSID() : null;
    }

    private void showNewNetworkNotification(String networkSsid) {
        NotificationManager notificationManager = (NotificationManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        final NotificationCompat.Builder notificationBuilder;
        final String NEW_NETWORK_CHANNEL = "new_network_notifications";
        // From Android O the builder is given the channel id; earlier versions use the constructor
        // without a channel.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationCompat.Builder(MonitoringApplication.getInstance(), NEW_NETWORK_CHANNEL);
        }
        else {
            notificationBuilder = new NotificationCompat.Builder(MonitoringApplication.getInstance());
        }

        notificationBuilder
                .setSmallIcon(R.drawable.ic_stat_note)
                .setContentTitle(MonitoringApplication.getInstance().getString(R.string.notification_new_network_title, networkSsid))
                .setContentText("\uD83D\uDD0D " + MonitoringApplication.getInstance().getString(R.string.notification_new_network_text))
                .setAutoCancel(true);

        // Tapping opens MonitoringActivity with a marker extra. CLEAR_TOP together with SINGLE_TOP
        // reuses an existing instance instead of stacking another one.
        Intent resultIntent = new Intent(MonitoringApplication.getInstance(), MonitoringActivity.class);
        resultIntent.putExtra("extra_from_notification", "clicked");
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The back stack is built from MonitoringActivity's declared parent activities.
        // FLAG_UPDATE_CURRENT replaces the extras of any pending intent already issued with
        // request code 0.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(MonitoringApplication.getInstance());
        stackBuilder.addParentStack(MonitoringActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(resultPendingIntent);
        // If the notification service is unavailable, nothing is posted, but the caller still
        // tracks the event and saves the network.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    private void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    private void trackNewNetworkNotification() {
        Analytics.trackEvent("Events", "New network notifications", "NewNetworkNotificationDisplayed");
    }

    /**
     * A null list is replaced by a new one. The SSID is appended without a duplicate check because
     * the caller only reaches this when the list lacks it.
     */
    private void saveKnownNetwork(List<String> knownNetworks, String networkSsid) {
        if (knownNetworks == null) {
            knownNetworks = new ArrayList<>();
        }

        knownNetworks.add(networkSsid);
        MonitoringApplication.getSettings().setKnownNetworks(knownNetworks);
    }
}
