/*
 * Fills the fragment's five view fields from the inflated layout by resource id, and resolves its
 * two background colours from the layout's context. unbind() nulls the view fields and the stored
 * target, and a second call throws.
 */
package com.beltarex.wifilib.ui.fragments;

import butterknife.internal.Utils;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.beltarex.wifimonitoringpro.R;

public class RssiChartFragment_ViewBinding implements Unbinder {
  private RssiChartFragment target;

  public RssiChartFragment_ViewBinding(RssiChartFragment target, View source) {
    this.target = target;

    target.widgetsContainer = Utils.findRequiredView(source, R.id.widgets_container, "field 'widgetsContainer'");
    target.messageContainer = Utils.findRequiredView(source, R.id.fragment_message_container, "field 'messageContainer'");
    target.chartViewContainer = Utils.findRequiredView(source, R.id.chart_rssi_container, "field 'chartViewContainer'");
    target.chart = Utils.findRequiredViewAsType(source, R.id.rssi_chart, "field 'chart'", LineChart.class);
    target.legend = Utils.findRequiredViewAsType(source, R.id.legend, "field 'legend'", RecyclerView.class);
    // The colours are resolved once, through the layout's context.
    Context context = source.getContext();
    target.colorBackgroundDefault = ContextCompat.getColor(context, R.color.colorTransparent);
    target.colorBackgroundConnectedNetwork = ContextCompat.getColor(context, R.color.colorGrey800Semitransparent);
  }

  @Override
  public void unbind() {
    RssiChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The two colour fields are ints, so they are not reset here; only the five view references
    // are cleared.
    target.widgetsContainer = null;
    target.messageContainer = null;
    target.chartViewContainer = null;
    target.chart = null;
    target.legend = null;
  }
}
