/*
 * Binds one networks list row: inflate creates list_item_wifi, and bind looks up sixteen children
 * in a fixed order, from the child inset through the row header, strength bar and details to the
 * info button. The first child not found ends the lookup, and the exception names its resource ID.
 * When all are found, the binding keeps them as final fields for WifiListItemViewHolder to set,
 * and none of them is null.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltarex.wifilib.ui.views.StrengthBar;
import com.beltarex.wifimonitoringpro.R;

/**
 * Views of one networks list row (list_item_wifi).
 */
public final class WifiListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * WifiListItemViewHolder shows this only on rows nested under a group, and removes it with GONE
   * on every other row.
   */
  @NonNull
  public final View childInset;

  @NonNull
  public final ImageView groupButton;

  @NonNull
  public final ImageView openIcon;

  @NonNull
  public final TextView ssid;

  /**
   * On nested rows the view holder fills this with the BSSID and shows it in place of ssid.
   */
  @NonNull
  public final TextView childTitle;

  /**
   * The view holder shows this count only when it is above zero and the detailed setting is off.
   */
  @NonNull
  public final TextView childrenCountShort;

  /**
   * Updated by the view holder with the dBm text, a colour and a level derived from the RSSI.
   */
  @NonNull
  public final StrengthBar rssiBar;

  /**
   * Shown or removed as a whole by the list's detailed setting on each bind.
   */
  @NonNull
  public final LinearLayout details;

  /**
   * Shown only on group rows, with the label and the number of access points.
   */
  @NonNull
  public final TextView childrenCountExtended;

  @NonNull
  public final TextView bssid;

  @NonNull
  public final TextView vendor;

  @NonNull
  public final TextView channel;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final TextView channelWidth;

  @NonNull
  public final TextView security;

  /**
   * Hidden on group rows, where the group button takes its place.
   */
  @NonNull
  public final ImageView infoButton;

  private WifiListItemBinding(@NonNull LinearLayout rootView, @NonNull View childInset,
      @NonNull ImageView groupButton, @NonNull ImageView openIcon, @NonNull TextView ssid,
      @NonNull TextView childTitle, @NonNull TextView childrenCountShort,
      @NonNull StrengthBar rssiBar, @NonNull LinearLayout details,
      @NonNull TextView childrenCountExtended, @NonNull TextView bssid, @NonNull TextView vendor,
      @NonNull TextView channel, @NonNull TextView frequency, @NonNull TextView channelWidth,
      @NonNull TextView security, @NonNull ImageView infoButton) {
    this.rootView = rootView;
    this.childInset = childInset;
    this.groupButton = groupButton;
    this.openIcon = openIcon;
    this.ssid = ssid;
    this.childTitle = childTitle;
    this.childrenCountShort = childrenCountShort;
    this.rssiBar = rssiBar;
    this.details = details;
    this.childrenCountExtended = childrenCountExtended;
    this.bssid = bssid;
    this.vendor = vendor;
    this.channel = channel;
    this.frequency = frequency;
    this.channelWidth = channelWidth;
    this.security = security;
    this.infoButton = infoButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater only takes layout parameters from parent; when attachToParent is
    // true the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiListItemBinding bind(@NonNull View rootView) {
    // Each lookup passes its R.id constant directly; id is set to the same value first, only so
    // that the message after the block can name it.
    int id;
    missingId: {
      id = R.id.childInset;
      View childInset = ViewFinder.find(rootView, R.id.childInset);
      if (childInset == null) {
        break missingId;
      }

      id = R.id.groupButton;
      ImageView groupButton = ViewFinder.find(rootView, R.id.groupButton);
      if (groupButton == null) {
        break missingId;
      }

      id = R.id.openIcon;
      ImageView openIcon = ViewFinder.find(rootView, R.id.openIcon);
      if (openIcon == null) {
        break missingId;
      }

      id = R.id.ssid;
      TextView ssid = ViewFinder.find(rootView, R.id.ssid);
      if (ssid == null) {
        break missingId;
      }

      id = R.id.childTitle;
      TextView childTitle = ViewFinder.find(rootView, R.id.childTitle);
      if (childTitle == null) {
        break missingId;
      }

      id = R.id.childrenCountShort;
      TextView childrenCountShort = ViewFinder.find(rootView, R.id.childrenCountShort);
      if (childrenCountShort == null) {
        break missingId;
      }

      id = R.id.rssiBar;
      StrengthBar rssiBar = ViewFinder.find(rootView, R.id.rssiBar);
      if (rssiBar == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewFinder.find(rootView, R.id.details);
      if (details == null) {
        break missingId;
      }

      id = R.id.childrenCountExtended;
      TextView childrenCountExtended = ViewFinder.find(rootView, R.id.childrenCountExtended);
      if (childrenCountExtended == null) {
        break missingId;
      }

      id = R.id.bssid;
      TextView bssid = ViewFinder.find(rootView, R.id.bssid);
      if (bssid == null) {
        break missingId;
      }

      id = R.id.vendor;
      TextView vendor = ViewFinder.find(rootView, R.id.vendor);
      if (vendor == null) {
        break missingId;
      }

      id = R.id.channel;
      TextView channel = ViewFinder.find(rootView, R.id.channel);
      if (channel == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = ViewFinder.find(rootView, R.id.frequency);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.channelWidth;
      TextView channelWidth = ViewFinder.find(rootView, R.id.channelWidth);
      if (channelWidth == null) {
        break missingId;
      }

      id = R.id.security;
      TextView security = ViewFinder.find(rootView, R.id.security);
      if (security == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewFinder.find(rootView, R.id.infoButton);
      if (infoButton == null) {
        break missingId;
      }

      // The row root must be a LinearLayout; the cast throws otherwise.
      return new WifiListItemBinding((LinearLayout) rootView, childInset, groupButton, openIcon,
          ssid, childTitle, childrenCountShort, rssiBar, details, childrenCountExtended, bssid,
          vendor, channel, frequency, channelWidth, security, infoButton);
    }
    // getResourceName gives the package:type/name form of the ID that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
