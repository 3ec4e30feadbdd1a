/*
 * Binding class that ButterKnife.bind locates for ChannelChartViewHolder. The constructor looks up
 * the header and chart views in the source view and stores them in the holder, and unbind clears
 * them again.
 */
package com.beltarex.wifilib.ui.viewholders;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.beltarex.wifimonitoringpro.R;

public class ChannelChartViewHolder_ViewBinding implements Unbinder {

    private ChannelChartViewHolder target;

    @UiThread
    public ChannelChartViewHolder_ViewBinding(final ChannelChartViewHolder target,
                                              final View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, so a
        // layout lacking either view breaks the constructor.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        final ChannelChartViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields so that a second unbind takes the exception path above.
        this.target = null;

        target.header = null;
        target.chart = null;
    }
}
