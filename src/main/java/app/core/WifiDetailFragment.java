/*
 * Shows the details of one Wi-Fi network, picked by the SSID and BSSID given to newInstance, in a
 * cancelable dialog. onViewCreated fills the fixed fields and the vendor, makes each row open a
 * label/value dialog, and calls refreshState(). The wifi-state and scan-result callbacks,
 * registered only between onResume and onPause, call refreshState() again. refreshState checks the
 * radio state, the monitoring service and the location permission, then searches the dispatcher's
 * latest scan results for this network. It either fills the radio fields or fades the content.
 */
package app.core;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.ui.dialogs.LabelValueDialog;
import com.beltarex.wifilib.ui.views.StrengthBar;
import com.beltarex.wifimonitoringpro.R;

import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

/**
 * A dialog that shows the user a network's information.
 */
public class WifiDetailFragment extends DialogFragment
    implements EventDispatcher.WifiStateListener, EventDispatcher.FragmentResultListener {
  /**
   * The unit strings are read from resources once, at class load, through the application
   * singleton. frequencyUnitLabel joins the mega prefix and the hertz unit for frequency and
   * channel-width text.
   */
  private static final String megaPrefix = MonitoringApplication.getInstance().getString(R.string.prefix_mega);
  private static final String hertzUnit = MonitoringApplication.getInstance().getString(R.string.hertz);
  private static final String frequencyUnitLabel = megaPrefix + hertzUnit;
  private static final String dbmUnit = MonitoringApplication.getInstance().getString(R.string.dbm);

  /**
   * Set in onCreateView; every view access below goes through it.
   */
  private NetworkInfoDialogBinding binding;
  private final WifiManager wifiManager;

  { // Initializes the WifiManager
    // The application context lets the field be set at construction, before the fragment is
    // attached to an activity.
    Context context = MonitoringApplication.getInstance().getApplicationContext();
    wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
  }

  // Static factory: creates a WifiDetailFragment and returns it
  public static WifiDetailFragment newInstance(String ssid, String bssid) {
    WifiDetailFragment fragment = new WifiDetailFragment();
    Bundle args = new Bundle();
    // These keys must match the ones read by getSsid() and getBssid(), which throw when either key
    // is absent.
    args.putString("ssid", ssid);
    args.putString("bssid", bssid);
    fragment.setArguments(args);
    fragment.setCancelable(true);
    return fragment;
  }

  /**
   * Tapping a row opens a dialog with that row's label and value. The value is read at tap time,
   * so it reflects later refreshes.
   */
  private void bindLabelClick(
      FragmentManager fragmentManager, ViewGroup container, TextView label, TextView value) {
    container.setOnClickListener(
        view -> showLabelValueDialog(value, label, fragmentManager, view));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Logger.log("'Network info' dialog shown");
    // attachToParent is false because the fragment framework adds the returned root view itself.
    binding = NetworkInfoDialogBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    String ssid = getSsid();
    binding.ssidValue.setText(ssid);

    String bssid = getBssid();
    binding.bssidValue.setText(bssid);

    // The vendor is looked up from the BSSID only once here; refreshState never updates it.
    String manufacturer = WifiInfoHelper.lookupVendor(bssid);
    binding.manufacturerValue.setText(manufacturer);

    // Gets the FragmentManager instance
    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
    // Sets the click listeners
    bindLabelClick(fragmentManager, binding.ssidContainer, binding.ssidLabel, binding.ssidValue);
    bindLabelClick(
        fragmentManager,
        binding.bssidContainer,
        binding.bssidLabel,
        binding.bssidValue);
    bindLabelClick(
        fragmentManager,
        binding.manufacturerContainer,
        binding.manufacturerLabel,
        binding.manufacturerValue);
    // Initial fill, done before any dispatcher callback has been registered.
    refreshState();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registers the listeners
    MonitoringApplication.getDispatcher().addWifiStateListener(this);
    MonitoringApplication.getDispatcher().addFragmentResultListener(this);
  }

  @Override
  public void onPause() {
    // Unregisters the listeners
    MonitoringApplication.getDispatcher().removeWifiStateListener(this);
    MonitoringApplication.getDispatcher().removeFragmentResultListener(this);
    super.onPause();
  }

  @Override
  public void onWifiStateChanged() {
    // Updates are skipped once the fragment is no longer added to its activity.
    if (!isAdded()) return;
    refreshState();
  }

  @Override
  public void onScanResults() {
    if (!isAdded()) return;
    refreshState();
  }

  private void refreshState() {
    // Only WIFI_STATE_ENABLED shows the content and continues; each other listed state shows its
    // message and returns. A value outside the five listed states also continues, but without
    // calling showContent().
    int state = wifiManager.getWifiState();
    switch (state) {
      case WifiManager.WIFI_STATE_DISABLING:
        showStatusMessage(R.string.wifi_state_disabling);
        return;
      case WifiManager.WIFI_STATE_DISABLED:
        showStatusMessage(R.string.wifi_state_disabled);
        return;
      case WifiManager.WIFI_STATE_ENABLING:
        showStatusMessage(R.string.wifi_state_enabling);
        return;
      case WifiManager.WIFI_STATE_ENABLED:
        showContent();
        break;
      case WifiManager.WIFI_STATE_UNKNOWN:
        showStatusMessage(R.string.wifi_state_unknown);
        return;
    }

    // Checks that the service is on
    if (MonitoringApplication.getInstance().getState() != ServiceState.ON) {
      showStatusMessage(R.string.message_service_off);
      return;
    }
    // Checks the permission
    if (!PermissionChecker.hasLocationPermission(MonitoringApplication.getInstance())) {
      showStatusMessage(R.string.location_disclosure);
      return;
    }

    // Finds the entry in the latest scan results whose SSID and BSSID are the ones searched for
    ScanResult found = null;
    // A candidate matches when both getBssidUpper and getSsidOrHidden equal the stored BSSID and
    // SSID; the first match wins.
    Iterator<ScanResult> iterator = MonitoringApplication.getDispatcher().getScanResults().iterator();
    while (iterator.hasNext()) {
      ScanResult candidate = iterator.next();
      if (getBssid().equals(ScanResultUtils.getBssidUpper(candidate))
          && getSsid().equals(ScanResultUtils.getSsidOrHidden(candidate))) {
        found = candidate;
        break;
      }
    }
    if (found != null) {
      showScanResult(found);
    } else {
      // The network is absent from the latest scan: the earlier values stay but are faded to 40%
      // opacity until showScanResult restores full opacity.
      dimContent();
    }
  }

  private void showStatusMessage(int message) {
    binding.networkInfoDialogMessage.setVisibility(View.VISIBLE);
    // INVISIBLE rather than GONE keeps the details container's space while the message is shown.
    binding.additionalInfoContainer.setVisibility(View.INVISIBLE);
    binding.networkInfoDialogMessage.setText(message);
  }

  private void showContent() {
    binding.networkInfoDialogMessage.setVisibility(View.GONE);
    binding.additionalInfoContainer.setVisibility(View.VISIBLE);
  }

  private void dimContent() {
    binding.widgetsContainer.setAlpha(0.4f);
  }

  private void showScanResult(ScanResult result) {
    binding.widgetsContainer.setAlpha(1.0f);

    // Each optional row is GONE when its value is null. The frequency row is hidden unless the
    // frequency is positive, and the RSSI row is always shown.
    String standard = ScanResultUtils.getWifiStandardName(result);
    binding.wifiStandardContainer.setVisibility(standard != null ? View.VISIBLE : View.GONE);
    binding.wifiStandardValue.setText(standard);

    String channel = ChannelFormatter.formatChannel(result.frequency);
    binding.channelContainer.setVisibility(channel != null ? View.VISIBLE : View.GONE);
    binding.channelValue.setText(channel != null ? channel : "");

    String frequency = String.format("%s %s", result.frequency, frequencyUnitLabel);
    binding.frequencyContainer.setVisibility(result.frequency > 0 ? View.VISIBLE : View.GONE);
    binding.frequencyValue.setText(frequency);

    String channelWidth = ScanResultUtils.formatChannelWidth(result, frequencyUnitLabel);
    binding.channelWidthContainer.setVisibility(channelWidth != null ? View.VISIBLE : View.GONE);
    binding.channelWidthValue.setText(channelWidth);

    String rssi = String.format(Locale.getDefault(), "%d %s", result.level, dbmUnit);
    // Both the bar's level and its color are derived from the raw RSSI in dBm.
    int signalLevel = StrengthBar.signalLevel(result.level);
    int barColor = StrengthBar.levelToColor(signalLevel);
    binding.rssiValue.updateBar(rssi, barColor, signalLevel);
    binding.rssiContainer.setVisibility(View.VISIBLE);

    String security = ScanResultUtils.joinSecurityTypes(result.capabilities, ", ");
    // TextUtils.isEmpty hides the row for both a null and an empty security string.
    binding.technologyContainer.setVisibility(
        !TextUtils.isEmpty(security) ? View.VISIBLE : View.GONE);
    binding.technologyValue.setText(security);
  }

  private static void showLabelValueDialog(
      TextView value, TextView label, FragmentManager fragmentManager, View unused) {
    // An empty value, such as a blank row, opens no dialog.
    String text = value.getText().toString();
    if (!text.isEmpty()) {
      LabelValueDialog.newInstance(label.getText().toString(), text)
          .show(fragmentManager, "LabelValueDialog");
    }
  }

  private String getSsid() {
    String ssid = getArguments().getString("ssid");
    // Throws NullPointerException when the "ssid" argument was never stored.
    Objects.requireNonNull(ssid);
    return ssid;
  }

  private String getBssid() {
    String bssid = getArguments().getString("bssid");
    Objects.requireNonNull(bssid);
    return bssid;
  }
}
