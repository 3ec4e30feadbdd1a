/*
 * Connects a ConnectionFragment to its inflated layout. The constructor looks up each view the
 * fragment uses by resource id, casts it to the expected widget type and stores it directly in the
 * fragment's fields. It then copies six unit and prefix strings from the layout's resources into
 * other fields. unbind reverses the view part by setting each view field back to null and drops
 * its own reference to the fragment. The object is meant for one cycle: construct it once the
 * layout exists, and call unbind once when that view goes away.
 */
package com.beltarex.wifilib.ui.fragments;

import butterknife.internal.Utils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.beltarex.wifilib.ui.views.StrengthBar;
import com.beltarex.wifimonitoringpro.R;

public class ConnectionFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; non-null means the fragment's view fields
   * currently point into a live layout, and unbind relies on that to detect a second call.
   */
  private ConnectionFragment target;

  /**
   * source must be the root of the fragment's inflated layout, or an ancestor of every id below.
   * Each lookup is a required one, so a layout that lacks any of these ids, or that holds a view
   * of an incompatible class under one, fails here with an exception naming the field. The
   * fragment is never left with a null to trip over later.
   */
  public ConnectionFragment_ViewBinding(ConnectionFragment target, View source) {
    this.target = target;

    // widgetsContainer and messageContainer are taken as plain View with no cast, so any view
    // class under these two ids is accepted.
    target.widgetsContainer = Utils.findRequiredView(source, R.id.widgets_container, "field 'widgetsContainer'");
    target.messageContainer = Utils.findRequiredView(source, R.id.fragment_message_container, "field 'messageContainer'");
    target.supplicantStateMessage = Utils.findRequiredViewAsType(source, R.id.supplicant_state_message, "field 'supplicantStateMessage'", TextView.class);
    // The four section containers must be LinearLayout. Moving a section to a different layout
    // class requires changing both the field type in the fragment and the cast here.
    target.connectedNetworkSectionContainer = Utils.findRequiredViewAsType(source, R.id.connected_network_section_container, "field 'connectedNetworkSectionContainer'", LinearLayout.class);
    target.speedSectionContainer = Utils.findRequiredViewAsType(source, R.id.speed_section_container, "field 'speedSectionContainer'", LinearLayout.class);
    target.pingSectionContainer = Utils.findRequiredViewAsType(source, R.id.ping_section_container, "field 'pingSectionContainer'", LinearLayout.class);
    target.networkConfigurationSectionContainer = Utils.findRequiredViewAsType(source, R.id.network_configuration_section_container, "field 'networkConfigurationSectionContainer'", LinearLayout.class);
    // Row containers for SSID, BSSID, manufacturer and the address rows only need to be some
    // ViewGroup, while their label and value must be TextView. A row's container class can change
    // in the layout without touching this code.
    target.ssidContainer = Utils.findRequiredViewAsType(source, R.id.ssid_container, "field 'ssidContainer'", ViewGroup.class);
    target.ssidLabel = Utils.findRequiredViewAsType(source, R.id.ssid_label, "field 'ssidLabel'", TextView.class);
    target.ssidValue = Utils.findRequiredViewAsType(source, R.id.ssid_value, "field 'ssidValue'", TextView.class);
    target.bssidContainer = Utils.findRequiredViewAsType(source, R.id.bssid_container, "field 'bssidContainer'", ViewGroup.class);
    target.bssidLabel = Utils.findRequiredViewAsType(source, R.id.bssid_label, "field 'bssidLabel'", TextView.class);
    target.bssidValue = Utils.findRequiredViewAsType(source, R.id.bssid_value, "field 'bssidValue'", TextView.class);
    target.manufacturerContainer = Utils.findRequiredViewAsType(source, R.id.manufacturer_container, "field 'manufacturerContainer'", ViewGroup.class);
    target.manufacturerLabel = Utils.findRequiredViewAsType(source, R.id.manufacturer_label, "field 'manufacturerLabel'", TextView.class);
    target.manufacturerValue = Utils.findRequiredViewAsType(source, R.id.manufacturer_value, "field 'manufacturerValue'", TextView.class);
    // The speed and ping rows bind only their value text views; no container or label is looked up
    // for them here.
    target.linkSpeedValue = Utils.findRequiredViewAsType(source, R.id.link_speed_value, "field 'linkSpeedValue'", TextView.class);
    target.currentSpeedUpValue = Utils.findRequiredViewAsType(source, R.id.current_speed_up_value, "field 'currentSpeedUpValue'", TextView.class);
    target.currentSpeedDownValue = Utils.findRequiredViewAsType(source, R.id.current_speed_down_value, "field 'currentSpeedDownValue'", TextView.class);
    target.pingLatency1Value = Utils.findRequiredViewAsType(source, R.id.ping_latency_1, "field 'pingLatency1Value'", TextView.class);
    target.pingLatency2Value = Utils.findRequiredViewAsType(source, R.id.ping_latency_2, "field 'pingLatency2Value'", TextView.class);
    target.channelValue = Utils.findRequiredViewAsType(source, R.id.channel_value, "field 'channelValue'", TextView.class);
    // The channel, frequency, channel width, RSSI and capabilities rows use LinearLayout
    // containers and have no label field, unlike the rows typed as ViewGroup.
    target.channelContainer = Utils.findRequiredViewAsType(source, R.id.channel_container, "field 'channelContainer'", LinearLayout.class);
    target.frequencyValue = Utils.findRequiredViewAsType(source, R.id.frequency_value, "field 'frequencyValue'", TextView.class);
    target.frequencyContainer = Utils.findRequiredViewAsType(source, R.id.frequency_container, "field 'frequencyContainer'", LinearLayout.class);
    target.channelWidthValue = Utils.findRequiredViewAsType(source, R.id.channel_width_value, "field 'channelWidthValue'", TextView.class);
    target.channelWidthContainer = Utils.findRequiredViewAsType(source, R.id.channel_width_container, "field 'channelWidthContainer'", LinearLayout.class);
    // rssiValue is cast to StrengthBar instead of TextView, so the rssi_value id must belong to
    // that custom view in the layout, or binding fails.
    target.rssiValue = Utils.findRequiredViewAsType(source, R.id.rssi_value, "field 'rssiValue'", StrengthBar.class);
    target.rssiContainer = Utils.findRequiredViewAsType(source, R.id.rssi_container, "field 'rssiContainer'", LinearLayout.class);
    target.capabilitiesValue = Utils.findRequiredViewAsType(source, R.id.capabilities_value, "field 'capabilitiesValue'", TextView.class);
    target.capabilitiesContainer = Utils.findRequiredViewAsType(source, R.id.capabilities_container, "field 'capabilitiesContainer'", LinearLayout.class);
    target.macContainer = Utils.findRequiredViewAsType(source, R.id.mac_container, "field 'macContainer'", ViewGroup.class);
    target.macLabel = Utils.findRequiredViewAsType(source, R.id.mac_label, "field 'macLabel'", TextView.class);
    target.macValue = Utils.findRequiredViewAsType(source, R.id.mac_value, "field 'macValue'", TextView.class);
    target.ipExternalContainer = Utils.findRequiredViewAsType(source, R.id.ip_external_container, "field 'ipExternalContainer'", ViewGroup.class);
    target.ipExternalLabel = Utils.findRequiredViewAsType(source, R.id.ip_external_label, "field 'ipExternalLabel'", TextView.class);
    target.ipExternalValue = Utils.findRequiredViewAsType(source, R.id.ip_external_value, "field 'ipExternalValue'", TextView.class);
    target.ipInternalContainer = Utils.findRequiredViewAsType(source, R.id.ip_internal_container, "field 'ipInternalContainer'", ViewGroup.class);
    target.ipInternalLabel = Utils.findRequiredViewAsType(source, R.id.ip_internal_label, "field 'ipInternalLabel'", TextView.class);
    target.ipInternalValue = Utils.findRequiredViewAsType(source, R.id.ip_internal_value, "field 'ipInternalValue'", TextView.class);
    target.networkMaskContainer = Utils.findRequiredViewAsType(source, R.id.network_mask_container, "field 'networkMaskContainer'", ViewGroup.class);
    target.networkMaskLabel = Utils.findRequiredViewAsType(source, R.id.network_mask_label, "field 'networkMaskLabel'", TextView.class);
    target.networkMaskValue = Utils.findRequiredViewAsType(source, R.id.network_mask_value, "field 'networkMaskValue'", TextView.class);
    target.gatewayContainer = Utils.findRequiredViewAsType(source, R.id.gateway_container, "field 'gatewayContainer'", ViewGroup.class);
    target.gatewayLabel = Utils.findRequiredViewAsType(source, R.id.gateway_label, "field 'gatewayLabel'", TextView.class);
    target.gatewayValue = Utils.findRequiredViewAsType(source, R.id.gateway_value, "field 'gatewayValue'", TextView.class);
    target.dns1Container = Utils.findRequiredViewAsType(source, R.id.dns1_container, "field 'dns1Container'", ViewGroup.class);
    target.dns1Label = Utils.findRequiredViewAsType(source, R.id.dns1_label, "field 'dns1Label'", TextView.class);
    target.dns1Value = Utils.findRequiredViewAsType(source, R.id.dns1_value, "field 'dns1Value'", TextView.class);
    target.dns2Container = Utils.findRequiredViewAsType(source, R.id.dns2_container, "field 'dns2Container'", ViewGroup.class);
    target.dns2Label = Utils.findRequiredViewAsType(source, R.id.dns2_label, "field 'dns2Label'", TextView.class);
    target.dns2Value = Utils.findRequiredViewAsType(source, R.id.dns2_value, "field 'dns2Value'", TextView.class);
    target.dhcpServerAddressContainer = Utils.findRequiredViewAsType(source, R.id.dhcp_server_address_container, "field 'dhcpServerAddressContainer'", ViewGroup.class);
    target.dhcpServerAddressLabel = Utils.findRequiredViewAsType(source, R.id.dhcp_server_address_label, "field 'dhcpServerAddressLabel'", TextView.class);
    target.dhcpServerAddressValue = Utils.findRequiredViewAsType(source, R.id.dhcp_server_address_value, "field 'dhcpServerAddressValue'", TextView.class);
    target.leaseDurationContainer = Utils.findRequiredViewAsType(source, R.id.lease_duration_container, "field 'leaseDurationContainer'", ViewGroup.class);
    target.leaseDurationLabel = Utils.findRequiredViewAsType(source, R.id.lease_duration_label, "field 'leaseDurationLabel'", TextView.class);
    target.leaseDurationValue = Utils.findRequiredViewAsType(source, R.id.lease_duration_value, "field 'leaseDurationValue'", TextView.class);

    // Strings are resolved through the source view's context, so they follow that context's
    // configuration, for example its locale, at the moment of binding.
    Resources res = source.getContext().getResources();
    // The unit strings are read once per binding. A configuration change that recreates the view
    // binds again and picks up the new text.
    target.dbmString = res.getString(R.string.dbm);
    target.secondsString = res.getString(R.string.seconds);
    target.millisecondsString = res.getString(R.string.milliseconds);
    target.prefixMega = res.getString(R.string.prefix_mega);
    target.hertzString = res.getString(R.string.hertz);
    target.bitPerSecondString = res.getString(R.string.bit_per_second);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any view is nulled. A second
    // call then finds null and throws IllegalStateException instead of quietly doing nothing.
    ConnectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared. dbmString and the other resource strings stay set on the
    // fragment because they hold plain text and no reference into the discarded view hierarchy.
    target.widgetsContainer = null;
    target.messageContainer = null;
    target.supplicantStateMessage = null;
    target.connectedNetworkSectionContainer = null;
    target.speedSectionContainer = null;
    target.pingSectionContainer = null;
    target.networkConfigurationSectionContainer = null;
    target.ssidContainer = null;
    target.ssidLabel = null;
    target.ssidValue = null;
    target.bssidContainer = null;
    target.bssidLabel = null;
    target.bssidValue = null;
    target.manufacturerContainer = null;
    target.manufacturerLabel = null;
    target.manufacturerValue = null;
    target.linkSpeedValue = null;
    target.currentSpeedUpValue = null;
    target.currentSpeedDownValue = null;
    target.pingLatency1Value = null;
    target.pingLatency2Value = null;
    target.channelValue = null;
    target.channelContainer = null;
    target.frequencyValue = null;
    target.frequencyContainer = null;
    target.channelWidthValue = null;
    target.channelWidthContainer = null;
    target.rssiValue = null;
    target.rssiContainer = null;
    target.capabilitiesValue = null;
    target.capabilitiesContainer = null;
    target.macContainer = null;
    target.macLabel = null;
    target.macValue = null;
    target.ipExternalContainer = null;
    target.ipExternalLabel = null;
    target.ipExternalValue = null;
    target.ipInternalContainer = null;
    target.ipInternalLabel = null;
    target.ipInternalValue = null;
    target.networkMaskContainer = null;
    target.networkMaskLabel = null;
    target.networkMaskValue = null;
    target.gatewayContainer = null;
    target.gatewayLabel = null;
    target.gatewayValue = null;
    target.dns1Container = null;
    target.dns1Label = null;
    target.dns1Value = null;
    target.dns2Container = null;
    target.dns2Label = null;
    target.dns2Value = null;
    target.dhcpServerAddressContainer = null;
    target.dhcpServerAddressLabel = null;
    target.dhcpServerAddressValue = null;
    target.leaseDurationContainer = null;
    target.leaseDurationLabel = null;
    target.leaseDurationValue = null;
  }
}
