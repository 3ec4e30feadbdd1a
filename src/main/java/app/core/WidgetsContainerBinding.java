/*
 * Binds the container that holds the receive and transfer speed chart cards. Each card is looked
 * up by ID and wrapped in its own SpeedChartBinding. A card not found stops the lookup with an
 * exception naming its ID, so the transfer card is searched only after the receive card has been
 * found and bound.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import com.beltarex.wifimonitoringpro.R;

/**
 * View binding for the speed charts' container: the receive and transfer cards.
 */
public final class WidgetsContainerBinding {
    private final LinearLayout rootView;

    public final SpeedChartBinding receiveChart;

    public final SpeedChartBinding transferChart;

    private WidgetsContainerBinding(LinearLayout rootView, SpeedChartBinding receiveChart,
            SpeedChartBinding transferChart) {
        this.rootView = rootView;
        this.receiveChart = receiveChart;
        this.transferChart = transferChart;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WidgetsContainerBinding bind(View rootView) {
        // Keeps the last ID tried, for the message after the block.
        int id;
        missingId: {
            id = R.id.receiveChart;
            View receiveChartView = ViewFinder.find(rootView, id);
            if (receiveChartView == null) {
                break missingId;
            }
            SpeedChartBinding receiveChart = SpeedChartBinding.bind(receiveChartView);

            id = R.id.transferChart;
            View transferChartView = ViewFinder.find(rootView, id);
            if (transferChartView == null) {
                break missingId;
            }
            SpeedChartBinding transferChart = SpeedChartBinding.bind(transferChartView);

            // The root must be a LinearLayout; the cast throws otherwise.
            return new WidgetsContainerBinding((LinearLayout) rootView, receiveChart, transferChart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
