/*
 * Typed holder for the speed chart layout's views. bind finds seven child views under the given
 * root (average and maximum speed containers and values, the BarChart, the header and the no-data
 * message) and keeps them in public final fields. Views are checked in a fixed order, and the
 * first missing one aborts with its resource name. The class has no inflate method, so callers
 * must pass a root that already holds the layout.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.beltarex.wifimonitoringpro.R;

public final class SpeedChartBinding {
    private final LinearLayout rootView;

    public final LinearLayout avgSpeedContainer;

    public final TextView avgSpeedValue;

    public final BarChart chart;

    public final TextView header;

    public final LinearLayout maxSpeedContainer;

    public final TextView maxSpeedValue;

    public final TextView noDataExchangeMessage;

    private SpeedChartBinding(LinearLayout rootView, LinearLayout avgSpeedContainer,
            TextView avgSpeedValue, BarChart chart, TextView header,
            LinearLayout maxSpeedContainer, TextView maxSpeedValue,
            TextView noDataExchangeMessage) {
        this.rootView = rootView;
        this.avgSpeedContainer = avgSpeedContainer;
        this.avgSpeedValue = avgSpeedValue;
        this.chart = chart;
        this.header = header;
        this.maxSpeedContainer = maxSpeedContainer;
        this.maxSpeedValue = maxSpeedValue;
        this.noDataExchangeMessage = noDataExchangeMessage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must already contain all seven ids and must itself be a LinearLayout.
     */
    public static SpeedChartBinding bind(View rootView) {
        int id;
        // id tracks the view being checked; if the chart is missing, for example, id is R.id.chart
        // when the block is left, and the message reports it.
        missingId: {
            id = R.id.avgSpeedContainer;
            LinearLayout avgSpeedContainer = ViewFinder.find(rootView, id);
            if (avgSpeedContainer == null) {
                break missingId;
            }

            id = R.id.avgSpeedValue;
            TextView avgSpeedValue = ViewFinder.find(rootView, id);
            if (avgSpeedValue == null) {
                break missingId;
            }

            id = R.id.chart;
            BarChart chart = ViewFinder.find(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = ViewFinder.find(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.maxSpeedContainer;
            LinearLayout maxSpeedContainer = ViewFinder.find(rootView, id);
            if (maxSpeedContainer == null) {
                break missingId;
            }

            id = R.id.maxSpeedValue;
            TextView maxSpeedValue = ViewFinder.find(rootView, id);
            if (maxSpeedValue == null) {
                break missingId;
            }

            id = R.id.noDataExchangeMessage;
            TextView noDataExchangeMessage = ViewFinder.find(rootView, id);
            if (noDataExchangeMessage == null) {
                break missingId;
            }

            // The cast runs only after every child is found; a root of another type throws
            // ClassCastException here.
            return new SpeedChartBinding((LinearLayout) rootView, avgSpeedContainer, avgSpeedValue,
                    chart, header, maxSpeedContainer, maxSpeedValue, noDataExchangeMessage);
        }
        // Reached only through a break, with id set to the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
