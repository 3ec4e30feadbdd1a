/*
 * Holds typed references to every child view of the DHCP section, so callers avoid repeated
 * lookups. bind is the only way to get an instance: it looks up each view by id in a fixed order,
 * stops at the first one that is missing and throws with that id's resource name, and otherwise
 * passes them all to the private constructor. The section has eight rows, each a container with a
 * label view and a value view, plus a section button and a content view, all held as final public
 * fields.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltarex.wifimonitoringpro.R;

public final class DhcpSectionBinding {
  /**
   * The view given to bind, cast to LinearLayout; it is exposed only through getRoot.
   */
  private final LinearLayout rootView;

  /**
   * Row for the DHCP server address. Its ids in bind use underscores, as in
   * R.id.dhcp_server_addressContainer, while the field names are camel case.
   */
  public final LinearLayout dhcpServerAddressContainer;

  public final TextView dhcpServerAddressLabel;

  public final TextView dhcpServerAddressValue;

  /**
   * The DNS rows 1 and 2 each have their own container, label and value, found under ids that
   * match the field names.
   */
  public final LinearLayout dns1Container;

  public final TextView dns1Label;

  public final TextView dns1Value;

  public final LinearLayout dns2Container;

  public final TextView dns2Label;

  public final TextView dns2Value;

  /**
   * Gateway row; like the DNS rows, its ids use the field names unchanged.
   */
  public final LinearLayout gatewayContainer;

  public final TextView gatewayLabel;

  public final TextView gatewayValue;

  /**
   * Internal IP row, looked up under the ip_internal ids.
   */
  public final LinearLayout ipInternalContainer;

  public final TextView ipInternalLabel;

  public final TextView ipInternalValue;

  /**
   * Lease duration row, looked up under the lease_duration ids.
   */
  public final LinearLayout leaseDurationContainer;

  public final TextView leaseDurationLabel;

  public final TextView leaseDurationValue;

  /**
   * MAC row, looked up under the plain macContainer, macLabel and macValue ids.
   */
  public final LinearLayout macContainer;

  public final TextView macLabel;

  public final TextView macValue;

  /**
   * Network mask row, looked up under the network_mask ids.
   */
  public final LinearLayout networkMaskContainer;

  public final TextView networkMaskLabel;

  public final TextView networkMaskValue;

  /**
   * Looked up last in bind, after all eight rows. Like every row view, both this and
   * sectionContent are required.
   */
  public final ImageView sectionButton;

  public final LinearLayout sectionContent;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * The parameter order matches the field order above.
   */
  private DhcpSectionBinding(LinearLayout rootView, LinearLayout dhcpServerAddressContainer,
      TextView dhcpServerAddressLabel, TextView dhcpServerAddressValue,
      LinearLayout dns1Container, TextView dns1Label, TextView dns1Value,
      LinearLayout dns2Container, TextView dns2Label, TextView dns2Value,
      LinearLayout gatewayContainer, TextView gatewayLabel, TextView gatewayValue,
      LinearLayout ipInternalContainer, TextView ipInternalLabel, TextView ipInternalValue,
      LinearLayout leaseDurationContainer, TextView leaseDurationLabel, TextView leaseDurationValue,
      LinearLayout macContainer, TextView macLabel, TextView macValue,
      LinearLayout networkMaskContainer, TextView networkMaskLabel, TextView networkMaskValue,
      ImageView sectionButton, LinearLayout sectionContent) {
    this.rootView = rootView;
    this.dhcpServerAddressContainer = dhcpServerAddressContainer;
    this.dhcpServerAddressLabel = dhcpServerAddressLabel;
    this.dhcpServerAddressValue = dhcpServerAddressValue;
    this.dns1Container = dns1Container;
    this.dns1Label = dns1Label;
    this.dns1Value = dns1Value;
    this.dns2Container = dns2Container;
    this.dns2Label = dns2Label;
    this.dns2Value = dns2Value;
    this.gatewayContainer = gatewayContainer;
    this.gatewayLabel = gatewayLabel;
    this.gatewayValue = gatewayValue;
    this.ipInternalContainer = ipInternalContainer;
    this.ipInternalLabel = ipInternalLabel;
    this.ipInternalValue = ipInternalValue;
    this.leaseDurationContainer = leaseDurationContainer;
    this.leaseDurationLabel = leaseDurationLabel;
    this.leaseDurationValue = leaseDurationValue;
    this.macContainer = macContainer;
    this.macLabel = macLabel;
    this.macValue = macValue;
    this.networkMaskContainer = networkMaskContainer;
    this.networkMaskLabel = networkMaskLabel;
    this.networkMaskValue = networkMaskValue;
    this.sectionButton = sectionButton;
    this.sectionContent = sectionContent;
  }

  /**
   * No instance is built unless all 26 child views are found under the given view.
   */
  public static DhcpSectionBinding bind(View view) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labelled block to the code after it. Control can reach
    // that code only through a break, because the block ends in a return.
    missingId: {
      // For example, if dns2Label is absent, id was last set to R.id.dns2Label, so the message
      // names that view and not an earlier one that was found.
      id = R.id.dhcp_server_addressContainer;
      // A null result means the view hierarchy has no child with this id.
      LinearLayout dhcpServerAddressContainer = ViewFinder.find(view, R.id.dhcp_server_addressContainer);
      if (dhcpServerAddressContainer == null) {
        break missingId;
      }
      id = R.id.dhcp_server_addressLabel;
      TextView dhcpServerAddressLabel = ViewFinder.find(view, R.id.dhcp_server_addressLabel);
      if (dhcpServerAddressLabel == null) {
        break missingId;
      }
      id = R.id.dhcp_server_addressValue;
      TextView dhcpServerAddressValue = ViewFinder.find(view, R.id.dhcp_server_addressValue);
      if (dhcpServerAddressValue == null) {
        break missingId;
      }
      id = R.id.dns1Container;
      LinearLayout dns1Container = ViewFinder.find(view, R.id.dns1Container);
      if (dns1Container == null) {
        break missingId;
      }
      id = R.id.dns1Label;
      TextView dns1Label = ViewFinder.find(view, R.id.dns1Label);
      if (dns1Label == null) {
        break missingId;
      }
      id = R.id.dns1Value;
      TextView dns1Value = ViewFinder.find(view, R.id.dns1Value);
      if (dns1Value == null) {
        break missingId;
      }
      id = R.id.dns2Container;
      LinearLayout dns2Container = ViewFinder.find(view, R.id.dns2Container);
      if (dns2Container == null) {
        break missingId;
      }
      id = R.id.dns2Label;
      TextView dns2Label = ViewFinder.find(view, R.id.dns2Label);
      if (dns2Label == null) {
        break missingId;
      }
      id = R.id.dns2Value;
      TextView dns2Value = ViewFinder.find(view, R.id.dns2Value);
      if (dns2Value == null) {
        break missingId;
      }
      id = R.id.gatewayContainer;
      LinearLayout gatewayContainer = ViewFinder.find(view, R.id.gatewayContainer);
      if (gatewayContainer == null) {
        break missingId;
      }
      id = R.id.gatewayLabel;
      TextView gatewayLabel = ViewFinder.find(view, R.id.gatewayLabel);
      if (gatewayLabel == null) {
        break missingId;
      }
      id = R.id.gatewayValue;
      TextView gatewayValue = ViewFinder.find(view, R.id.gatewayValue);
      if (gatewayValue == null) {
        break missingId;
      }
      id = R.id.ip_internalContainer;
      LinearLayout ipInternalContainer = ViewFinder.find(view, R.id.ip_internalContainer);
      if (ipInternalContainer == null) {
        break missingId;
      }
      id = R.id.ip_internalLabel;
      TextView ipInternalLabel = ViewFinder.find(view, R.id.ip_internalLabel);
      if (ipInternalLabel == null) {
        break missingId;
      }
      id = R.id.ip_internalValue;
      TextView ipInternalValue = ViewFinder.find(view, R.id.ip_internalValue);
      if (ipInternalValue == null) {
        break missingId;
      }
      id = R.id.lease_durationContainer;
      LinearLayout leaseDurationContainer = ViewFinder.find(view, R.id.lease_durationContainer);
      if (leaseDurationContainer == null) {
        break missingId;
      }
      id = R.id.lease_durationLabel;
      TextView leaseDurationLabel = ViewFinder.find(view, R.id.lease_durationLabel);
      if (leaseDurationLabel == null) {
        break missingId;
      }
      id = R.id.lease_durationValue;
      TextView leaseDurationValue = ViewFinder.find(view, R.id.lease_durationValue);
      if (leaseDurationValue == null) {
        break missingId;
      }
      id = R.id.macContainer;
      LinearLayout macContainer = ViewFinder.find(view, R.id.macContainer);
      if (macContainer == null) {
        break missingId;
      }
      id = R.id.macLabel;
      TextView macLabel = ViewFinder.find(view, R.id.macLabel);
      if (macLabel == null) {
        break missingId;
      }
      id = R.id.macValue;
      TextView macValue = ViewFinder.find(view, R.id.macValue);
      if (macValue == null) {
        break missingId;
      }
      id = R.id.network_maskContainer;
      LinearLayout networkMaskContainer = ViewFinder.find(view, R.id.network_maskContainer);
      if (networkMaskContainer == null) {
        break missingId;
      }
      id = R.id.network_maskLabel;
      TextView networkMaskLabel = ViewFinder.find(view, R.id.network_maskLabel);
      if (networkMaskLabel == null) {
        break missingId;
      }
      id = R.id.network_maskValue;
      TextView networkMaskValue = ViewFinder.find(view, R.id.network_maskValue);
      if (networkMaskValue == null) {
        break missingId;
      }
      id = R.id.sectionButton;
      ImageView sectionButton = ViewFinder.find(view, R.id.sectionButton);
      if (sectionButton == null) {
        break missingId;
      }
      id = R.id.sectionContent;
      LinearLayout sectionContent = ViewFinder.find(view, R.id.sectionContent);
      if (sectionContent == null) {
        break missingId;
      }
      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type could raise ClassCastException.
      return new DhcpSectionBinding((LinearLayout) view, dhcpServerAddressContainer,
          dhcpServerAddressLabel, dhcpServerAddressValue, dns1Container, dns1Label, dns1Value,
          dns2Container, dns2Label, dns2Value, gatewayContainer, gatewayLabel, gatewayValue,
          ipInternalContainer, ipInternalLabel, ipInternalValue, leaseDurationContainer,
          leaseDurationLabel, leaseDurationValue, macContainer, macLabel, macValue,
          networkMaskContainer, networkMaskLabel, networkMaskValue, sectionButton, sectionContent);
    }
    // getResourceName gives the full package:type/entry name of the id for the message. It throws
    // Resources.NotFoundException for an id the resources don't know.
    String missingId = view.getResources().getResourceName(id);
    // A missing view is reported as an unchecked exception; bind has no way to recover from it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same view that was passed to bind.
   */
  public LinearLayout getRoot() {
    return rootView;
  }
}
