/*
 * Hosts the settings screens. It shows a SettingsFragment in the container and swaps in a new one
 * rooted at a nested screen when the user opens it. While the activity exists, it logs every named
 * preference change through a listener on the default shared preferences. Fragments can also use
 * it to show messages, start or stop signal history, and refresh the log screen.
 */
package com.beltarex.wifilib.ui.activities;

import app.core.AppPreferences;
import app.core.Logger;
import app.core.SettingsFragment;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.google.android.material.snackbar.Snackbar;
import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifimonitoringpro.R;

public class PreferenceActivity extends AppCompatActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener,
            PreferenceFragmentCompat.OnPreferenceStartScreenCallback {
    private void keepScreenOnIfEnabled() {
        AppPreferences preferences = MonitoringApplication.getAppPreferences();
        boolean keepScreenOn = preferences.isKeepScreenOn();

        // Only adds the keep-screen-on flag. A false preference leaves the window as it is.
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void showSnackbarOrToast(int messageResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // The snackbar is anchored to the fragment container. Below API 22 a Toast is used
            // instead.
            Snackbar snackbar = Snackbar.make(findViewById(R.id.container), messageResId, Snackbar.LENGTH_LONG);
            snackbar.setGestureInsetBottomIgnored(true);
            snackbar.show();
        } else {
            Toast.makeText(this, messageResId, Toast.LENGTH_LONG)
                    .show();
        }
    }

    public void showInvalidIpAddressMessage() {
        showSnackbarOrToast(R.string.invalid_ip_address);
    }

    public void showFileViewersNotFoundMessage() {
        showSnackbarOrToast(R.string.file_viewers_not_found);
    }

    public void stopMonitoringTask() {
        MonitoringApplication.getSignalHistory().stop();
    }

    public void startMonitoringTask() {
        MonitoringApplication.getSignalHistory().start();
    }

    public void refreshPreferenceFragment() {
        // Only acts when the fragment currently in the container is a SettingsFragment. Anything
        // else, including no fragment, is ignored.
        Fragment preferenceFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (preferenceFragment instanceof SettingsFragment) {
            ((SettingsFragment) preferenceFragment).refreshLogScreen();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);
        // Added only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself and adding another would duplicate it.
        if (savedInstanceState == null) {
            SettingsFragment fragment = new SettingsFragment();

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }

        // Registered here and unregistered in onDestroy, so changes are logged for the whole life
        // of the activity and not just while it is visible.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
        keepScreenOnIfEnabled();
    }

    @Override
    protected void onDestroy() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.unregisterOnSharedPreferenceChangeListener(this);

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.log("<PreferenceActivity>");
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes reported with a null key are skipped, so only named keys are logged.
        if (key != null) {
            Logger.logEvent("preference_changed",
                    "preference_key", key);
        }
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat preferenceFragmentCompat, PreferenceScreen preferenceScreen) {
        Fragment fragment = new SettingsFragment();

        Bundle args = new Bundle();
        // This argument key is the one PreferenceFragmentCompat reads to choose its root, so the
        // new fragment shows only the chosen nested screen.
        args.putString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT",
                preferenceScreen.getKey());
        fragment.setArguments(args);

        // The container fragment is replaced and the transaction added to the back stack under the
        // screen's key, so Back returns to the parent screen. Returning true tells the library the
        // navigation has been handled.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, preferenceScreen.getKey())
                .addToBackStack(preferenceScreen.getKey())
                .commit();
        return true;
    }
}
