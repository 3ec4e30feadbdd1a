/*
 * Keeps the monitoring service's ongoing notification in step with Wi-Fi. The constructor
 * configures one reusable builder with a tap action that opens MonitoringActivity and a stop
 * action sent to MonitoringService. buildNotification supplies the first notification for the
 * service. onWifiStateChanged, called as a dispatcher listener, rewrites only the content text and
 * re-posts it under the same id, and cancelNotification removes it.
 */
package com.beltarex.wifilib.service;

import app.core.ErrorLogger;
import app.core.EventDispatcher;
import app.core.Logger;
import app.core.WifiInfoHelper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.MonitoringActivity;
import com.beltarex.wifimonitoringpro.R;

class ForegroundNotification implements EventDispatcher.WifiStateListener {

    private static final String TAG = "ForegroundNotification";

    /**
     * MonitoringService passes the same id to startForeground, so each notify here replaces the
     * foreground notification instead of adding a second one, and cancel removes that same entry.
     */
    static final int NOTIFICATION_ID = 7415;

    private final WifiManager wifiManager;
    private final NotificationManager notificationManager;
    /**
     * Shared by every build; after the constructor only the content text changes, so title, icon,
     * priority and actions stay fixed.
     */
    private final NotificationCompat.Builder builder;

    /**
     * These strings are resolved once, when the class is first loaded, through the application
     * singleton, so that instance must exist by then and later resource changes do not reach them.
     */
    private static final String MAIN_TITLE = MonitoringApplication.getInstance().getString(R.string.notification_main_title);
    private static final String WIFI_STATE_DISABLING = MonitoringApplication.getInstance().getString(R.string.wifi_state_disabling);
    private static final String WIFI_STATE_DISABLED = MonitoringApplication.getInstance().getString(R.string.wifi_state_disabled);
    private static final String WIFI_STATE_ENABLING = MonitoringApplication.getInstance().getString(R.string.wifi_state_enabling);
    private static final String WIFI_STATE_UNKNOWN = MonitoringApplication.getInstance().getString(R.string.wifi_state_unknown);
    private static final String WIFI_STATE_ENABLED = MonitoringApplication.getInstance().getString(R.string.wifi_state_enabled);
    private static final String DISCONNECTED_MESSAGE = MonitoringApplication.getInstance().getString(R.string.connection_message_disconnected);
    private static final String CONNECTING_MESSAGE = MonitoringApplication.getInstance().getString(R.string.connection_message_connecting);
    private static final String DBM_UNIT = MonitoringApplication.getInstance().getString(R.string.dbm);
    private static final String MEGA_PREFIX = MonitoringApplication.getInstance().getString(R.string.prefix_mega);
    private static final String HERTZ_UNIT = MonitoringApplication.getInstance().getString(R.string.hertz);
    /**
     * Prefix and unit are joined with no separator and passed as the unit text to
     * WifiInfoHelper.formatFrequency.
     */
    private static final String MHZ_UNIT = MEGA_PREFIX + HERTZ_UNIT;

    ForegroundNotification() {
        wifiManager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        notificationManager = (NotificationManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android O a channel id is required, and the notification is shown only if a channel
        // with this id exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(MonitoringApplication.getInstance(), "common_notifications");
        } else {
            builder = new NotificationCompat.Builder(MonitoringApplication.getInstance());
        }

        // FLAG_IMMUTABLE exists from API 23; below that the extra flag stays 0 and both
        // PendingIntents keep default mutability.
        int additionalFlag = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            additionalFlag = PendingIntent.FLAG_IMMUTABLE;
        }

        Intent openAppIntent = new Intent(MonitoringApplication.getInstance(), MonitoringActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MonitoringActivity forward and hands it the
        // intent rather than stacking a new copy.
        openAppIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        openAppIntent.setAction("action_open_app");
        PendingIntent openAppPendingIntent = PendingIntent.getActivity(
                MonitoringApplication.getInstance(),
                0,
                openAppIntent,
                additionalFlag
        );

        // MonitoringService.onStartCommand matches this action and calls stopSelf.
        Intent backgroundServiceIntent = new Intent(MonitoringApplication.getInstance(), MonitoringService.class);
        backgroundServiceIntent.setAction("action_stop_service");
        // FLAG_CANCEL_CURRENT drops any earlier matching PendingIntent, so each new instance
        // builds a fresh one.
        PendingIntent backgroundServicePendingIntent = PendingIntent.getService(
                MonitoringApplication.getInstance(),
                0,
                backgroundServiceIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | additionalFlag
        );

        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(MAIN_TITLE)
                .setContentText("")
                .setSmallIcon(R.drawable.ic_stat_note)
                .setContentIntent(openAppPendingIntent)
                .addAction(
                        0,
                        MonitoringApplication.getInstance().getString(
                                R.string.notification_stop_title),
                        backgroundServicePendingIntent
                );
    }

    @Override
    public void onWifiStateChanged() {
        final String message;

        // Maps the adapter state to one line of text; only the enabled state looks deeper, at the
        // supplicant state.
        switch (wifiManager.getWifiState()) {
            case WifiManager.WIFI_STATE_DISABLING:
                message = WIFI_STATE_DISABLING;
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                message = WIFI_STATE_DISABLED;
                break;
            case WifiManager.WIFI_STATE_ENABLING:
                message = WIFI_STATE_ENABLING;
                break;
            case WifiManager.WIFI_STATE_ENABLED:
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // With no connection info the plain enabled text is shown.
                if (wifiInfo == null) {
                    message = WIFI_STATE_ENABLED;
                    break;
                }

                SupplicantState supplicantState = wifiInfo.getSupplicantState();

                // Handshake and association states read as connecting, COMPLETED as connected with
                // details, and idle or scanning states as disconnected; any other value shows the
                // enum name itself.
                switch (supplicantState) {
                    case FOUR_WAY_HANDSHAKE:
                    case GROUP_HANDSHAKE:
                    case AUTHENTICATING:
                    case ASSOCIATING:
                    case ASSOCIATED:
                        message = CONNECTING_MESSAGE;
                        break;

                    case COMPLETED:
                        String wifiSSID = WifiInfoHelper.getSsid(wifiInfo);
                        int rssi = wifiInfo.getRssi();

                        // Parts are separated by three spaces; the SSID is left out when null or
                        // equal to the unknown-SSID marker. With RSSI -58 and no SSID or
                        // frequency, the text is "-58", a space, the dBm unit and three trailing
                        // spaces.
                        StringBuilder messageBuilder = new StringBuilder();
                        if (wifiSSID != null && !WifiManager.UNKNOWN_SSID.equals(wifiSSID)) {
                            messageBuilder.append(wifiSSID)
                                    .append("   ");
                        }
                        messageBuilder.append(rssi)
                                .append(" ")
                                .append(DBM_UNIT)
                                .append("   ");

                        String frequency = WifiInfoHelper.formatFrequency(wifiInfo, MHZ_UNIT);
                        if (frequency != null) {
                            messageBuilder.append(frequency);
                        }
                        message = messageBuilder.toString();
                        break;

                    case DISCONNECTED:
                    case INTERFACE_DISABLED:
                    case INACTIVE:
                    case DORMANT:
                    case UNINITIALIZED:
                    case SCANNING:
                        message = DISCONNECTED_MESSAGE;
                        break;

                    default:
                        Logger.log("Unknown supplicant state: " + supplicantState);
                        Logger.log("Unknown supplicant state");
                        message = supplicantState.toString();
                        break;
                }
                break;
            case WifiManager.WIFI_STATE_UNKNOWN:
                message = WIFI_STATE_UNKNOWN;
                break;
            // Any state value outside the five constants above shows the main title.
            default:
                message = MAIN_TITLE;
        }

        builder.setContentText(message);
        // A RuntimeException from notify is logged to both loggers and not rethrown, so the
        // previous text stays visible and the caller is unaffected.
        try {
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        } catch (RuntimeException e) {
            Logger.logException(e);
            ErrorLogger.logError(TAG, e);
        }
    }

    void cancelNotification() {
        notificationManager.cancel(NOTIFICATION_ID);
    }

    Notification buildNotification() {
        // Resets the shared builder's text, so the first foreground notification shows only the
        // title until the next state change.
        builder.setContentText(MAIN_TITLE);
        return builder.build();
    }
}
