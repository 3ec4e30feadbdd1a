/*
 * Looks up the five views of one legend row by resource id and stores them in the row holder's
 * fields. unbind() then nulls those fields and the stored target, so views are attached and
 * cleared in pairs.
 */
package com.beltarex.wifilib.ui.fragments;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.beltarex.wifilib.ui.views.ColorView;
import com.beltarex.wifimonitoringpro.R;

public class RssiChartFragment$SsidListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RssiChartFragment.SsidListAdapter.ViewHolder target;

  /**
   * The strings name each field for Utils when it looks up a view by id.
   */
  public RssiChartFragment$SsidListAdapter$ViewHolder_ViewBinding(RssiChartFragment.SsidListAdapter.ViewHolder target,
      View source) {
    // The target is kept only so unbind() can find the holder again later.
    this.target = target;

    // Each lookup is by id inside the row view passed as source, cast to the stated type; the
    // quoted name labels the field if the lookup fails.
    target.container = Utils.findRequiredViewAsType(source, R.id.list_item_ssid_container, "field 'container'", ViewGroup.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.list_item_color_bar, "field 'color'", ColorView.class);
    target.ssid = Utils.findRequiredViewAsType(source, R.id.list_item_ssid, "field 'ssid'", TextView.class);
    target.bssid = Utils.findRequiredViewAsType(source, R.id.list_item_bssid, "field 'bssid'", TextView.class);
    target.visibility = Utils.findRequiredViewAsType(source, R.id.list_item_visibility, "field 'visibility'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RssiChartFragment.SsidListAdapter.ViewHolder target = this.target;
    // this.target is nulled just below, so a second unbind() ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.color = null;
    target.ssid = null;
    target.bssid = null;
    target.visibility = null;
  }
}
