/*
 * Shows the device's current Wi-Fi connection and keeps it current while the fragment is resumed.
 * onResume registers the fragment with the app-wide dispatcher, sampler, IP fetcher and location
 * tracker and with its own WifiMonitor, then renders once; onPause detaches all of them. Each
 * render runs updateWifiState, which shows a message unless the adapter is enabled and then
 * switches on the supplicant state to fill the detail sections or show a status line. Fetched
 * addresses and whois data arrive through callbacks, are posted to the main thread and are cached
 * in fields, and ping results fill the signal section and drive the status indicator.
 */
package app.core;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.MainActivity;
import com.beltarex.wifilib.ui.dialogs.LabelValueDialog;
import com.beltarex.wifilib.ui.views.StrengthBar;

import java.util.Locale;

public class WifiInfoFragment extends Fragment implements
        EventDispatcher.WifiStateListener, Sampler.SampleListener,
        IpAddressFetcher.IpListener, WifiMonitor.Listener, LocationTracker.Listener {

    /**
     * The unit labels are resolved once, when the class is first loaded, so the application
     * instance must exist by then and later locale changes do not reach them.
     */
    private static final String megaPrefix = MonitoringApplication.getInstance()
            .getString(com.beltarex.wifimonitoringpro.R.string.prefix_mega);
    private static final String hertzUnit = MonitoringApplication.getInstance()
            .getString(com.beltarex.wifimonitoringpro.R.string.hertz);
    /**
     * The frequency unit is the mega prefix joined with the hertz label; the bitrate unit below is
     * built the same way from the bits-per-second label.
     */
    private static final String frequencyUnit = megaPrefix + hertzUnit;
    private static final String dbmUnit = MonitoringApplication.getInstance()
            .getString(com.beltarex.wifimonitoringpro.R.string.dbm);
    private static final String millisecondsUnit = MonitoringApplication.getInstance()
            .getString(com.beltarex.wifimonitoringpro.R.string.milliseconds);
    private static final String secondsUnit = MonitoringApplication.getInstance()
            .getString(com.beltarex.wifimonitoringpro.R.string.seconds);
    private static final String bitsPerSecondUnit = MonitoringApplication.getInstance()
            .getString(com.beltarex.wifimonitoringpro.R.string.bits_per_second);
    private static final String bitrateUnit = megaPrefix + bitsPerSecondUnit;

    /**
     * The binding and the helpers below it exist only between onCreateView and onDestroyView; the
     * fragment itself outlives them.
     */
    private WifiFragmentBinding binding;
    private MessageController messageController;
    private ExpandableSection headerSection;
    private ExpandableSection connectionSection;
    private ExpandableSection radioSection;
    private ExpandableSection routerSection;
    private ExpandableSection signalSection;
    private ExpandableSection addressSection;
    private WifiManager wifiManager;
    private StatusIndicator statusIndicator;
    private WifiMonitor wifiMonitor;
    /**
     * Holds the last non-null whois result; while it is null, each non-empty IPv4 address triggers
     * a location lookup.
     */
    private WhoisInfo pendingNetworkInfo;
    /**
     * A null address means it has not been fetched for the current connection, and updateWifiState
     * requests only the null ones.
     */
    private String ipv4Address;
    private String ipv6Address;
    /**
     * Reloaded from preferences on every resume, so changes made in settings take effect when the
     * user returns.
     */
    private String hostToPing;
    /**
     * A value above zero enables the signal section and starts the monitor; zero or less hides the
     * section.
     */
    private int pingInterval;
    /**
     * The last supplicant state seen by updateWifiState; ping results use it, so before the first
     * update it is null and the indicator shows not connected.
     */
    private SupplicantState supplicantState;

    /**
     * The WifiManager comes from the application context, so it is not tied to the hosting
     * activity, and the monitor is created once per fragment instance, surviving view recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wifiManager = (WifiManager) MonitoringApplication.getInstance()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        wifiMonitor = new WifiMonitor();
    }

    /**
     * Inflates the layout and wraps each included section root in an ExpandableSection; the
     * binding must exist before any helper is built from its views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WifiFragmentBinding.inflate(inflater, container, false);

        messageController = new MessageController(binding.messageContainer.getRoot());
        headerSection = new ExpandableSection(binding.header.getRoot());
        connectionSection = new ExpandableSection(binding.details.getRoot());
        radioSection = new ExpandableSection(binding.radio.getRoot());
        routerSection = new ExpandableSection(binding.router.getRoot());
        signalSection = new ExpandableSection(binding.signal.getRoot());
        addressSection = new ExpandableSection(binding.dhcp.getRoot());

        statusIndicator = new StatusIndicator(binding.header.statusIndicator,
                UiUtils.getIndicatorStyle(requireActivity()));
        return binding.getRoot();
    }

    /**
     * Releases each view helper and drops every view reference, so the fragment, which lives on,
     * does not keep the destroyed hierarchy reachable.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        messageController.clear();
        messageController = null;
        headerSection.release();
        headerSection = null;
        connectionSection.release();
        connectionSection = null;
        radioSection.release();
        radioSection = null;
        routerSection.release();
        routerSection = null;
        signalSection.release();
        signalSection = null;
        addressSection.release();
        addressSection = null;
        statusIndicator.dispose();
        statusIndicator = null;
        binding = null;
    }

    @Override
    public void onPause() {
        // Stopping the monitor first prevents further pings; the IP fetcher, location tracker and
        // monitor each have their single listener cleared, while the dispatcher and sampler have
        // this fragment removed.
        wifiMonitor.stop();
        MonitoringApplication.getDispatcher().removeWifiStateListener(this);
        MonitoringApplication.getSampler().removeListener(this);
        MonitoringApplication.getIpAddressFetcher().clearListener();
        MonitoringApplication.getLocationTracker().clearListener();
        wifiMonitor.clearListener();
        super.onPause();
    }

    /**
     * Callback with traffic speeds: the download speed goes to the receive row and the upload
     * speed to the transmit row, and the timestamp is not used.
     */
    @Override
    public void onSpeedChanged(long timestamp, long downloadSpeed, long uploadSpeed) {
        binding.radio.rxRateValue.setText(TrafficFormatter.format(downloadSpeed));
        binding.radio.txRateValue.setText(TrafficFormatter.format(uploadSpeed));
    }

    /**
     * Registers every listener before rendering, so no state change between the two steps is lost,
     * and then calls updateWifiState to render right away instead of waiting for the first event.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)requireActivity()).hideMenuFab();
        MonitoringApplication.getDispatcher().addWifiStateListener(this);
        MonitoringApplication.getSampler().addListener(this);
        MonitoringApplication.getIpAddressFetcher().setListener(this);
        MonitoringApplication.getLocationTracker().setListener(this);
        wifiMonitor.setListener(this);
        loadSettings();

        // Settings must be loaded first, because this check and the visibility of the signal
        // section depend on the interval just read.
        if (pingInterval > 0) {
            binding.signal.getRoot().setVisibility(View.VISIBLE);
            binding.signal.subtitleValue.setText(hostToPing);

            // Emptying the ping values keeps results from an earlier session off screen until the
            // monitor reports again.
            binding.signal.primaryValue.setText("");
            binding.signal.secondaryValue.setText("");

            wifiMonitor.start();
        } else {
            binding.signal.getRoot().setVisibility(View.GONE);
        }
        updateWifiState();
    }

    private void loadSettings() {
        pingInterval = MonitoringApplication.getAppPreferences().getPingInterval();
        hostToPing = MonitoringApplication.getAppPreferences().getHostToPing();

    }

    /**
     * Callback for Wi-Fi state changes; it simply re-renders the whole screen from the current
     * WifiManager state.
     */
    @Override
    public void onWifiStateChanged() {
        updateWifiState();
    }

    /**
     * Renders in two stages: the adapter state decides whether a message replaces the content, and
     * only an enabled or unrecognised adapter goes on to the supplicant state, which picks the
     * detail view or a status line.
     */
    private void updateWifiState() {
        int wifiState = wifiManager.getWifiState();
        // From Android 10 (Q) on, the button resource passed to the message is 0 instead of the
        // turn-on-Wi-Fi string.
        int turnOnButton = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? 0 : com.beltarex.wifimonitoringpro.R.string.turn_on_wifi;
        switch (wifiState) {
            // Disabling, disabled and enabling all show a message and drop the cached addresses
            // and whois data, so the next connection fetches fresh ones.
            case WifiManager.WIFI_STATE_DISABLING:
                showMessage(com.beltarex.wifimonitoringpro.R.string.wifi_state_disabling,
                        com.beltarex.wifimonitoringpro.R.drawable.message_wifi_off, turnOnButton,
                        new MessageController.EnableWifiClickListener());
                clearAddresses();
                clearNetworkInfo();
                return;
            case WifiManager.WIFI_STATE_DISABLED:
                showMessage(com.beltarex.wifimonitoringpro.R.string.wifi_state_disabled,
                        com.beltarex.wifimonitoringpro.R.drawable.message_wifi_off, turnOnButton,
                        new MessageController.EnableWifiClickListener());
                clearAddresses();
                clearNetworkInfo();
                return;
            case WifiManager.WIFI_STATE_ENABLING:
                showMessage(com.beltarex.wifimonitoringpro.R.string.wifi_state_enabling,
                        com.beltarex.wifimonitoringpro.R.drawable.message_wifi_off, turnOnButton,
                        new MessageController.EnableWifiClickListener());
                clearAddresses();
                clearNetworkInfo();
                return;
            // The unknown state shows the message but keeps the cached addresses and whois data.
            case WifiManager.WIFI_STATE_UNKNOWN:
                showMessage(com.beltarex.wifimonitoringpro.R.string.wifi_state_unknown,
                        com.beltarex.wifimonitoringpro.R.drawable.message_wifi_off, turnOnButton,
                        new MessageController.EnableWifiClickListener());
                return;
            // An enabled adapter swaps the message for the progress view and goes on to the
            // supplicant check.
            case WifiManager.WIFI_STATE_ENABLED:
                showProgress();
                break;
            default:
                // Any other state still goes on to the supplicant check
                break;
        }
        // Reading the connection info again here gives the supplicant state that ping results are
        // later checked against.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        supplicantState = wifiInfo.getSupplicantState();
        switch (supplicantState) {
            // For a completed connection the status indicator is not set here; the next ping
            // result sets it from the router round-trip time.
            case COMPLETED:
                hideStatusMessage();
                // The detail sections appear only when a non-empty BSSID is reported; otherwise
                // they stay hidden even though the connection is complete.
                if (wifiInfo.getBSSID() != null && wifiInfo.getBSSID().length() > 0) {
                    showDetailSections();
                    bindConnectionDetails();
                } else {
                    hideDetailSections();
                }
                // Only addresses not yet cached are requested, so repeated state events do not
                // refetch them; a fetched empty value is stored too and also stops further
                // requests.
                if (ipv4Address == null) {
                    MonitoringApplication.getIpAddressFetcher().requestIp(IpVersion.IPV4);
                }
                if (ipv6Address == null) {
                    MonitoringApplication.getIpAddressFetcher().requestIp(IpVersion.IPV6);
                }
                break;
            // Every idle or disconnected state drops the cached data, shows the disconnected text,
            // hides the details and marks the router as not connected.
            case DISCONNECTED:
            case DORMANT:
            case INACTIVE:
            case INTERFACE_DISABLED:
            case UNINITIALIZED:
            case SCANNING:
                clearAddresses();
                clearNetworkInfo();
                showStatusText(MonitoringApplication.getInstance()
                        .getString(com.beltarex.wifimonitoringpro.R.string.connection_message_disconnected));
                hideDetailSections();
                statusIndicator.setStatus(StatusIndicator.ConnectionStatus.ROUTER_NOT_CONNECTED);
                break;
            // States on the way to a connection follow the same steps as the disconnected group,
            // but with the connecting text.
            case ASSOCIATING:
            case ASSOCIATED:
            case AUTHENTICATING:
            case FOUR_WAY_HANDSHAKE:
            case GROUP_HANDSHAKE:
                clearAddresses();
                clearNetworkInfo();
                showStatusText(MonitoringApplication.getInstance()
                        .getString(com.beltarex.wifimonitoringpro.R.string.connection_message_connecting));
                hideDetailSections();
                statusIndicator.setStatus(StatusIndicator.ConnectionStatus.ROUTER_NOT_CONNECTED);
                break;
            // Any other state shows its enum name as the status text and is logged, so new states
            // remain visible.
            default:
                showStatusText(supplicantState.toString());
                hideDetailSections();
                statusIndicator.setStatus(StatusIndicator.ConnectionStatus.ROUTER_NOT_CONNECTED);
                Logger.log(String.format("Unknown supplicant state: %s", supplicantState));
                break;
        }
    }

    /**
     * Callback with ping times in milliseconds: the router time goes to the primary value and the
     * host time to the secondary value, and the router time then drives the indicator.
     */
    @Override
    public void onResult(int routerMs, int hostMs) {
        binding.signal.subtitleValue.setText(hostToPing);
        String primaryStr = ScanResultUtils.formatValueWithUnit(routerMs, millisecondsUnit);
        // A null from the formatter becomes empty text, so the row is blanked rather than left
        // showing an old value.
        binding.signal.primaryValue.setText(primaryStr != null ? primaryStr : "");
        String secondaryStr = ScanResultUtils.formatValueWithUnit(hostMs, millisecondsUnit);
        binding.signal.secondaryValue.setText(secondaryStr != null ? secondaryStr : "");
        updateStatusIndicator(routerMs, supplicantState);
    }

    /**
     * Chooses the indicator from the last supplicant state and the router ping: for example
     * COMPLETED with -1 gives ROUTER_OFFLINE, COMPLETED with 23 gives CONNECTED, and any other
     * state, including null, gives ROUTER_NOT_CONNECTED.
     */
    private void updateStatusIndicator(int routerMs, SupplicantState state) {
        if (state == SupplicantState.COMPLETED) {
            if (routerMs == -1) {
                statusIndicator.setStatus(StatusIndicator.ConnectionStatus.ROUTER_OFFLINE);
            } else {
                statusIndicator.setStatus(StatusIndicator.ConnectionStatus.CONNECTED);
            }
        } else {
            statusIndicator.setStatus(StatusIndicator.ConnectionStatus.ROUTER_NOT_CONNECTED);
        }
    }

    /**
     * Fills the connection, radio, security and DHCP rows from freshly read WifiInfo and DhcpInfo;
     * an optional row is hidden when its helper returns null.
     */
    private void bindConnectionDetails() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        String ssid = WifiInfoHelper.getSsid(wifiInfo);
        binding.details.ssidValue.setText(ssid);
        String bssid = WifiInfoHelper.getBssid(wifiInfo);
        binding.details.bssidValue.setText(bssid);
        // The manufacturer is looked up from the BSSID, so it depends on the BSSID text shown
        // above it.
        String manufacturer = WifiInfoHelper.lookupVendor(bssid);
        binding.details.manufacturerValue.setText(manufacturer);
        String wifiStandardName = WifiInfoHelper.getWifiStandardName(wifiInfo);
        binding.details.wifiStandardContainer.setVisibility(wifiStandardName != null ? View.VISIBLE : View.GONE);
        binding.details.wifiStandardValue.setText(wifiStandardName);
        // From Android 10 (Q) on, separate receive and transmit link speeds replace the single
        // link-speed row; older versions show only that single row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.radio.rxContainer.setVisibility(View.VISIBLE);
            binding.radio.rxValue.setText(WifiInfoHelper.formatRxLinkSpeed(wifiInfo, bitrateUnit));
            binding.radio.txContainer.setVisibility(View.VISIBLE);
            binding.radio.txValue.setText(WifiInfoHelper.formatTxLinkSpeed(wifiInfo, bitrateUnit));

            binding.radio.linkSpeedContainer.setVisibility(View.GONE);
        } else {
            binding.radio.rxContainer.setVisibility(View.GONE);
            binding.radio.txContainer.setVisibility(View.GONE);

            binding.radio.linkSpeedContainer.setVisibility(View.VISIBLE);
            binding.radio.linkSpeedValue.setText(
                    WifiInfoHelper.formatLinkSpeed(wifiInfo, bitrateUnit));
        }
        String ch = WifiInfoHelper.getFrequencyBand(wifiInfo);
        binding.details.channelContainer.setVisibility(ch != null ? View.VISIBLE : View.GONE);
        binding.details.channelValue.setText(ch != null ? ch : "");
        String chFreq = WifiInfoHelper.formatFrequency(wifiInfo, frequencyUnit);
        binding.details.frequencyContainer.setVisibility(chFreq != null ? View.VISIBLE : View.GONE);
        binding.details.frequencyValue.setText(chFreq != null ? chFreq : "");
        String chWidth = WifiInfoHelper.describeConnectedChannel(wifiManager, frequencyUnit);
        binding.details.channelWidthContainer.setVisibility(chWidth != null ? View.VISIBLE : View.GONE);
        binding.details.channelWidthValue.setText(chWidth != null ? chWidth : "");
        int rssi = wifiInfo.getRssi();
        final String rssiStr = String.format(Locale.getDefault(),
                "", rssi, dbmUnit);
        // The RSSI is mapped to a signal level, and that level picks the bar colour, so text,
        // colour and fill all come from the one reading.
        int rssiStrength = StrengthBar.signalLevel(rssi);
        int rssiColor = StrengthBar.levelToColor(rssiStrength);
        binding.details.rssiBar.updateBar(rssiStr, rssiColor, rssiStrength);
        binding.details.rssiContainer.setVisibility(View.VISIBLE);
        // The security type row exists only from Android 12 (S) on, and the same value is handed
        // to the initializer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.details.securityTypeContainer.setVisibility(View.VISIBLE);
            String securityType = WifiInfoHelper.getSecurityTypeName(wifiInfo);
            binding.details.securityTypeValue.setText(securityType);
            MonitoringApplication.getInitializer().setSecurityType(securityType);
        } else {
            binding.details.securityTypeContainer.setVisibility(View.GONE);
        }
        // The technology row is hidden when the joined capability list for this BSSID is empty or
        // null.
        String technology = ScanResultUtils.joinSecurityTypes(WifiInfoHelper.getCapabilities(bssid), ", ");
        binding.details.technologyContainer.setVisibility(!TextUtils.isEmpty(technology) ? View.VISIBLE : View.GONE);
        binding.details.technologyValue.setText(technology);
        // The internal IP comes from WifiInfo, so it is set even when DHCP info is missing.
        binding.dhcp.ipInternalValue.setText(IpAddressUtils.intToIp(wifiInfo.getIpAddress()));
        if (dhcpInfo != null) {
            // Only the netmask row is hidden when its value is 0; the other DHCP rows always show
            // their converted addresses.
            binding.dhcp.networkMaskContainer.setVisibility((dhcpInfo.netmask != 0) ?
                    View.VISIBLE : View.GONE);
            binding.dhcp.networkMaskValue.setText(IpAddressUtils.intToIp(dhcpInfo.netmask));
            binding.dhcp.gatewayValue.setText(IpAddressUtils.intToIp(dhcpInfo.gateway));
            binding.dhcp.dns1Value.setText(IpAddressUtils.intToIp(dhcpInfo.dns1));
            binding.dhcp.dns2Value.setText(IpAddressUtils.intToIp(dhcpInfo.dns2));
            binding.dhcp.dhcpServerAddressValue.setText(IpAddressUtils.intToIp(dhcpInfo.serverAddress));
            binding.dhcp.leaseDurationValue.setText(
                    String.format(Locale.getDefault(),
                            "", dhcpInfo.leaseDuration, secondsUnit));

        } else {
            // Without DHCP info the DHCP rows keep whatever text they already had.
            Logger.log("DHCP info is null");
        }
    }

    /**
     * Makes each detail row open a dialog on tap, and hides the MAC row from Android 11 (R) on
     * while still filling its text.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        NetworkDetailBinding connection = binding.details;
        bindRowClick(fm, connection.ssidContainer, connection.ssidLabel, connection.ssidValue);
        bindRowClick(fm, connection.bssidContainer, connection.bssidLabel, connection.bssidValue);
        bindRowClick(fm, connection.manufacturerContainer, connection.manufacturerLabel, connection.manufacturerValue);
        RouterSectionBinding router = binding.router;
        bindRowClick(fm, router.nameContainer, router.nameLabel, router.nameValue);
        bindRowClick(fm, router.ipv4Container, router.ipv4Label, router.ipv4Value);
        bindRowClick(fm, router.ipv6Container, router.ipv6Label, router.ipv6Value);
        DhcpSectionBinding dhcp = binding.dhcp;
        bindRowClick(fm, dhcp.macContainer, dhcp.macLabel, dhcp.macValue);
        bindRowClick(fm, dhcp.ipInternalContainer, dhcp.ipInternalLabel, dhcp.ipInternalValue);
        bindRowClick(fm, dhcp.networkMaskContainer, dhcp.networkMaskLabel, dhcp.networkMaskValue);
        bindRowClick(fm, dhcp.gatewayContainer, dhcp.gatewayLabel, dhcp.gatewayValue);
        bindRowClick(fm, dhcp.dns1Container, dhcp.dns1Label, dhcp.dns1Value);
        bindRowClick(fm, dhcp.dns2Container, dhcp.dns2Label, dhcp.dns2Value);
        bindRowClick(fm, dhcp.dhcpServerAddressContainer, dhcp.dhcpServerAddressLabel, dhcp.dhcpServerAddressValue);
        bindRowClick(fm, dhcp.leaseDurationContainer, dhcp.leaseDurationLabel, dhcp.leaseDurationValue);
        int macVisibility = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? View.GONE : View.VISIBLE;
        binding.dhcp.macContainer.setVisibility(macVisibility);
        binding.dhcp.macValue.setText(WifiInfoHelper.getMacAddress());
    }

    /**
     * Callback with whois data: a non-null result is cached and shown on the main thread, while
     * null starts a new location lookup for the current IPv4 address, which may itself still be
     * null.
     */
    @Override
    public void onWhoisInfo(WhoisInfo info) {
        if (!isAdded()) return;
        if (info != null) {
            pendingNetworkInfo = info;
            ExecutorHolder.mainHandler.post(() -> showNetworkDetails(info));
        } else {
            MonitoringApplication.getLocationTracker().lookup(ipv4Address);
        }
    }

    /**
     * Posting moves the view update onto the main thread, which Android requires for views; the
     * posted work checks isAdded again because it runs later.
     */
    @Override
    public void onIpv6Fetched(String ipv6Address) {
        ExecutorHolder.mainHandler.post(() ->
                showIpv6Address(ipv6Address));
    }

    @Override
    public void onIpv4Fetched(String ipv4Address) {
        ExecutorHolder.mainHandler.post(() ->
                showIpv4Address(ipv4Address));
    }

    /**
     * Showing a message also hides the progress view, so the two never appear together.
     */
    private void showMessage(int resId, int iconResId, int buttonId,
                             View.OnClickListener listener) {
        messageController.show(resId, iconResId, buttonId, listener);
        binding.progressView.setVisibility(View.GONE);
    }

    /**
     * The notice view is shown only when the notice preference reported by UiUtils is on.
     */
    private void showProgress() {
        messageController.hide();
        binding.progressView.setVisibility(View.VISIBLE);
        if (UiUtils.isNoticeShown(requireActivity())) {
            binding.noticeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets and shows the header status text, and hides the notice view when the notice preference
     * is on.
     */
    private void showStatusText(String text) {
        binding.header.statusText.setText(text);
        binding.header.statusText.setVisibility(View.VISIBLE);
        if (UiUtils.isNoticeShown(requireActivity())) {
            binding.noticeView.setVisibility(View.GONE);
        }
    }

    private void hideStatusMessage() {
        binding.header.statusText.setVisibility(View.GONE);
    }

    private void hideDetailSections() {
        binding.details.getRoot().setVisibility(View.GONE);
        binding.radio.getRoot().setVisibility(View.GONE);
        binding.router.getRoot().setVisibility(View.GONE);
        binding.signal.getRoot().setVisibility(View.GONE);
        binding.dhcp.getRoot().setVisibility(View.GONE);
    }

    /**
     * Shows every detail section, except that the signal section follows the ping setting, as it
     * does in onResume.
     */
    private void showDetailSections() {
        binding.details.getRoot().setVisibility(View.VISIBLE);
        binding.radio.getRoot().setVisibility(View.VISIBLE);
        binding.router.getRoot().setVisibility(View.VISIBLE);
        binding.signal.getRoot().setVisibility(pingInterval
                > 0 ? View.VISIBLE : View.GONE);
        binding.dhcp.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * The dialog reads the label and value text when the row is tapped, so it always shows what
     * the row displays at that moment.
     */
    private void bindRowClick(FragmentManager fragmentManager, ViewGroup container,
                              TextView label, TextView value) {
        container.setOnClickListener(v -> {
            showLabelValueDialog(value, label, fragmentManager, v);
        });
    }

    /**
     * Dropping the cached whois result lets the next IPv4 address trigger a new lookup.
     */
    private void clearNetworkInfo() {
        pendingNetworkInfo = null;
    }

    private void clearAddresses() {
        ipv4Address = null;
        ipv6Address = null;
    }

    /**
     * Shows the name, description and country rows from whois data, hiding each one whose field is
     * empty, and then logs the fields as an analytics event.
     */
    private void showNetworkDetails(WhoisInfo info) {
        if (!isAdded()) {
            return;
        }
        // The name, description and country fields must be non-null, because isEmpty is called on
        // each of them.
        if (info.netName.isEmpty()) {
            binding.router.nameContainer.setVisibility(View.GONE);
        } else {
            binding.router.nameContainer.setVisibility(View.VISIBLE);
            binding.router.nameValue.setText(info.netName);
        }
        if (info.description.isEmpty()) {
            binding.router.descriptionContainer.setVisibility(View.GONE);
        } else {
            binding.router.descriptionContainer.setVisibility(View.VISIBLE);
            binding.router.descriptionValue.setText(info.description);
        }
        if (info.country.isEmpty()) {
            binding.router.countryContainer.setVisibility(View.GONE);
        } else {
            // The country code is upper-cased before the name lookup and is also shown in the row
            // text.
            String code = info.country.toUpperCase();
            String countryText = String.format("", CountryUtils.getCountryName(code),
                    code);
            binding.router.countryContainer.setVisibility(View.VISIBLE);
            binding.router.countryValue.setText(countryText);
        }
        Bundle bundle = new Bundle();
        bundle.putString("", info.netName);
        bundle.putString("isp_description", info.description);
        bundle.putString("country", info.country);
        bundle.putString("ip_address_range", info.inetNum);
        Logger.logEvent("", bundle);
    }

    /**
     * Caches the address, then hides the IPv4 row if it is empty, or shows it and starts a
     * location lookup when no whois data is cached yet.
     */
    private void showIpv4Address(String ipv4) {
        if (!isAdded()) {
            return;
        }
        ipv4Address = ipv4;
        if (TextUtils.isEmpty(ipv4Address)) {
            binding.router.ipv4Container.setVisibility(View.GONE);
        } else {
            binding.router.ipv4Container.setVisibility(View.VISIBLE);
            binding.router.ipv4Value.setText(ipv4Address);
            if (pendingNetworkInfo == null) {
                MonitoringApplication.getLocationTracker().lookup(ipv4Address);
            }
        }
    }

    /**
     * Caches the IPv6 address, then shows it in its row or hides the row when it is empty.
     */
    private void showIpv6Address(String ipv6) {
        if (!isAdded()) {
            return;
        }
        ipv6Address = ipv6;
        if (TextUtils.isEmpty(ipv6)) {
            binding.router.ipv6Container.setVisibility(View.GONE);
        } else {
            binding.router.ipv6Container.setVisibility(View.VISIBLE);
            binding.router.ipv6Value.setText(ipv6);
        }
    }

    private static void showLabelValueDialog(TextView contentText, TextView labelText,
                                             FragmentManager fm,
                                             View v) {
        String content = contentText.getText().toString();
        // An empty value opens no dialog.
        if (content.isEmpty()) return;
        String labelContent = labelText.getText().toString();
        LabelValueDialog.newInstance(labelContent,
                content).show(fm, "LabelValueDialog");
    }
}
