/*
 * Shows the state and details of the device's current Wi-Fi connection, along with live speed,
 * ping latency and the external IP address. Views are bound in onCreateView and unbound in
 * onDestroyView. Sources are registered in onResume and unregistered in onPause, and the
 * speed/ping tester lives from onCreate to onDestroy. updateWifiState first chooses between a
 * full-screen message and the widgets, using the Wi-Fi state. It then uses the supplicant state to
 * choose between a status line and the network sections, which updateConnectionInfo fills from
 * WifiInfo and DhcpInfo. Listener callbacks either rerun that decision or write single values into
 * their rows.
 */
package com.beltarex.wifilib.ui.fragments;

import core.ConnectivityMonitor;
import core.ExternalIpResolver;
import core.IpUtils;
import core.LatencyUtils;
import core.SpeedPingTester;
import core.SpeedUtils;
import core.UiThread;
import core.WifiReceiver;
import core.WifiUtils;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.ViewPagerActivity;
import com.beltarex.wifilib.ui.dialogs.LabelValueDialog;
import com.beltarex.wifilib.ui.viewholders.MessageViewHolder;
import com.beltarex.wifilib.ui.viewholders.SectionViewHolder;
import com.beltarex.wifilib.ui.views.StrengthBar;
import com.beltarex.wifimonitoringpro.R;

import java.util.Locale;

/**
 * Acts as its own listener for all four sources, so each callback writes straight into the bound
 * views. The views exist only between onCreateView and onDestroyView, while registration spans
 * onResume to onPause.
 */
public class ConnectionFragment extends Fragment
        implements ConnectivityMonitor.Listener, WifiReceiver.Listener, ExternalIpResolver.Listener, SpeedPingTester.Listener {

    /**
     * The bound unit strings are read only in onCreateView, after binding, where they are joined
     * into speedUnit, frequencyUnit and latencyUnit.
     */
    @BindString(R.string.bit_per_second)
    String bitPerSecondString;
    @BindString(R.string.dbm)
    String dbmString;
    @BindString(R.string.hertz)
    String hertzString;
    @BindString(R.string.milliseconds)
    String millisecondsString;
    @BindString(R.string.prefix_mega)
    String prefixMega;
    @BindString(R.string.seconds)
    String secondsString;
    /**
     * Each label/value pair here with a matching container is wired in onViewCreated, so tapping
     * the row opens a dialog with the label and its current value.
     */
    @BindView(R.id.bssid_label)
    TextView bssidLabel;
    @BindView(R.id.bssid_value)
    TextView bssidValue;
    @BindView(R.id.capabilities_value)
    TextView capabilitiesValue;
    @BindView(R.id.channel_value)
    TextView channelValue;
    @BindView(R.id.channel_width_value)
    TextView channelWidthValue;
    @BindView(R.id.current_speed_down_value)
    TextView currentSpeedDownValue;
    @BindView(R.id.current_speed_up_value)
    TextView currentSpeedUpValue;
    @BindView(R.id.dhcp_server_address_label)
    TextView dhcpServerAddressLabel;
    @BindView(R.id.dhcp_server_address_value)
    TextView dhcpServerAddressValue;
    @BindView(R.id.dns1_label)
    TextView dns1Label;
    @BindView(R.id.dns1_value)
    TextView dns1Value;
    @BindView(R.id.dns2_label)
    TextView dns2Label;
    @BindView(R.id.dns2_value)
    TextView dns2Value;
    @BindView(R.id.frequency_value)
    TextView frequencyValue;
    @BindView(R.id.gateway_label)
    TextView gatewayLabel;
    @BindView(R.id.gateway_value)
    TextView gatewayValue;
    @BindView(R.id.ip_external_label)
    TextView ipExternalLabel;
    @BindView(R.id.ip_external_value)
    TextView ipExternalValue;
    @BindView(R.id.ip_internal_label)
    TextView ipInternalLabel;
    @BindView(R.id.ip_internal_value)
    TextView ipInternalValue;
    @BindView(R.id.lease_duration_label)
    TextView leaseDurationLabel;
    @BindView(R.id.lease_duration_value)
    TextView leaseDurationValue;
    @BindView(R.id.link_speed_value)
    TextView linkSpeedValue;
    @BindView(R.id.mac_label)
    TextView macLabel;
    @BindView(R.id.mac_value)
    TextView macValue;
    @BindView(R.id.manufacturer_label)
    TextView manufacturerLabel;
    @BindView(R.id.manufacturer_value)
    TextView manufacturerValue;
    @BindView(R.id.network_mask_label)
    TextView networkMaskLabel;
    @BindView(R.id.network_mask_value)
    TextView networkMaskValue;
    @BindView(R.id.ping_latency_1)
    TextView pingLatency1Value;
    @BindView(R.id.ping_latency_2)
    TextView pingLatency2Value;
    @BindView(R.id.ssid_label)
    TextView ssidLabel;
    @BindView(R.id.ssid_value)
    TextView ssidValue;
    @BindView(R.id.supplicant_state_message)
    TextView supplicantStateMessage;
    /**
     * Receives the RSSI text, a color and a level in one setValue call from updateConnectionInfo.
     */
    @BindView(R.id.rssi_value)
    StrengthBar rssiValue;
    /**
     * Wrapped by messageViewHolder, and shown in place of widgetsContainer: showMessage and
     * showWidgets each show one and hide the other.
     */
    @BindView(R.id.fragment_message_container)
    View messageContainer;
    @BindView(R.id.widgets_container)
    View widgetsContainer;
    /**
     * These four section containers are always shown or hidden together by showNetworkSections and
     * hideNetworkSections.
     */
    @BindView(R.id.connected_network_section_container)
    LinearLayout connectedNetworkSectionContainer;
    @BindView(R.id.speed_section_container)
    LinearLayout speedSectionContainer;
    @BindView(R.id.ping_section_container)
    LinearLayout pingSectionContainer;
    @BindView(R.id.network_configuration_section_container)
    LinearLayout networkConfigurationSectionContainer;
    @BindView(R.id.rssi_container)
    LinearLayout rssiContainer;
    @BindView(R.id.channel_container)
    LinearLayout channelContainer;
    @BindView(R.id.channel_width_container)
    LinearLayout channelWidthContainer;
    @BindView(R.id.frequency_container)
    LinearLayout frequencyContainer;
    @BindView(R.id.capabilities_container)
    LinearLayout capabilitiesContainer;
    @BindView(R.id.ssid_container)
    ViewGroup ssidContainer;
    @BindView(R.id.bssid_container)
    ViewGroup bssidContainer;
    @BindView(R.id.manufacturer_container)
    ViewGroup manufacturerContainer;
    @BindView(R.id.mac_container)
    ViewGroup macContainer;
    @BindView(R.id.ip_external_container)
    ViewGroup ipExternalContainer;
    @BindView(R.id.ip_internal_container)
    ViewGroup ipInternalContainer;
    @BindView(R.id.network_mask_container)
    ViewGroup networkMaskContainer;
    @BindView(R.id.gateway_container)
    ViewGroup gatewayContainer;
    @BindView(R.id.dns1_container)
    ViewGroup dns1Container;
    @BindView(R.id.dns2_container)
    ViewGroup dns2Container;
    @BindView(R.id.dhcp_server_address_container)
    ViewGroup dhcpServerAddressContainer;
    @BindView(R.id.lease_duration_container)
    ViewGroup leaseDurationContainer;
    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it before releasing the view
     * holders.
     */
    private Unbinder unbinder;
    /**
     * All five holders are created in onCreateView and released and nulled in onDestroyView, so
     * they are valid only while the view exists.
     */
    private MessageViewHolder messageViewHolder;
    private SectionViewHolder connectedNetworkViewHolder;
    private SectionViewHolder speedViewHolder;
    private SectionViewHolder pingViewHolder;
    private SectionViewHolder networkConfigurationViewHolder;
    /**
     * Built as prefix plus base unit, for example prefixMega followed by hertzString for the
     * frequency and channel-width rows.
     */
    private String frequencyUnit;
    private String speedUnit;
    private String latencyUnit;
    /**
     * Last address reported by the resolver. While it is null, each COMPLETED supplicant state
     * asks the resolver again. Because a null report stores null, a failed lookup is retried on
     * the next update.
     */
    private String externalIp;
    /**
     * Created and initialised in onCreate, given this as listener in each onResume, stopped in
     * onPause, and released and nulled in onDestroy.
     */
    private SpeedPingTester speedPingTester;
    /**
     * Taken from the application context in onCreate, so it does not hold on to the hosting
     * activity.
     */
    private WifiManager wifiManager;

    /**
     * The inverse of showMessage: it hides the full-screen message and reveals the widget area.
     */
    private void showWidgets() {
        messageViewHolder.hide();
        widgetsContainer.setVisibility(View.VISIBLE);
    }

    private void hideNetworkSections() {
        connectedNetworkSectionContainer.setVisibility(View.GONE);
        speedSectionContainer.setVisibility(View.GONE);
        pingSectionContainer.setVisibility(View.GONE);
        networkConfigurationSectionContainer.setVisibility(View.GONE);
    }

    private void hideSupplicantMessage() {
        supplicantStateMessage.setVisibility(View.GONE);
    }

    /**
     * Runs on the UI thread, posted from onExternalIpChanged. It returns early when isAdded() is
     * false, so the post can arrive after the views are gone. A null address hides the row.
     */
    private void showExternalIp(String ipAddress) {
        if (!isAdded()) {
            return;
        }
        if (ipAddress != null) {
            ipExternalContainer.setVisibility(View.VISIBLE);
            ipExternalValue.setText(ipAddress);
        } else {
            ipExternalContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Any Wi-Fi state other than ENABLED shows the full-screen message and returns before the
     * connection info is read. ENABLED shows the widgets and goes on to the supplicant state.
     */
    @SuppressLint("NewApi")
    private void updateWifiState() {

        final int sdkInt = Build.VERSION.SDK_INT;
        final int wifiState = wifiManager.getWifiState();

        switch (wifiState) {

            case WifiManager.WIFI_STATE_ENABLING:
            case WifiManager.WIFI_STATE_DISABLED:
            case WifiManager.WIFI_STATE_DISABLING:
            case WifiManager.WIFI_STATE_UNKNOWN: {

                int actionButtonTextId;

                // On Android 10 (Q) and later the action text id passed is 0 instead of the
                // turn-on string id.
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    actionButtonTextId = 0;
                } else {
                    actionButtonTextId = R.string.turn_on_wifi;
                }

                int messageStringId;
                // Picks the message for the state already matched above; the default branch is
                // only a fallback and maps to the unknown-state text.
                switch (wifiState) {

                    case WifiManager.WIFI_STATE_ENABLING: {
                        messageStringId = R.string.wifi_state_enabling;
                        break;
                    }
                    case WifiManager.WIFI_STATE_DISABLED: {
                        messageStringId = R.string.wifi_state_disabled;
                        break;
                    }
                    case WifiManager.WIFI_STATE_DISABLING: {
                        messageStringId = R.string.wifi_state_disabling;
                        break;
                    }
                    case WifiManager.WIFI_STATE_UNKNOWN:
                    default: {
                        messageStringId = R.string.wifi_state_unknown;
                    }
                }

                showMessage(messageStringId, R.drawable.message_wifi_off,
                        actionButtonTextId, new MessageViewHolder.WifiEnableClickListener());
                return;
            }
            // The last case, so no break is needed. A state value not listed above skips both
            // branches and still goes on to read the connection info.
            case WifiManager.WIFI_STATE_ENABLED: {
                showWidgets();
            }
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        SupplicantState supplicantState = wifiInfo.getSupplicantState();

        switch (supplicantState) {

            case COMPLETED: {
                hideSupplicantMessage();
                // COMPLETED alone is not enough. The sections are filled only when a non-empty
                // BSSID is present, otherwise they stay hidden with no status line.
                if (wifiInfo.getBSSID() != null && wifiInfo.getBSSID().length() > 0) {
                    showNetworkSections();
                    updateConnectionInfo();
                } else {
                    hideNetworkSections();
                }
                // The answer arrives later through onExternalIpChanged, which sets externalIp and
                // so stops further requests.
                if (externalIp == null) {
                    MonitoringApplication.getExternalIpResolver().request();
                }
                break;
            }

            // All the in-progress handshake states share the same "connecting" line.
            case ASSOCIATING:
            case ASSOCIATED:
            case AUTHENTICATING:
            case FOUR_WAY_HANDSHAKE:
            case GROUP_HANDSHAKE: {
                showSupplicantMessage(MonitoringApplication.getInstance()
                        .getString(R.string.connection_message_connecting));
                hideNetworkSections();
                break;
            }

            // States with no usable link share the "disconnected" line.
            case UNINITIALIZED:
            case INTERFACE_DISABLED:
            case DISCONNECTED:
            case INACTIVE:
            case DORMANT:
            case SCANNING: {
                showSupplicantMessage(MonitoringApplication.getInstance()
                        .getString(R.string.connection_message_disconnected));
                hideNetworkSections();
                break;
            }

            // Any other supplicant state is shown by its enum name, with the sections hidden.
            default: {
                showSupplicantMessage(supplicantState.toString());
                hideNetworkSections();
            }
        }
    }

    /**
     * The value is read when the row is tapped, not when the listener is set up, so the dialog
     * shows the latest text. A row whose value is empty opens nothing.
     */
    private void setupLabelValueDialog(final FragmentManager fragmentManager, ViewGroup container,
                                       final TextView labelTextView,
                                       final TextView valueTextView) {
        container.setOnClickListener(v -> {
            String value = valueTextView.getText().toString();
            if (!value.isEmpty()) {
                LabelValueDialog.newInstance(labelTextView.getText().toString(), value).show(fragmentManager, "LabelValueDialog");
            }
        });
    }

    /**
     * The holder gets the message, icon, button text id and click listener, and the widget area is
     * hidden so only the message shows.
     */
    private void showMessage(int messageId, int drawableId,
                             int textId, View.OnClickListener onClickListener) {
        messageViewHolder.show(messageId, drawableId, textId, onClickListener);
        widgetsContainer.setVisibility(View.GONE);
    }

    private void showNetworkSections() {
        connectedNetworkSectionContainer.setVisibility(View.VISIBLE);
        speedSectionContainer.setVisibility(View.VISIBLE);
        pingSectionContainer.setVisibility(View.VISIBLE);
        networkConfigurationSectionContainer.setVisibility(View.VISIBLE);
    }

    private void showSupplicantMessage(String message) {
        supplicantStateMessage.setText(message);
        supplicantStateMessage.setVisibility(View.VISIBLE);
    }

    /**
     * A WifiUtils result of null hides its row and clears the text. SSID, BSSID, manufacturer and
     * link speed are set without that check.
     */
    private void updateConnectionInfo() {

        final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        final DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        int strength; /* Holds the RSSI, then the strength level derived from it */

        // Network
        String ssid = WifiUtils.getSsid(wifiInfo);
        ssidValue.setText(ssid);

        String bssid = WifiUtils.getBssid(wifiInfo);
        bssidValue.setText(bssid);

        // The manufacturer and, further down, the capabilities are looked up by the BSSID string
        // rather than by WifiInfo.
        String manufacturer = WifiUtils.getManufacturer(bssid);
        manufacturerValue.setText(manufacturer);

        String linkSpeed = WifiUtils.getLinkSpeed(wifiInfo, speedUnit);
        linkSpeedValue.setText(linkSpeed);

        String channel = WifiUtils.getChannel(wifiInfo);
        channelContainer.setVisibility(channel != null ? View.VISIBLE : View.GONE);
        channelValue.setText(channel != null ? channel : "");

        String frequency = WifiUtils.getFrequency(wifiInfo, frequencyUnit);
        frequencyContainer.setVisibility(frequency != null ? View.VISIBLE : View.GONE);
        frequencyValue.setText(frequency != null ? frequency : "");

        String channelWidth = WifiUtils.getChannelWidth(wifiManager, frequencyUnit);
        channelWidthContainer.setVisibility(channelWidth != null ? View.VISIBLE : View.GONE);
        channelWidthValue.setText(channelWidth != null ? channelWidth : "");

        // strength first holds the RSSI in dBm and is then overwritten inside the argument list with
        // the strength level. Java evaluates arguments left to right, so the text gets the raw
        // dBm, while the color and the last argument both get the level.
        strength = wifiInfo.getRssi();
        rssiValue.setValue(strength + " " + dbmString, StrengthBar.getColor(
                strength = StrengthBar.getLevel(strength)), strength);
        // Made visible on every update, whatever RSSI was read.
        rssiContainer.setVisibility(View.VISIBLE);

        // The internal address is formatted from WifiInfo's integer IP, not from DHCP data.
        ipInternalValue.setText(IpUtils.format(wifiInfo.getIpAddress()));

        // When DHCP info is null the rows below keep their previous text, and only an exception is
        // recorded with Crashlytics.
        if (dhcpInfo != null) {
            // A netmask of 0 hides the mask row, but its text is still set just below.
            networkMaskContainer.setVisibility(dhcpInfo.netmask != 0 ? View.VISIBLE : View.GONE);
            networkMaskValue.setText(IpUtils.format(dhcpInfo.netmask));
            gatewayValue.setText(IpUtils.format(dhcpInfo.gateway));
            dns1Value.setText(IpUtils.format(dhcpInfo.dns1));
            dns2Value.setText(IpUtils.format(dhcpInfo.dns2));
            dhcpServerAddressValue.setText(IpUtils.format(dhcpInfo.serverAddress));
            // A leaseDuration of 86400 gives "86400" followed by a space and the seconds string,
            // with digits from the default locale.
            leaseDurationValue.setText(String.format(Locale.getDefault(), "%d %s", dhcpInfo.leaseDuration, secondsString));
        } else {
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("DHCP info is null"));
        }

        // Fields are joined with ", ". An empty or null result hides the capabilities row.
        String capabilities = WifiUtils.getCapabilities(bssid, ", ");
        capabilitiesContainer.setVisibility(!TextUtils.isEmpty(capabilities) ? View.VISIBLE : View.GONE);
        capabilitiesValue.setText(capabilities);
    }

    @Override
    public void onDestroyView() {
        // Unbinding comes first, then each holder is released and nulled so none outlives its
        // view; onCreateView builds new ones.
        super.onDestroyView();

        // Unbind UI
        unbinder.unbind();

        messageViewHolder.release();
        messageViewHolder = null;

        connectedNetworkViewHolder.release();
        connectedNetworkViewHolder = null;

        speedViewHolder.release();
        speedViewHolder = null;

        pingViewHolder.release();
        pingViewHolder = null;

        networkConfigurationViewHolder.release();
        networkConfigurationViewHolder = null;
    }


    /**
     * Unregisters every source registered in onResume, so callbacks stop while the fragment is not
     * active. The tester is stopped but kept for the next onResume.
     */
    @Override
    public void onPause() {
        // Stop receiving updates
        MonitoringApplication.getWifiReceiver().unregister(this);

        MonitoringApplication.getConnectivityMonitor().unregister(this);

        // Unlike the other two sources, this unregister takes no listener argument.
        MonitoringApplication.getExternalIpResolver().unregister();

        speedPingTester.stop();
        super.onPause();
    }


    /**
     * The host activity must be a ViewPagerActivity, otherwise the cast throws ClassCastException.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((ViewPagerActivity) getActivity()).hideFloatingButton();

        // Start receiving updates
        MonitoringApplication.getWifiReceiver().register(this);

        MonitoringApplication.getConnectivityMonitor().register(this);

        MonitoringApplication.getExternalIpResolver().register(this);

        // Only the listener is set here. speedPingTester is created in onCreate and released in
        // onDestroy, so it outlives view recreation.
        speedPingTester.setListener(this);

        // Update our UI
        updateWifiState();
    }


    /**
     * Uses the activity's support FragmentManager, so label/value dialogs are shown on the
     * activity rather than as child fragments.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentManager fm = getActivity().getSupportFragmentManager();

        setupLabelValueDialog(fm, ssidContainer, ssidLabel, ssidValue);
        setupLabelValueDialog(fm, bssidContainer, bssidLabel, bssidValue);
        setupLabelValueDialog(fm, manufacturerContainer, manufacturerLabel, manufacturerValue);
        setupLabelValueDialog(fm, macContainer, macLabel, macValue);
        setupLabelValueDialog(fm, ipExternalContainer, ipExternalLabel, ipExternalValue);
        setupLabelValueDialog(fm, ipInternalContainer, ipInternalLabel, ipInternalValue);
        setupLabelValueDialog(fm, networkMaskContainer, networkMaskLabel, networkMaskValue);
        setupLabelValueDialog(fm, gatewayContainer, gatewayLabel, gatewayValue);
        setupLabelValueDialog(fm, dns1Container, dns1Label, dns1Value);
        setupLabelValueDialog(fm, dns2Container, dns2Label, dns2Value);
        setupLabelValueDialog(fm, dhcpServerAddressContainer, dhcpServerAddressLabel, dhcpServerAddressValue);
        setupLabelValueDialog(fm, leaseDurationContainer, leaseDurationLabel, leaseDurationValue);
    }


    @Override
    public void onWifiStateChanged() {
        // Rereads both the Wi-Fi and supplicant state in full, rather than applying a delta.
        updateWifiState();
    }

    @Override
    public void onSpeedChanged(long bytesDiff, long upSpeed, long downSpeed) {
        // Both speeds go through SpeedUtils.format, which takes no unit string, unlike the link
        // speed.
        currentSpeedUpValue.setText(SpeedUtils.format(upSpeed));
        currentSpeedDownValue.setText(SpeedUtils.format(downSpeed));
    }


    @Override
    public void onExternalIpChanged(final String ipAddress) {
        // The cache is written on the calling thread, and the view update is posted to
        // UiThread.handler because showExternalIp touches views.
        externalIp = ipAddress;
        UiThread.handler.post(() -> showExternalIp(ipAddress));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The service comes from the application instance's context, so onCreate does not depend
        // on an attached activity.
        wifiManager = (WifiManager) MonitoringApplication.getInstance()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        (speedPingTester = new SpeedPingTester()).init();
    }


    @Override
    public void onPingChanged(int latency1, int latency2) {
        // When LatencyUtils.format gives null the row is cleared, so a stale latency is not left
        // on screen.
        String latencyText = LatencyUtils.format(latency1, latencyUnit);
        pingLatency1Value.setText(latencyText != null ? latencyText : "");

        latencyText = LatencyUtils.format(latency2, latencyUnit);
        pingLatency2Value.setText(latencyText != null ? latencyText : "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connection, container, false);

        // Binding must come before the unit strings are built, since bind fills the @BindString
        // fields used on the next lines.
        unbinder = ButterKnife.bind(this, view);

        speedUnit = prefixMega + bitPerSecondString;
        frequencyUnit = prefixMega + hertzString;
        latencyUnit = millisecondsString;

        // The MAC address is set once per view creation and is not refreshed by
        // updateConnectionInfo.
        macValue.setText(WifiUtils.getMacAddress());

        messageViewHolder = new MessageViewHolder(messageContainer);
        connectedNetworkViewHolder = new SectionViewHolder(connectedNetworkSectionContainer);
        speedViewHolder = new SectionViewHolder(speedSectionContainer);
        pingViewHolder = new SectionViewHolder(pingSectionContainer);
        networkConfigurationViewHolder = new SectionViewHolder(networkConfigurationSectionContainer);

        return view;
    }

    /**
     * The tester is released and cleared here, after onPause has already stopped it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        speedPingTester.release();
        speedPingTester = null;
    }

}
