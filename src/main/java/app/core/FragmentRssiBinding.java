/*
 * Inflates the RSSI chart tab and exposes its views as a small tree of bindings. The root binding
 * holds the message panel and a Content binding, Content holds the chart container and the network
 * list, and ChartLayout holds the LineChart itself. inflate builds the layout unattached,
 * optionally adds it to the parent, then resolves each view from its nearest container rather than
 * from the whole tree.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.beltarex.wifimonitoringpro.R;

/**
 * View binding for the RSSI chart tab (fragment_chart_rssi): the message panel, and the content
 * with the chart and the network list under it.
 */
public final class FragmentRssiBinding {
    private final View rootView;

    public final Content content;

    public final MessageContainerBinding messageLayout;

    private FragmentRssiBinding(View rootView, Content content, MessageContainerBinding messageLayout) {
        this.rootView = rootView;
        this.content = content;
        this.messageLayout = messageLayout;
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentRssiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root; with true, inflate would
        // return the parent instead.
        View root = inflater.inflate(R.layout.fragment_chart_rssi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups go top-down: content first, then chartLayout inside it, then the chart inside
        // chartLayout, so each nested binding receives exactly the view it wraps.
        View content = ViewFinder.find(root, R.id.content);
        View chartLayout = ViewFinder.find(content, R.id.chartLayout);
        return new FragmentRssiBinding(root,
                new Content(content, new ChartLayout(chartLayout, ViewFinder.find(chartLayout, R.id.chart)),
                        ViewFinder.find(content, R.id.networkList)),
                MessageContainerBinding.bind(ViewFinder.find(root, R.id.messageLayout)));
    }

    /**
     * The chart and the network list.
     */
    public static final class Content {
        private final View rootView;

        public final ChartLayout chartLayout;

        public final RecyclerView networkList;

        Content(View rootView, ChartLayout chartLayout, RecyclerView networkList) {
            this.rootView = rootView;
            this.chartLayout = chartLayout;
            this.networkList = networkList;
        }

        public View getRoot() {
            return rootView;
        }
    }

    /**
     * The chart's container and the chart.
     */
    public static final class ChartLayout {
        private final View rootView;

        public final LineChart chart;

        ChartLayout(View rootView, LineChart chart) {
            this.rootView = rootView;
            this.chart = chart;
        }

        public View getRoot() {
            return rootView;
        }
    }
}
