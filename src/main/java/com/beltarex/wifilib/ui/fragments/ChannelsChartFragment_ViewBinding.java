/*
 * Fills the fragment's four view fields and four strings from the inflated layout and its
 * resources. unbind clears only the view fields and leaves the strings in place.
 */
package com.beltarex.wifilib.ui.fragments;

import butterknife.internal.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.beltarex.wifimonitoringpro.R;

public class ChannelsChartFragment_ViewBinding implements Unbinder {
	private ChannelsChartFragment fragment;

	public ChannelsChartFragment_ViewBinding(ChannelsChartFragment target, View source) {
		fragment = target;

		// Each lookup throws if the id is missing from the layout, naming the field in its
		// message.
		target.widgetsContainer = Utils.findRequiredView(source, R.id.chart_channels_widgets_container, "field 'widgetsContainer'");
		target.channelChart2GHzSection = Utils.findRequiredView(source, R.id.chart_channels_2ghz_section, "field 'channelChart2GHzSection'");
		target.channelChart5GHzSection = Utils.findRequiredView(source, R.id.chart_channels_5ghz_section, "field 'channelChart5GHzSection'");
		target.messageContainer = Utils.findRequiredView(source, R.id.fragment_message_container, "field 'messageContainer'");

		// The strings come from the resources of the inflated view's context.
		Context context = source.getContext();
		Resources res = context.getResources();
		target.band2GHzHeader = res.getString(R.string.band_2ghz_label);
		target.band5GHzHeader = res.getString(R.string.band_5ghz_label);
		target.gigaString = res.getString(R.string.prefix_giga);
		target.hertzString = res.getString(R.string.hertz);
	}

	@Override
	public void unbind() {
		ChannelsChartFragment target = this.fragment;
		// A second unbind throws, because the first sets fragment to null before clearing the
		// views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.fragment = null;

		target.widgetsContainer = null;
		target.channelChart2GHzSection = null;
		target.channelChart5GHzSection = null;
		target.messageContainer = null;
	}
}
