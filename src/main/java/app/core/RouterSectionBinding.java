/*
 * Holds typed references to the router section's root LinearLayout and its thirteen required
 * children, grouped into five rows: country, description, IPv4, IPv6 and name. Each row has a
 * LinearLayout container and a value TextView, and the IPv4, IPv6 and name rows also expose a
 * separate label TextView. bind is the only way to build an instance, from a root the caller
 * already has. It returns only after all thirteen lookups succeed.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltarex.wifimonitoringpro.R;

/**
 * Views of the router section: the external addresses and the whois details of the IPv4 one.
 */
public final class RouterSectionBinding {
  /**
   * Set from the view passed to bind and never replaced; getRoot hands back this same view.
   */
  private final LinearLayout rootView;

  public final LinearLayout countryContainer;

  public final TextView countryValue;

  public final LinearLayout descriptionContainer;

  public final TextView descriptionValue;

  public final LinearLayout ipv4Container;

  public final TextView ipv4Label;

  public final TextView ipv4Value;

  public final LinearLayout ipv6Container;

  public final TextView ipv6Label;

  public final TextView ipv6Value;

  public final LinearLayout nameContainer;

  public final TextView nameLabel;

  public final TextView nameValue;

  private RouterSectionBinding(LinearLayout rootView, LinearLayout countryContainer,
      TextView countryValue, LinearLayout descriptionContainer, TextView descriptionValue,
      LinearLayout ipv4Container, TextView ipv4Label, TextView ipv4Value, LinearLayout ipv6Container,
      TextView ipv6Label, TextView ipv6Value, LinearLayout nameContainer, TextView nameLabel,
      TextView nameValue) {
    this.rootView = rootView;
    this.countryContainer = countryContainer;
    this.countryValue = countryValue;
    this.descriptionContainer = descriptionContainer;
    this.descriptionValue = descriptionValue;
    this.ipv4Container = ipv4Container;
    this.ipv4Label = ipv4Label;
    this.ipv4Value = ipv4Value;
    this.ipv6Container = ipv6Container;
    this.ipv6Label = ipv6Label;
    this.ipv6Value = ipv6Value;
    this.nameContainer = nameContainer;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child in field order; the first one missing stops the lookup and is
   * named in the exception.
   */
  public static RouterSectionBinding bind(View view) {
    // Tracks the ID being looked up so the code after the labelled block reports the one that
    // failed. If everything through ipv4Value is found but ipv6Container is missing, id is
    // R.id.ipv6Container when the break happens, and the message names it.
    int id;
    missingId: {
      id = R.id.countryContainer;
      LinearLayout countryContainer = ViewFinder.find(view, id);
      if (countryContainer == null) {
        break missingId;
      }
      id = R.id.countryValue;
      TextView countryValue = ViewFinder.find(view, id);
      if (countryValue == null) {
        break missingId;
      }
      id = R.id.descriptionContainer;
      LinearLayout descriptionContainer = ViewFinder.find(view, id);
      if (descriptionContainer == null) {
        break missingId;
      }
      id = R.id.descriptionValue;
      TextView descriptionValue = ViewFinder.find(view, id);
      if (descriptionValue == null) {
        break missingId;
      }
      id = R.id.ipv4Container;
      LinearLayout ipv4Container = ViewFinder.find(view, id);
      if (ipv4Container == null) {
        break missingId;
      }
      id = R.id.ipv4Label;
      TextView ipv4Label = ViewFinder.find(view, id);
      if (ipv4Label == null) {
        break missingId;
      }
      id = R.id.ipv4Value;
      TextView ipv4Value = ViewFinder.find(view, id);
      if (ipv4Value == null) {
        break missingId;
      }
      id = R.id.ipv6Container;
      LinearLayout ipv6Container = ViewFinder.find(view, id);
      if (ipv6Container == null) {
        break missingId;
      }
      id = R.id.ipv6Label;
      TextView ipv6Label = ViewFinder.find(view, id);
      if (ipv6Label == null) {
        break missingId;
      }
      id = R.id.ipv6Value;
      TextView ipv6Value = ViewFinder.find(view, id);
      if (ipv6Value == null) {
        break missingId;
      }
      id = R.id.nameContainer;
      LinearLayout nameContainer = ViewFinder.find(view, id);
      if (nameContainer == null) {
        break missingId;
      }
      id = R.id.nameLabel;
      TextView nameLabel = ViewFinder.find(view, id);
      if (nameLabel == null) {
        break missingId;
      }
      id = R.id.nameValue;
      TextView nameValue = ViewFinder.find(view, id);
      if (nameValue == null) {
        break missingId;
      }
      // The root must itself be a LinearLayout; another view type throws ClassCastException here
      // even after all children were found.
      return new RouterSectionBinding((LinearLayout) view, countryContainer, countryValue,
          descriptionContainer, descriptionValue, ipv4Container, ipv4Label, ipv4Value, ipv6Container,
          ipv6Label, ipv6Value, nameContainer, nameLabel, nameValue);
    }
    // getResourceName converts the numeric ID to its full package:type/entry name, so the message
    // identifies the view as written in the layout. The missing view is signalled with a thrown
    // NullPointerException, never with a null return.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
