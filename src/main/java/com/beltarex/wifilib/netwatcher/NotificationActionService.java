/*
 * Handles the two actions attached to the new-network notification: opening the monitoring
 * activity in a fresh task, or recording a dismissal. Each action is logged as an analytics event,
 * and a null, missing or unknown action is logged and otherwise ignored.
 */
package com.beltarex.wifilib.netwatcher;

import app.core.Logger;

import android.app.IntentService;
import android.content.Intent;

import com.beltarex.wifilib.ui.activities.MonitoringActivity;

public class NotificationActionService extends IntentService {
    public static final String ACTION_DISMISS_NOTIFICATION = "action_dismiss_notification";
    public static final String ACTION_OPEN_APP = "action_open_app";

    public NotificationActionService() {
        super(NotificationActionService.class.getSimpleName());
    }

    private void handleDismiss() {
        Logger.logEvent("new_network_notification_clicked", "new_network_notification_click_type", "dismissed");
    }

    private void handleOpenApp() {
        Intent intent = new Intent(this, MonitoringActivity.class);
        // NEW_TASK is required to start an activity from a service context; CLEAR_TASK removes the
        // app's existing task so that this activity becomes its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Logger.logEvent("new_network_notification_clicked", "new_network_notification_click_type", "open_app");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            Logger.log("Intent is null");
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            Logger.log("Intent action is null");
            return;
        }

        // The action strings match those set by NetworkInfoReceiver on its two pending intents.
        switch (action) {
            case ACTION_DISMISS_NOTIFICATION: {
                handleDismiss();
                break;
            }
            case ACTION_OPEN_APP: {
                handleOpenApp();
                break;
            }
            default: {
                Logger.log("Unknown intent action: " + action);
                break;
            }
        }
    }
}
