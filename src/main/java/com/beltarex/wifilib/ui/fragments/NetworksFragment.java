/*
 * Shows nearby Wi-Fi networks as a list and rebuilds it when a registered listener callback fires,
 * when request code 3 returns, or when the user expands or collapses a network. Each refresh goes
 * through updateWifiState. That method either swaps the list for a message (Wi-Fi not enabled,
 * service off, location services off) or shows the content and calls updateNetworkList.
 * updateNetworkList groups the scanner's results by SSID and passes them to NetworkFilter with the
 * expanded SSIDs, the connected network, the chosen comparator and the band filter, then gives the
 * result to the adapter. Sort order and band filter are copied from settings by reloadSettings,
 * listeners and the fab handler live from onResume to onPause, and the adapter survives view
 * recreation.
 */
package com.beltarex.wifilib.ui.fragments;

import common.NetworkItem;
import common.WifiUtils;
import common.ClickGuard;
import common.FragmentCallbacks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifilib.app.settings.NetworkSortType;
import com.beltarex.wifilib.app.settings.WifiBands;
import com.beltarex.wifilib.networklist.AlphabetComparator;
import com.beltarex.wifilib.networklist.ChannelComparator;
import com.beltarex.wifilib.networklist.NetworkFilter;
import com.beltarex.wifilib.networklist.NetworkItemViewHolder;
import com.beltarex.wifilib.networklist.NetworkListAdapter;
import com.beltarex.wifilib.networklist.NetworkListItem;
import com.beltarex.wifilib.networklist.StrengthComparator;
import com.beltarex.wifilib.service.ServiceState;
import com.beltarex.wifilib.service.ServiceStateListener;
import com.beltarex.wifilib.ui.activities.ViewPagerActivity;
import com.beltarex.wifilib.ui.dialogs.NetworkListSettingsDialog;
import com.beltarex.wifilib.ui.viewholders.MessageViewHolder;
import com.beltarex.wifimonitoringpro.R;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NetworksFragment extends Fragment implements
    FragmentCallbacks.ActivityResultListener,
    ServiceStateListener,
    NetworkItemViewHolder.OnExpandListener {

  /**
   * Shared by every instance of the fragment. getSortComparator returns one of these three and
   * never builds a new comparator.
   */
  private final static Comparator<NetworkItem> strengthComparator = new StrengthComparator();
  private final static Comparator<NetworkItem> alphabetComparator = new AlphabetComparator();
  private final static Comparator<NetworkItem> channelComparator = new ChannelComparator();

  @BindView(R.id.widgets_container)
  CoordinatorLayout widgetsContainer;
  @BindView(R.id.fragment_message_container)
  View messageContainer;
  @BindView(R.id.network_list)
  RecyclerView networkList;

  private MessageViewHolder messageViewHolder;
  private NetworkListAdapter networkAdapter;
  private WifiManager wifiManager;
  private LocationManager locationManager;
  private Unbinder unbinder;
  /**
   * SSIDs the user has expanded. onExpand toggles membership, and NetworkFilter receives the set
   * on each refresh. It lives in the fragment instance, so it survives view recreation but is not
   * saved to the Bundle.
   */
  private final Set<String> selectedSsids = new HashSet<>();

  /**
   * Read from settings when the instance is constructed, then overwritten by reloadSettings, which
   * onResume calls before the first list build.
   */
  private WifiBands bandFilter = MonitoringApplication.getSettings().getBands();
  private NetworkSortType sortType = MonitoringApplication.getSettings().getSortType();

  /**
   * Maps sortType to one of the shared comparators. An enum value with no case here throws
   * RuntimeException, so a new sort type needs a branch added.
   */
  private Comparator<NetworkItem> getSortComparator() {
    Comparator<NetworkItem> comparator;
    switch (sortType) {
      case BY_STRENGTH:
        comparator = strengthComparator;
        break;
      case BY_ALPHABET:
        comparator = alphabetComparator;
        break;
      case BY_CHANNEL:
        comparator = channelComparator;
        break;
      default:
        throw new RuntimeException("Unknown network sort type");
    }
    return comparator;
  }

  private void showContent() {
    messageViewHolder.hide();
    widgetsContainer.setVisibility(View.VISIBLE);
  }

  private void onSettingsFabClick(View v) {
    showSettingsDialog();
  }

  /**
   * Returning false leaves the event unconsumed, so the list still scrolls and handles clicks
   * normally. Only ACTION_DOWN briefly shows the floating button, and the cast requires the host
   * activity to be a ViewPagerActivity.
   */
  private boolean onListTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      ((ViewPagerActivity) getActivity()).showFabTemporarily();
    }
    return false;
  }

  private void updateNetworkList() {
    List<ScanResult> scanResults = MonitoringApplication.getWifiScanner().getScanResults();
    // Grouping turns the flat scan list into SSID keys, so results that share a network name are
    // filtered and expanded together.
    Map<String, List<ScanResult>> groupedScanResults = NetworkFilter.groupBySsid(scanResults);

    // Connection info is read once, so the connected BSSID and SSID passed below come from the
    // same snapshot.
    WifiInfo connectionInfo = wifiManager.getConnectionInfo();

    List<NetworkListItem> resultedList = NetworkFilter.filter(new NetworkFilter.FilterParams(
        groupedScanResults,
        selectedSsids,
        WifiUtils.getConnectedBssid(connectionInfo),
        WifiUtils.getConnectedSsid(connectionInfo),
        getSortComparator(),
        bandFilter));

    networkAdapter.setItems(resultedList);
  }

  /**
   * Checks run in a fixed order: Wi-Fi enabled, then service ON, then (API 23+) at least one
   * location provider. For example, with Wi-Fi on, the service on, GPS off and the network
   * provider on, the list is shown; with both providers off, the location message appears instead.
   * Each path ends in exactly one of showMessage or showContent.
   */
  private void updateWifiState() {
    int currentSdk = Build.VERSION.SDK_INT;
    int currentWifiState = wifiManager.getWifiState();
    if (currentWifiState != WifiManager.WIFI_STATE_ENABLED) {
      // Any state not matched below, such as WIFI_STATE_UNKNOWN, keeps this text.
      int messageTextRes = R.string.wifi_state_unknown;
      // From Android 10 (Q), ordinary apps can no longer switch Wi-Fi on through WifiManager, so 0
      // is passed as the action resource instead of turn_on_wifi.
      int messageActionRes = currentSdk < Build.VERSION_CODES.Q ? R.string.turn_on_wifi : 0;
      switch (currentWifiState) {
        case WifiManager.WIFI_STATE_DISABLED:
          messageTextRes = R.string.wifi_state_disabled;
          break;
        case WifiManager.WIFI_STATE_DISABLING:
          messageTextRes = R.string.wifi_state_disabling;
          break;
        case WifiManager.WIFI_STATE_ENABLING:
          messageTextRes = R.string.wifi_state_enabling;
          break;
      }
      showMessage(messageTextRes, R.drawable.message_wifi_off, messageActionRes, new MessageViewHolder.WifiEnableClickListener());
    } else {
      if (MonitoringApplication.getInstance().getServiceState() != ServiceState.ON) {
        showMessage(R.string.message_service_off, R.drawable.message_service_off, 0, null);
      } else {
        // From Android 6.0 (M), scan results depend on location services, so the list is shown
        // only when the GPS or network provider is enabled.
        if (currentSdk >= Build.VERSION_CODES.M) {
          if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
              !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            showMessage(R.string.message_location_services_off, R.drawable.message_location_off, R.string.turn_on_location_services, new MessageViewHolder.LocationSettingsClickListener(getActivity()));
          } else {
            showContent();
            updateNetworkList();
          }
        } else {
          showContent();
          updateNetworkList();
        }
      }
    }
  }

  /**
   * Uses a Snackbar on API 22 (LOLLIPOP_MR1) and above and falls back to a Toast below that; both
   * show the same string for the long duration.
   */
  private void showSnackbar(int messageRes) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      Snackbar.make(widgetsContainer, messageRes, Snackbar.LENGTH_LONG).show();
    } else {
      Toast.makeText(getContext(), messageRes, Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Hiding widgetsContainer with GONE is the reverse of showContent, so after each updateWifiState
   * either the message or the content is visible, not both.
   */
  private void showMessage(int messageRes, int iconRes, int actionRes, View.OnClickListener listener) {
    messageViewHolder.show(messageRes, iconRes, actionRes, listener);
    widgetsContainer.setVisibility(View.GONE);
  }

  /**
   * Called only from onResume and acts only while the service is ON and WifiUtils.isBandSupported
   * is true. ALL_BANDS stays silent, and each single-band choice shows its label. It reads the
   * band from settings directly, which matches bandFilter because reloadSettings has just run.
   */
  private void checkBandWarning() {
    if (MonitoringApplication.getInstance().getServiceState() == ServiceState.ON && WifiUtils.isBandSupported) {
      WifiBands status = MonitoringApplication.getSettings().getBands();
      switch (status) {
        case ALL_BANDS:
          break;
        case ONLY_2GHZ:
          showSnackbar(R.string.band_2ghz_label);
          break;
        case ONLY_5GHZ:
          showSnackbar(R.string.band_5ghz_label);
          break;
        default:
          // An unexpected value is reported to Crashlytics and otherwise ignored, unlike
          // getSortComparator, which throws.
          FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Unknown bands value: " + status));
      }
    }
  }

  private void showSettingsDialog() {
    // Drops a fab click that follows the previous one too quickly. The tag lookup then stops a
    // second dialog from opening while one is already attached.
    if (ClickGuard.isClickTooFast(R.id.fab)) return;
    if (getActivity().getSupportFragmentManager().findFragmentByTag("NetworkListSettingsDialog") != null)
      return;

    NetworkListSettingsDialog.newInstance(this).show(
        getActivity().getSupportFragmentManager(),
        "NetworkListSettingsDialog");
  }

  /**
   * Refreshes sort order, band filter and the adapter's display options from settings. Callers
   * follow it with updateWifiState so the list is rebuilt with the new values.
   */
  private void reloadSettings() {
    sortType = MonitoringApplication.getSettings().getSortType();
    bandFilter = MonitoringApplication.getSettings().getBands();
    networkAdapter.setFilterParams(MonitoringApplication.getSettings().getNetworkListOptions());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_networks, container, false);
    // Binding must come before MessageViewHolder is built, because messageContainer is null until
    // ButterKnife assigns it.
    unbinder = ButterKnife.bind(this, rootView);
    messageViewHolder = new MessageViewHolder(messageContainer);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    // The views are unbound and the message holder released and nulled, so the fragment keeps
    // nothing from the destroyed view. The adapter and selectedSsids are kept for the next
    // onCreateView.
    super.onDestroyView();
    unbinder.unbind();
    messageViewHolder.release();
    messageViewHolder = null;
  }

  @Override
  public void onPause() {
    // Each registration made in onResume is undone here, and the fab listener is cleared, so
    // paused fragments get no refreshes and the shared button no longer opens this fragment's
    // dialog.
    MonitoringApplication.getInstance().removeServiceStateListener(this);
    MonitoringApplication.getWifiScanner().removeScanListener(this);
    ((ViewPagerActivity) getActivity()).setFabClickListener(null);
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Listeners are added before the first refresh. reloadSettings runs before updateWifiState so
    // the initial list already uses the current sort and band settings.
    MonitoringApplication.getInstance().addServiceStateListener(this);
    MonitoringApplication.getWifiScanner().addScanListener(this);
    reloadSettings();
    updateWifiState();
    ((ViewPagerActivity) getActivity()).setFabImageResource(R.drawable.ic_settings);
    ((ViewPagerActivity) getActivity()).showFabTemporarily();
    ((ViewPagerActivity) getActivity()).setFabClickListener(this::onSettingsFabClick);
    // Runs after the fab setup, so any band warning appears once per resume on top of the freshly
    // shown content.
    checkBandWarning();
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A new layout manager is set each time because onCreateView creates a new RecyclerView
    // whenever the view is recreated.
    networkList.setLayoutManager(new LinearLayoutManager(getContext()));
    // The adapter is created in onCreate before the view exists and is reused when the view is
    // recreated.
    networkList.setAdapter(networkAdapter);
    // The lambda keeps the touch handling in onListTouch, which never consumes the event.
    networkList.setOnTouchListener(this::onListTouch);
  }

  @Override
  public void onWifiStateChanged() {
    // Callbacks can arrive when isAdded() is false. They are ignored then rather than touching
    // views that may already be gone.
    if (!isAdded()) return;
    updateWifiState();
  }

  @Override
  public void onServiceStateChanged(ServiceState state) {
    // Same guard as onWifiStateChanged: state changes are ignored while the fragment is detached.
    if (!isAdded()) return;
    updateWifiState();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      // Request code 3 reloads settings and rebuilds the list, skipped when the fragment is not
      // attached. Every other code goes to the default Fragment handling.
      case 3:
        if (!isAdded()) return;
        reloadSettings();
        updateWifiState();
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);

    // Both managers come from the application context, so they do not hold on to an activity that
    // can be recreated while the fragment lives.
    wifiManager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    locationManager = (LocationManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    // Created once per fragment with the current list options, and given this fragment, which
    // implements NetworkItemViewHolder.OnExpandListener.
    networkAdapter = new NetworkListAdapter(this, MonitoringApplication.getSettings().getNetworkListOptions());
  }

  /**
   * Toggles the SSID in selectedSsids: the first call adds it and a second call with the same SSID
   * removes it, so onExpand("Home") twice leaves the set as it started. The whole list is then
   * rebuilt through updateWifiState, not just the tapped row.
   */
  @Override
  public void onExpand(String ssid) {
    if (selectedSsids.contains(ssid)) {
      selectedSsids.remove(ssid);
    } else {
      selectedSsids.add(ssid);
    }
    updateWifiState();
  }
}
