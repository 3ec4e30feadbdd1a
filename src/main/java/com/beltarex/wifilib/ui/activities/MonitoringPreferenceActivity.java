/*
 * Settings screen that shows an About fragment in the content area and logs preference changes to
 * analytics. onCreate sets the Holo theme before super.onCreate and builds the About arguments:
 * version, store link, localized site link and mail link. It adds the fragment only on first
 * creation, registers the activity as a shared-preference listener, and applies the keep-screen-on
 * setting. onDestroy removes the listener, and onResume reports the screen to Analytics and leaves
 * a Crashlytics breadcrumb.
 */
package com.beltarex.wifilib.ui.activities;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.beltarex.wifilib.AppConstants;
import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifilib.utils.Analytics;
import com.beltarex.wifilib.utils.StoreUriBuilder;
import com.beltarex.wifilib.ui.fragments.AboutFragment;
import com.beltarex.wifimonitoringpro.R;

import java.util.Locale;

public class MonitoringPreferenceActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final static String logTag = MonitoringPreferenceActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the window is created with it.
        setTheme(android.R.style.Theme_Holo);
        super.onCreate(savedInstanceState);
        // A null saved state means a fresh start; after recreation the fragment manager restores
        // the About fragment itself, so it is not added again.
        showAboutInfo(savedInstanceState == null);
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
        keepScreenOnIfEnabled();
    }

    private void showAboutInfo(final boolean isCreating) {
        String versionName;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The version label is the package's versionName followed by a fixed literal suffix;
            // if the package lookup fails, the label is empty and the error is reported.
            versionName = pInfo.versionName + " (2181)";
        } catch (PackageManager.NameNotFoundException ex) {
            versionName = "";
            Crashlytics.logException(ex);
        }

        String appPackageName = getApplicationContext().getPackageName();
        String storeUri = StoreUriBuilder.buildUri(AppConstants.STORE, appPackageName);
        // The site path uses ru only when the app locale's language is Russian, and en for every
        // other language.
        String siteUri = "http://netapp.example/" + (getAppLocale().getLanguage().equals("ru") ? "ru" : "en") + "/app-description";
        String mailto = "mailto:contact@netapp.example?subject=" + getString(R.string.app_name);

        if(isCreating) {
            showAboutFragment(versionName, storeUri, siteUri, mailto);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onCreate so the listener does not
        // outlive the activity.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    private void keepScreenOnIfEnabled() {
        if (MonitoringApplication.getSettings().isKeepScreenOnEnabled()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    protected void showAboutFragment(String version, String storeUri, String siteUri, String mailto) {
        // An existing fragment with this tag is reused as it is and keeps its earlier arguments;
        // only a newly created fragment receives the given values.
        Fragment aboutFragment = getFragmentManager().findFragmentByTag(AboutFragment.TAG);
        if (aboutFragment == null) {
            aboutFragment = new AboutFragment();
            Bundle fragmentArgs = new Bundle();
            fragmentArgs.putString("version", version);
            fragmentArgs.putString("storeUri", storeUri);
            fragmentArgs.putString("siteUri", siteUri);
            fragmentArgs.putString("mailto", mailto);
            aboutFragment.setArguments(fragmentArgs);
        }

        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, aboutFragment, AboutFragment.TAG)
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.trackScreen(logTag);
        Crashlytics.log("<MonitoringPreferenceActivity>");
    }

    private Locale getAppLocale() {
        // API 24 and later take the first locale of the configured list; older versions read the
        // single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getResources().getConfiguration().getLocales().get(0);
        } else {
            return getResources().getConfiguration().locale;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key is skipped; otherwise the changed key's name is sent as the event label.
        if(key != null) {
            Analytics.trackEvent("Events", "PreferenceChanged", key);
        }
    }
}
