package app.core;

import android.widget.ImageView;

/**
 * Colours the status dot of the connection tab by the state of the connection to the router.
 */
public class StatusIndicator {

    /**
     * In the order of the colours given to the constructor.
     */
    public enum ConnectionStatus {
        CONNECTED,
        ROUTER_OFFLINE,
        ROUTER_NOT_CONNECTED
    }

    private ImageView indicatorView;
    private final int[] colors;

    /**
     * colors holds one colour per ConnectionStatus, as UiUtils.getIndicatorStyle gives them.
     */
    public StatusIndicator(ImageView indicatorView, int[] colors) {
        this.indicatorView = indicatorView;
        this.colors = colors;
    }

    public void setStatus(ConnectionStatus status) {
        // Indexed by ordinal, so colors needs an entry for each constant, in the enum's order.
        indicatorView.setColorFilter(colors[status.ordinal()]);
        // connection_status_names must list its names in the same order as the enum.
        indicatorView.setContentDescription(indicatorView.getResources()
                .getStringArray(com.beltarex.wifimonitoringpro.R.array.connection_status_names)[status.ordinal()]);
    }

    /**
     * Releases the view; setStatus must not be called afterwards.
     */
    public void dispose() {
        indicatorView = null;
    }
}
