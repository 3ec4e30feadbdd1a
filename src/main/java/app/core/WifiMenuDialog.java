/*
 * Bottom-sheet menu with three buttons: one opens this app's preferences screen, one opens the
 * system Wi-Fi settings, and one opens the router's web page in a browser. While the dialog is
 * resumed it listens for Wi-Fi state changes through the application's dispatcher. It enables the
 * router button only when location permission is held, Wi-Fi is on and the connection's supplicant
 * state is COMPLETED. The host activity must be a MainActivity, because both external launches
 * cast to it so they can show error messages.
 */
package app.core;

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.MainActivity;
import com.beltarex.wifilib.ui.activities.PreferenceActivity;

public class WifiMenuDialog extends BottomSheetDialogFragment implements EventDispatcher.WifiStateListener {

    /**
     * All three click handlers follow the same steps: log the menu item, run the action, then
     * dismiss the sheet.
     */
    private void onAppPreferencesClicked(View view) {
        Logger.logEvent("menu_clicked", "menu_item", "app_preferences");

        openAppPreferences();
        dismiss();
    }

    private void onSystemSettingsClicked(View view) {
        Logger.logEvent("menu_clicked", "menu_item", "system_settings");

        openWifiSettings();
        dismiss();
    }

    private void onRouterSettingsClicked(View view) {
        Logger.logEvent("menu_clicked", "menu_item", "router_settings");

        openRouterPage();
        dismiss();
    }

    private void openAppPreferences() {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        Context context = requireActivity();
        context.startActivity(new Intent(context, PreferenceActivity.class));
    }

    private void openRouterPage() {
        WifiManager wifiManager = (WifiManager) MonitoringApplication.getInstance()
                .getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        // The gateway comes from the DHCP data. A null WifiManager or null DHCP info sends the
        // browser to the fallback address instead.
        DhcpInfo dhcpInfo = wifiManager != null ? wifiManager.getDhcpInfo() : null;
        // Falls back to a common default router address
        String routerAddress = dhcpInfo != null
                ? IpAddressUtils.intToIp(dhcpInfo.gateway) : "192.168.1.1";

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + routerAddress));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The cast throws ClassCastException if the host is not a MainActivity. It runs before the
        // try block, so that failure is not caught.
        MainActivity activity = (MainActivity) requireActivity();

        // Any launch failure, such as no app being able to handle the intent, is shown to the user
        // as a message and logged to both loggers instead of crashing.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.showMessageResource(com.beltarex.wifimonitoringpro.R.string.error_occurred);
            ErrorLogger.logError(getClass().getSimpleName(), e);
            Logger.logException(e);
        }
    }

    /**
     * Uses the same launch and error handling as the router page, but targets the system Wi-Fi
     * settings screen.
     */
    private void openWifiSettings() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        MainActivity activity = (MainActivity) requireActivity();

        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.showMessageResource(com.beltarex.wifimonitoringpro.R.string.error_occurred);
            ErrorLogger.logError(getClass().getSimpleName(), e);
            Logger.logException(e);
        }
    }

    /**
     * Writes to binding, so it may run only while the view exists. It is called from onViewCreated
     * and from listener callbacks, and the listener is registered only between onResume and
     * onPause.
     */
    private void updateConnectedState() {
        Context context = getContext();
        // The checks short-circuit from left to right, so connection info is read only when
        // permission is held and Wi-Fi is enabled.
        if (PermissionChecker.hasLocationPermission(context) &&
                wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED &&
                wifiManager.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED) {

            binding.routerSettingsButton.setEnabled(true);
        } else {
            binding.routerSettingsButton.setEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log("'Menu' dialog shown");
        binding = MenuDialogBinding.inflate(inflater, container, false);
        binding.appPreferencesButton.setOnClickListener(this::onAppPreferencesClicked);
        binding.systemSettingsButton.setOnClickListener(this::onSystemSettingsClicked);
        binding.routerSettingsButton.setOnClickListener(this::onRouterSettingsClicked);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers only while resumed. onPause removes the same listener, so these two calls must
        // stay paired.
        MonitoringApplication.getDispatcher().addWifiStateListener(this);
    }

    @Override
    public void onPause() {
        // Removing the listener before super.onPause() mirrors the registration that happens after
        // super.onResume().
        MonitoringApplication.getDispatcher().removeWifiStateListener(this);
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the router button's starting state right away instead of waiting for the first
        // change event.
        onWifiStateChanged();
    }

    @Override
    public void onWifiStateChanged() {
        updateConnectedState();
    }

    public static WifiMenuDialog newInstance() {
        WifiMenuDialog fragment = new WifiMenuDialog();
        // The sheet can be dismissed with the back key or by touching outside it.
        fragment.setCancelable(true);
        return fragment;
    }

    private MenuDialogBinding binding;
    /**
     * Resolved once, when the fragment object is constructed, so the application instance must
     * already exist at that point. updateConnectedState uses it without a null check.
     */
    private final WifiManager wifiManager =
            (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
}
