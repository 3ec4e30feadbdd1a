/*
 * Connects a NetworkItemViewHolder to the views under one row layout and clears that link again.
 * The constructor finds each required view by id, casts it and stores it in the holder's field. It
 * attaches a click handler to the group button that calls onExpandButtonClick, and it resolves the
 * holder's colors and strings from the row's context. unbind() nulls those fields and removes the
 * click handler, and it works only once.
 */
package com.beltarex.wifilib.networklist;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.beltarex.wifilib.ui.views.StrengthBar;
import com.beltarex.wifimonitoringpro.R;

public class NetworkItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which is how a second unbind() call is detected.
   */
  private NetworkItemViewHolder target;

  /**
   * Held so unbind() can remove the click handler after the holder's own groupButton field has
   * been cleared.
   */
  private View groupButtonView;

  public NetworkItemViewHolder_ViewBinding(final NetworkItemViewHolder holder, View source) {
    this.target = holder;

    // ButterKnife throws when the id is absent from the layout, and the description string names
    // the field and method in that error.
    View view = Utils.findRequiredView(source, R.id.network_group_button, "field 'groupButton' and method 'onExpandButtonClick'");
    holder.groupButton = Utils.castView(view, R.id.network_group_button, "field 'groupButton'", ImageView.class);
    groupButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap triggers one expand call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        holder.onExpandButtonClick();
      }
    });

    holder.childInsetView = Utils.findRequiredView(source, R.id.network_child_inset, "field 'childInsetView'");
    holder.isOpenIcon = Utils.findRequiredViewAsType(source, R.id.network_is_open_icon, "field 'isOpenIcon'", ImageView.class);
    holder.ssidView = Utils.findRequiredViewAsType(source, R.id.network_ssid, "field 'ssidView'", TextView.class);
    holder.childTitleView = Utils.findRequiredViewAsType(source, R.id.network_child_title, "field 'childTitleView'", TextView.class);
    holder.childrenCountShortView = Utils.findRequiredViewAsType(source, R.id.network_children_count_short, "field 'childrenCountShortView'", TextView.class);
    holder.rssiView = Utils.findRequiredViewAsType(source, R.id.network_rssi, "field 'rssiView'", StrengthBar.class);
    holder.detailedInfoContainer = Utils.findRequiredView(source, R.id.network_detailed_info, "field 'detailedInfoContainer'");
    holder.childrenCountExtendedView = Utils.findRequiredViewAsType(source, R.id.network_children_count_extended, "field 'childrenCountExtendedView'", TextView.class);
    holder.bssidView = Utils.findRequiredViewAsType(source, R.id.network_bssid, "field 'bssidView'", TextView.class);
    holder.manufacturerView = Utils.findRequiredViewAsType(source, R.id.network_device_manufacturer, "field 'manufacturerView'", TextView.class);
    holder.channelInfoView = Utils.findRequiredViewAsType(source, R.id.network_channel_info, "field 'channelInfoView'", TextView.class);
    holder.frequencyInfoView = Utils.findRequiredViewAsType(source, R.id.network_frequency_info, "field 'frequencyInfoView'", TextView.class);
    holder.channelWidthView = Utils.findRequiredViewAsType(source, R.id.network_channel_width, "field 'channelWidthView'", TextView.class);
    holder.capabilitiesView = Utils.findRequiredViewAsType(source, R.id.network_capabilities, "field 'capabilitiesView'", TextView.class);

    // Colors go through ContextCompat.getColor so they resolve on every API level, and strings are
    // read once here and reused by every bind.
    Context context = source.getContext();
    Resources res = context.getResources();
    holder.colorBackgroundDefault = ContextCompat.getColor(context, R.color.colorTransparent);
    holder.colorBackgroundConnectedNetwork = ContextCompat.getColor(context, R.color.colorGrey800Semitransparent);
    holder.dbmString = res.getString(R.string.dbm);
    holder.prefixMega = res.getString(R.string.prefix_mega);
    holder.hertzString = res.getString(R.string.hertz);
    holder.accessPointsNumberString = res.getString(R.string.access_points_number);
  }

  @Override
  public void unbind() {
    NetworkItemViewHolder target = this.target;
    // A second unbind() fails here before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupButton = null;
    target.childInsetView = null;
    target.isOpenIcon = null;
    target.ssidView = null;
    target.childTitleView = null;
    target.childrenCountShortView = null;
    target.rssiView = null;
    target.detailedInfoContainer = null;
    target.childrenCountExtendedView = null;
    target.bssidView = null;
    target.manufacturerView = null;
    target.channelInfoView = null;
    target.frequencyInfoView = null;
    target.channelWidthView = null;
    target.capabilitiesView = null;

    // Removing the listener drops the anonymous handler that holds the holder, so the button view
    // no longer keeps it reachable.
    groupButtonView.setOnClickListener(null);
    groupButtonView = null;
  }
}
