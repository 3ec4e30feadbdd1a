/*
 * Offers three actions: open the system Wi-Fi settings, open the router's web page, or open the
 * app preferences. While resumed it listens for Wi-Fi state changes and enables the router button
 * only when the app has its permission, Wi-Fi is on and the supplicant is in the COMPLETED state.
 * Every click logs an analytics event, starts the matching activity when one can handle it, and
 * then calls dismissAfterClick. When no activity can handle the request and the host is a
 * ViewPagerActivity, a snackbar shows an error.
 */
package com.beltarex.wifilib.ui.dialogs;

import util.AnalyticsLogger;
import util.FragmentCallbacks;
import util.IpAddressFormatter;
import util.PermissionUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.PreferenceActivity;
import com.beltarex.wifilib.ui.activities.ViewPagerActivity;
import com.beltarex.wifimonitoringpro.R;

/**
 * Menu dialog.
 */
public class MenuDialog extends BaseDialogFragment implements FragmentCallbacks.WifiStateListener {
    @BindView(R.id.router_settings)
    Button routerSettingsButton;

    /**
     * This is the application-context WifiManager, looked up when the fragment is constructed.
     * updateRouterButton reads the Wi-Fi state and connection info from it.
     */
    private final WifiManager wifiManager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext()
            .getSystemService(Context.WIFI_SERVICE);

    public static MenuDialog newInstance() {
        MenuDialog fragment = new MenuDialog();
        fragment.setCancelable(true);
        return fragment;
    }

    private void updateRouterButton() {
        // The checks run left to right and stop early, so the Wi-Fi state and connection info are
        // only read once the permission check passes.
        if (PermissionUtils.hasPermission(getContext()) && wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED && wifiManager.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED) {
            routerSettingsButton.setEnabled(true);
        } else {
            routerSettingsButton.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onStop keeps the button updated only while
        // the dialog is in use.
        MonitoringApplication.getWifiStateMonitor().addListener(this);
    }

    @Override
    public void onStop() {
        MonitoringApplication.getWifiStateMonitor().removeListener(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first update runs as soon as the view exists, so the button starts in the right
        // state before any change event arrives.
        onWifiStateChanged();
    }

    @Override
    public void onWifiStateChanged() {
        updateRouterButton();
    }

    @OnClick
    @SuppressLint("MissingPermission")
    public void onViewClicked(View view) {
        Activity activity = getActivity();

        switch (view.getId()) {
            case R.id.system_settings:
                AnalyticsLogger.logEvent("MenuClicked", "SystemSettings");
                // The network picker is tried first; if no app resolves it, the general Wi-Fi
                // settings screen is used.
                Intent intentSystem = new Intent(Settings.ACTION_PICK_WIFI_NETWORK);
                if (intentSystem.resolveActivity(MonitoringApplication.getInstance().getPackageManager()) == null) {
                    intentSystem = new Intent(Settings.ACTION_WIFI_SETTINGS);
                }

                if (intentSystem.resolveActivity(MonitoringApplication.getInstance().getPackageManager()) != null) {
                    activity.startActivity(intentSystem);
                } else if (activity instanceof ViewPagerActivity) {
                    ViewPagerActivity pagerActivity = (ViewPagerActivity) activity;
                    pagerActivity.showSnackbarMessage(R.string.error_occurred);
                }
                break;
            case R.id.router_settings:
                AnalyticsLogger.logEvent("MenuClicked", "RouterSettings");

                @SuppressLint("WifiManagerLeak")
                WifiManager manager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

                // dhcpInfo stays null when there is no WifiManager. In that case the fixed default
                // address is used instead of the gateway.
                DhcpInfo dhcpInfo = null;
                if (manager != null) {
                    dhcpInfo = manager.getDhcpInfo();
                }

                // The DHCP gateway is stored as an int, and IpAddressFormatter turns it into the
                // text form placed in the URL.
                String routerAddress = dhcpInfo != null ? IpAddressFormatter.format(dhcpInfo.gateway) : "192.168.1.1";

                Intent intentWeb = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + routerAddress));
                intentWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intentWeb.resolveActivity(MonitoringApplication.getInstance().getPackageManager()) != null) {
                    activity.startActivity(intentWeb);
                } else if (activity instanceof ViewPagerActivity) {
                    ViewPagerActivity pagerActivity = (ViewPagerActivity) activity;
                    pagerActivity.showSnackbarMessage(R.string.error_occurred);
                }
                break;
            case R.id.app_preferences:
                AnalyticsLogger.logEvent("MenuClicked", "AppPreferences");
                activity.startActivity(new Intent(activity, PreferenceActivity.class));
                break;
        }

        // Runs after every branch, including clicks on ids not listed above.
        dismissAfterClick(view);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseCrashlytics.getInstance().log("'Menu' dialog shown");
        return inflater.inflate(R.layout.dialog_menu, container, false);
    }
}
