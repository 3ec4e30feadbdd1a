/*
 * Extends the main screen with a keep-screen-on option, logging of notification clicks, and a
 * sampler listener attached only while the screen is started.
 */
package com.beltarex.wifilib.ui.activities;

import app.core.AppPreferences;
import app.core.Logger;
import app.core.Sampler;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.beltarex.wifilib.MonitoringApplication;

public class MonitoringActivity extends MainActivity implements Sampler.SampleListener {

    static {
        // Runs once when the class is loaded, before any instance inflates views, so vector
        // drawables can be loaded from resources on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private void keepScreenOnIfEnabled() {
        AppPreferences preferences = MonitoringApplication.getAppPreferences();
        boolean keepScreenOn = preferences.isKeepScreenOn();

        // The flag is only ever added. A false preference leaves the window unchanged.
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        keepScreenOnIfEnabled();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            String action = intent.getAction();
            // Logs a notification click only for the "action_open_app" action. The intent is not
            // otherwise acted on here.
            if ("action_open_app".equals(action)) {
                Logger.logEvent("common_notification_clicked",
                        "common_notification_click_type", "open_app");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registered in onStart and removed in onStop, so samples are only delivered while the
        // screen is visible. The two calls must stay paired or the sampler keeps a reference to
        // a stopped activity.
        MonitoringApplication.getSampler().addListener(this);
    }

    @Override
    protected void onStop() {
        // The listener is removed before super.onStop, in reverse order to its registration after
        // super.onStart.
        MonitoringApplication.getSampler().removeListener(this);

        super.onStop();
    }

    @Override
    public void onSpeedChanged(long timestamp, long downloadSpeed, long uploadSpeed) {
    }
}
