/*
 * Shows the latest wi-fi scan as a grouped, sorted and filtered list, or a message with an
 * optional action when wi-fi, the monitoring service or location services are off. updateState is
 * the one place that chooses between message and list, and it runs on resume, after the settings
 * dialog returns a result, on service state changes, on new scan results and when a group is
 * toggled. reloadSettings copies the sort and filter values from app preferences into fields, and
 * the listeners added in onResume are removed in onPause.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.MainActivity;
import com.beltarex.wifimonitoringpro.R;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NetworkListFragment extends Fragment implements EventDispatcher.FragmentResultListener, ServiceStateListener, WifiListItemViewHolder.Listener {
    /**
     * Stateless comparators shared by every instance; getComparator hands one of them to the list
     * builder according to sortType.
     */
    private static final Comparator<NetworkItem> strengthComparator = new StrengthComparator();
    private static final Comparator<NetworkItem> alphabetComparator = new AlphabetComparator();
    private static final Comparator<NetworkItem> channelComparator = new ChannelComparator();

    /**
     * SSIDs the user has toggled through toggleNetwork. They live only in this fragment instance
     * and are passed to the list builder on every rebuild.
     */
    private final Set<String> expandedSsids = new HashSet<>();

    /**
     * These initializers read preferences when the fragment object is constructed; reloadSettings
     * overwrites all four on every resume and on every settings result.
     */
    private AppPreferences.SortType sortType = MonitoringApplication.getAppPreferences().getSortType();
    private AppPreferences.BandFilter bandFilter = MonitoringApplication.getAppPreferences().getBandFilter();
    private AppPreferences.TechnologyFilter technologyFilter = MonitoringApplication.getAppPreferences().getTechnologyFilter();
    private String ssidFilter = MonitoringApplication.getAppPreferences().getSsidFilter();

    private WifiManager wifiManager;
    private LocationManager locationManager;
    /**
     * Created once in onCreate and kept across view recreation; onViewCreated and onResume both
     * attach it to the current list view.
     */
    private ChannelsAdapter networksAdapter;

    /**
     * Non-null only between onCreateView and onDestroyView; showProgress, showMessage and
     * loadNetworks all dereference it.
     */
    private NetworkListBinding binding;
    private MessageController messagePresenter;


    /**
     * A sort type without a case here throws RuntimeException, so adding a SortType value needs a
     * new branch.
     */
    private Comparator<NetworkItem> getComparator() {
        switch (sortType) {
            case BY_STRENGTH: return strengthComparator;
            case BY_ALPHABET: return alphabetComparator;
            case BY_CHANNEL: return channelComparator;
            default: throw new RuntimeException("Unknown network sort type");
        }
    }


    /**
     * The message is hidden first so the spinner does not sit under an old message; loadNetworks
     * and showMessage each hide the spinner again.
     */
    private void showProgress() {
        messagePresenter.hide();
        binding.progressBar.setVisibility(View.VISIBLE);
    }


    /**
     * The isAdded check drops results that arrive once the fragment is detached; settings are
     * reloaded before updateState so the rebuilt list uses the new sort, filters and detail flag.
     */
    private void onSettingsChanged(String requestKey, Bundle bundle) {
        if (!isAdded()) {
            return;
        }

        reloadSettings();
        updateState();
    }


    private void onFabClick(View v) {
        openSettingsDialog();
    }


    /**
     * Returning false leaves the event unconsumed so the list still scrolls; move and up events
     * ask the activity to show its menu button.
     */
    private boolean onListTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            MainActivity activity = (MainActivity)requireActivity();
            activity.showMenuFabTemporarily();
        }

        return false;
    }


    /**
     * Reacts only to down events on the empty view and, like onListTouch, returns false so the
     * event is not consumed.
     */
    private boolean onMessageTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            MainActivity activity = (MainActivity)requireActivity();
            activity.showMenuFabTemporarily();
        }

        return false;
    }


    /**
     * Loads wi-fi networks and show it in the list.
     */
    private void loadNetworks() {
        // The list is built from the latest scan.
        Map<String, List<ScanResult>> groupedScans = WifiGrouping.groupBySsid(MonitoringApplication.getDispatcher().getScanResults());
        // buildItems receives everything in one options object; the connected network's SSID and
        // BSSID are read from wifiManager at this moment.
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        WifiGrouping.GroupingOptions params = new WifiGrouping.GroupingOptions(
                groupedScans,
                expandedSsids,
                WifiInfoHelper.getSsid(connectionInfo),
                WifiInfoHelper.getBssid(connectionInfo),
                getComparator(),
                bandFilter,
                technologyFilter,
                ssidFilter);

        List<WifiListItem> networks = WifiGrouping.buildItems(params);

        // An empty result, such as when the filters exclude every network, hides the list and
        // shows the empty view; the two visibilities are always opposite.
        binding.networksList.setVisibility(networks.size() > 0 ? View.VISIBLE : View.GONE);
        binding.emptyView.setVisibility(networks.size() > 0 ? View.GONE : View.VISIBLE);

        // The adapter receives a complete new list on every call rather than a change to the old
        // one.
        networksAdapter.setItems(networks);
        // The list is loaded, so the spinner shown for the load goes.
        binding.progressBar.setVisibility(View.GONE);
    }


    private void updateState() {
        // Checks run in order: wi-fi state, then service state, then from Android M the location
        // providers; the first failing check decides the message, and the list is loaded only when
        // all pass.
        int wifiState = wifiManager.getWifiState();

        if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
            if (MonitoringApplication.getInstance().getState() == ServiceState.ON) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Either the GPS or the network location provider being on is enough; with
                    // both off, the message offers a button whose listener is built on the current
                    // activity.
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        showProgress();
                        loadNetworks();
                    } else {
                        showMessage(R.string.message_location_services_off, R.drawable.message_location_services_off,
                                R.string.turn_on_location_services,
                                new MessageController.ResolveClickListener(requireActivity()));
                    }
                } else {
                    showProgress();
                    loadNetworks();
                }
            } else {
                // With the service off the message gets button resource 0 and a null listener.
                showMessage(R.string.message_service_off, R.drawable.message_monitoring_service_off, 0, null);
            }
        } else {
            int message;
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLING: message = R.string.wifi_state_disabling; break;
                case WifiManager.WIFI_STATE_DISABLED: message = R.string.wifi_state_disabled; break;
                case WifiManager.WIFI_STATE_ENABLING: message = R.string.wifi_state_enabling; break;
                case WifiManager.WIFI_STATE_UNKNOWN: message = R.string.wifi_state_unknown; break;
                // Any state code outside the four known ones falls back to the unknown text.
                default: message = R.string.wifi_state_unknown;
            }

            @StringRes int actionMessage = 0;

            // The action to turn on wi-fi is offered only below Android 10.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                actionMessage = R.string.turn_on_wifi;
            }

            // The enable-wifi listener is passed on every version, even when actionMessage stayed
            // 0 from Q on.
            showMessage(message, R.drawable.message_wifi_off, actionMessage, new MessageController.EnableWifiClickListener());
        }
    }


    private void showNotice() {
        // The filter summary is shown only while the monitoring service is on; it is built from
        // the band, technology and SSID filters, and an empty or null text shows nothing.
        ServiceState serviceState = MonitoringApplication.getInstance().getState();

        if (serviceState != ServiceState.ON) {
            return;
        }

        String message = StatusTextBuilder.build(
                requireContext(),
                bandFilter,
                technologyFilter,
                ssidFilter);

        if (!TextUtils.isEmpty(message)) {
            MainActivity activity = (MainActivity)requireActivity();
            activity.showMessage(message);
        }
    }


    /**
     * Hides the spinner after the message is shown, so a failed check does not leave it running.
     */
    private void showMessage(int message, int icon, int button, View.OnClickListener listener) {
        messagePresenter.show(message, icon, button, listener);
        binding.progressBar.setVisibility(View.GONE);
    }


    private void openSettingsDialog() {
        // Repeated taps on the menu button are dropped by ClickFilter, and the tag lookup keeps a
        // second dialog from stacking on one still showing; the same tag is the result key
        // registered in onCreate.
        if (ClickFilter.isRepeatedClick(R.id.fab)) {
            return;
        }

        Fragment f = requireActivity().getSupportFragmentManager().findFragmentByTag("NetworkListSettingsDialog");
        if (f == null) {
            NetworkListSettingsDialog dialog = NetworkListSettingsDialog.newInstance();
            dialog.show(requireActivity().getSupportFragmentManager(), "NetworkListSettingsDialog");
        }
    }


    private void reloadSettings() {
        sortType = MonitoringApplication.getAppPreferences().getSortType();
        bandFilter = MonitoringApplication.getAppPreferences().getBandFilter();
        technologyFilter = MonitoringApplication.getAppPreferences().getTechnologyFilter();
        ssidFilter = MonitoringApplication.getAppPreferences().getSsidFilter();
        // The detail flag goes straight to the adapter, while the other four values are only read
        // by the next list build.
        networksAdapter.setExpanded(MonitoringApplication.getAppPreferences().isDetailedNetworksInfo());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once in onCreate with this fragment as lifecycle owner, so it survives view
        // recreation; the key is the settings dialog's tag.
        getParentFragmentManager().setFragmentResultListener("NetworkListSettingsDialog", this, this::onSettingsChanged);

        // Both system services come from the application context rather than the activity.
        wifiManager = (WifiManager)MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        locationManager = (LocationManager)MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        networksAdapter = new ChannelsAdapter(this, MonitoringApplication.getAppPreferences().isDetailedNetworksInfo());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NetworkListBinding.inflate(inflater, container, false);
        // The message controller is bound to the error-state part of the layout and, like binding,
        // is dropped in onDestroyView.
        messagePresenter = new MessageController(binding.errorState.getRoot());
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear is called while the controller still exists, then both view-scoped references are
        // nulled.
        messagePresenter.clear();
        messagePresenter = null;
        binding = null;
    }


    @Override
    public void onPause() {
        // Undoes the three registrations made in onResume, so no service, result or menu callback
        // reaches the fragment while it is paused.
        MonitoringApplication.getInstance().removeListener(this);
        MonitoringApplication.getDispatcher().removeFragmentResultListener(this);

        ((MainActivity)requireActivity()).setMenuClickListener(null);

        super.onPause();
    }


    @Override
    public void onStateChanged(ServiceState serviceState) {
        if (!isAdded()) {
            return;
        }

        updateState();
    }


    @Override
    public void onResume() {
        super.onResume();

        binding.networksList.setAdapter(networksAdapter);
        MonitoringApplication.getInstance().addListener(this);
        MonitoringApplication.getDispatcher().addFragmentResultListener(this);
        // Listeners are added and settings reloaded before updateState, so the first build after
        // resume uses current preferences.
        reloadSettings();
        updateState();

        MainActivity mainActivity = (MainActivity)requireActivity();
        mainActivity.setMenuIcon(R.drawable.ic_settings);
        mainActivity.showMenuFabTemporarily();
        mainActivity.setMenuClickListener(this::onFabClick);

        showNotice();
    }


    /**
     * The tag lookup prevents a second details dialog while one is showing.
     */
    @Override
    public void showInfoDialog(String bssid, String ssid) {
        try {
            FragmentActivity activity = requireActivity();
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("NetworkInfoDialog");
            if (f == null) {
                WifiDetailFragment dialogFragment = WifiDetailFragment.newInstance(ssid, bssid);
                dialogFragment.show(activity.getSupportFragmentManager(), "NetworkInfoDialog");
            }
        } catch (Exception e) {
            // Log the fragment state before rethrowing.
            Activity activity = getActivity();
            // For example an IllegalStateException on a saved state gives "IllegalStateException
            // fired (activity is null: false, isAdded(): true, isStateSaved(): true,
            // isFinishing(): false)"; the same exception is then rethrown unchanged.
            String message = String.format("%s fired (activity is null: %b, isAdded(): %b, isStateSaved(): %b, isFinishing(): %b)",
                    e.getClass().getSimpleName(),
                    activity == null,
                    isAdded(),
                    isStateSaved(),
                    activity != null && activity.isFinishing());
            Logger.log(message);
            throw e;
        }
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout manager is set per view, since each view from onCreateView starts without
        // one.
        binding.networksList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.networksList.setAdapter(networksAdapter);
        binding.networksList.setOnTouchListener(this::onListTouch);
        binding.emptyView.setOnTouchListener(this::onMessageTouch);
    }


    @Override
    public void onScanResults() {
        // Scan results that arrive after detach are ignored; otherwise the list is rebuilt from
        // the new scan through updateState.
        if (!isAdded()) {
            return;
        }

        updateState();
    }


    @Override
    public void toggleNetwork(String ssid) {
        // Tapping a group toggles its SSID in the expanded set, then the whole list is rebuilt.
        if (expandedSsids.contains(ssid)) {
            expandedSsids.remove(ssid);
        } else {
            expandedSsids.add(ssid);
        }

        // Tapping the same group twice restores its previous state; updateState may show a message
        // instead of the list if wi-fi or the service went off meanwhile.
        updateState();
    }
}
