/*
 * Keeps the Crashlytics and Analytics handles in static fields that stay null until their init
 * method runs; every call logs to Logcat first and forwards only when the matching handle is set.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The app's log: lines and exceptions go to Logcat and Crashlytics, events to Analytics. Calls
 * made before initLogging and initAnalytics reach Logcat only.
 */
public final class Logger {

    private static final String TAG = "WifiMonitoring";

    private static FirebaseCrashlytics crashlytics;
    private static FirebaseAnalytics analytics;

    public static void initLogging(Context context) {
        // initializeApp runs only when no FirebaseApp exists yet, since initializing the default
        // app a second time throws.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    public static void initAnalytics(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public static void log(String message) {
        Log.i(TAG, message);
        if (crashlytics != null) {
            crashlytics.log(message);
        }
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, throwable);
        if (crashlytics != null) {
            crashlytics.recordException(throwable);
        }
    }

    public static void logEvent(String name) {
        logEvent(name, new Bundle());
    }

    /**
     * Wraps a single string parameter in a Bundle so callers need not build one.
     */
    public static void logEvent(String name, String paramName, String paramValue) {
        Bundle params = new Bundle();
        params.putString(paramName, paramValue);
        logEvent(name, params);
    }

    public static void logEvent(String name, Bundle params) {
        // The event and its Bundle's text also pass through log, so they reach Logcat and the
        // Crashlytics log as well.
        log("Event " + name + " " + params);
        if (analytics != null) {
            analytics.logEvent(name, params);
        }
    }
}
