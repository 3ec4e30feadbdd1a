/*
 * Binding class that ButterKnife.bind locates for SpeedChartViewHolder. The constructor assigns
 * the header, the bar chart, both stat containers and values, and the no-data message from the
 * source view, and unbind clears them all once. Every lookup is a required one, so a layout
 * missing any of these ids fails when the holder is constructed.
 */
package com.beltarex.wifilib.ui.viewholders;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.beltarex.wifimonitoringpro.R;

public class SpeedChartViewHolder_ViewBinding implements Unbinder {

    private SpeedChartViewHolder target;

    @UiThread
    public SpeedChartViewHolder_ViewBinding(final SpeedChartViewHolder target,
                                            final View source) {
        this.target = target;

        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
        // The containers and the no-data message are bound as plain Views because the holder only
        // toggles their visibility. The value fields must be TextViews to take text.
        target.maxSpeedContainer = Utils.findRequiredView(source, R.id.max_speed_container,
                "field 'maxSpeedContainer'");
        target.maxSpeedValue = Utils.findRequiredViewAsType(source, R.id.max_speed_value, "field 'maxSpeedValue'",
                TextView.class);
        target.avgSpeedContainer = Utils.findRequiredView(source, R.id.avg_speed_container,
                "field 'avgSpeedContainer'");
        target.avgSpeedValue = Utils.findRequiredViewAsType(source, R.id.avg_speed_value, "field 'avgSpeedValue'",
                TextView.class);
        target.noDataExchangeMessage = Utils.findRequiredView(source, R.id.no_data_exchange_message,
                "field 'noDataExchangeMessage'");
    }

    @Override
    @CallSuper
    public void unbind() {
        final SpeedChartViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the target before the fields makes any later unbind hit the exception above, so
        // the holder's release may run only once.
        this.target = null;

        target.header = null;
        target.chart = null;
        target.maxSpeedContainer = null;
        target.maxSpeedValue = null;
        target.avgSpeedContainer = null;
        target.avgSpeedValue = null;
        target.noDataExchangeMessage = null;
    }
}
