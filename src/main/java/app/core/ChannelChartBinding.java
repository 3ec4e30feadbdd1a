/*
 * Inflates or wraps the channel chart tab and looks up its views once, so callers reach the
 * message panel and each band's chart container through fields instead of repeated id lookups.
 * inflate always inflates without attaching, adds the root to the parent itself only when asked,
 * and then hands the root to bind. bind finds the charts container first and searches for the
 * three band includes inside that container, not in the whole tree.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beltarex.wifimonitoringpro.R;

/**
 * View binding for the channel chart tab (fragment_chart_channels): the message panel and the
 * container of the three band charts.
 */
public final class ChannelChartBinding {
    private final View rootView;

    public final Charts charts;

    public final MessageContainerBinding message;

    private ChannelChartBinding(View rootView, Charts charts, MessageContainerBinding message) {
        this.rootView = rootView;
        this.charts = charts;
        this.message = message;
    }

    public View getRoot() {
        return rootView;
    }

    public static ChannelChartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView below keeps one code path for both cases; attaching
        // during inflate would make inflate return the parent instead of the layout's own root.
        View root = inflater.inflate(R.layout.fragment_chart_channels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChannelChartBinding bind(View rootView) {
        View charts = ViewFinder.find(rootView, R.id.charts);
        return new ChannelChartBinding(rootView,
                new Charts(charts, new Include(ViewFinder.find(charts, R.id.band2Ghz)),
                        new Include(ViewFinder.find(charts, R.id.band5Ghz)),
                        new Include(ViewFinder.find(charts, R.id.band6Ghz))),
                MessageContainerBinding.bind(ViewFinder.find(rootView, R.id.message)));
    }

    /**
     * The band charts, one included chart layout each.
     */
    public static final class Charts {
        private final View rootView;

        public final Include band2Ghz;

        public final Include band5Ghz;

        public final Include band6Ghz;

        Charts(View rootView, Include band2Ghz, Include band5Ghz, Include band6Ghz) {
            this.rootView = rootView;
            this.band2Ghz = band2Ghz;
            this.band5Ghz = band5Ghz;
            this.band6Ghz = band6Ghz;
        }

        public View getRoot() {
            return rootView;
        }
    }

    /**
     * An included band chart layout.
     */
    public static final class Include {
        private final View rootView;

        Include(View rootView) {
            this.rootView = rootView;
        }

        public View getRoot() {
            return rootView;
        }
    }
}
