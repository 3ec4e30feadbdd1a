package com.beltarex.wifilib;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.sessions.SessionLifecycleService;

import org.robolectric.Robolectric;

/**
 * The host's part for Firebase under Robolectric: a default uncaught-exception handler (there
 * always is one on Android; without it Crashlytics ends the JVM), FirebaseApp statics reset
 * between tests, and the real SessionLifecycleService binder for bindService.
 */
public class TestMonitoringApplication extends MonitoringApplication {
    @Override
    public void onCreate() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
                System.err.println("Uncaught exception in thread " + t.getName() + ": " + e);
                e.printStackTrace();
            });
        }
        FirebaseApp.clearInstancesForTest();
        Intent bind = new Intent(this, SessionLifecycleService.class);
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, SessionLifecycleService.class),
                Robolectric.buildService(SessionLifecycleService.class, bind).create().get().onBind(bind));
        super.onCreate();
    }
}
