/*
 * Attaches the speed chart screen's layout to its fragment. The constructor finds the widgets
 * container, the message container and the two chart sections, and assigns each to a field on the
 * target. It also reads the uplink and downlink header labels from resources. unbind clears only
 * the four view fields and releases the target.
 */
package com.beltarex.wifilib.ui.fragments;

import butterknife.internal.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.beltarex.wifimonitoringpro.R;

public class SpeedChartFragment_ViewBinding implements Unbinder {
  private SpeedChartFragment target;

  public SpeedChartFragment_ViewBinding(SpeedChartFragment target, View source) {
    this.target = target;

    target.widgetsContainer = Utils.findRequiredView(source, R.id.widgets_container, "field 'widgetsContainer'");
    target.messageContainer = Utils.findRequiredView(source, R.id.fragment_message_container, "field 'messageContainer'");
    target.downlinkSection = Utils.findRequiredView(source, R.id.downlink_section, "field 'downlinkSection'");
    target.uplinkSection = Utils.findRequiredView(source, R.id.uplink_section, "field 'uplinkSection'");
    // The header labels are resolved once, from the source view's resources, at the time of
    // binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.downlinkSectionHeader = res.getString(R.string.speed_downlink_label);
    target.uplinkSectionHeader = res.getString(R.string.speed_uplink_label);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedChartFragment target = this.target;
    // The first call nulls target, so a second call on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widgetsContainer = null;
    target.messageContainer = null;
    target.downlinkSection = null;
    target.uplinkSection = null;
  }
}
