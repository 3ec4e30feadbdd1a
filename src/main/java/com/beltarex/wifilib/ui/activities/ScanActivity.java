/*
 * Shows the scan screen. On creation it sets the layout and toolbar title, keeps the display awake
 * if the stored preference asks for it, hides the back button and adds an ad banner. Each resume
 * reports a screen view to analytics.
 */
package com.beltarex.wifilib.ui.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifilib.settings.KnownNetworkStore;
import com.beltarex.wifilib.analytics.Analytics;
import com.beltarex.wifimonitoringpro.R;

public class ScanActivity extends BaseActivity {

    static {
        // Runs once when the class loads, before onCreate inflates the layout, so that layout can
        // use vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /* screen name reported to analytics */
    private static final String SCREEN_NAME = ScanActivity.class.getSimpleName();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        setToolbarTitle(getString(R.string.scan_title));
        // The preference is read only at creation, so changing it while this screen is open has no
        // effect until the screen is recreated.
        keepScreenOnIfEnabled();
        showBackButton(false);
        addAdBanner((ViewGroup) findViewById(R.id.ad_container));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is sent on every resume, so returning to this screen counts as a new view.
        Analytics.trackScreenView(((MonitoringApplication) getApplication()).getTracker(), SCREEN_NAME);
    }

    private void keepScreenOnIfEnabled() {
        if (KnownNetworkStore.isKeepScreenOnEnabled(this)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
