/*
 * Inflates the channel chart settings dialog and holds the band and technology spinners and the
 * SSID filter field, so the dialog code can read and fill them without its own id lookups. Unlike
 * the other bindings it has no separate bind step: the views are looked up directly on the freshly
 * inflated root, which is added to the parent only when attachToParent is true.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.beltarex.wifimonitoringpro.R;

/**
 * View binding for the channel chart settings dialog (dialog_channel_chart_settings).
 */
public final class ChannelChartSettingsBinding {
    private final View rootView;

    public final Spinner bandsSpinner;

    public final Spinner technologySpinner;

    public final EditText ssidFilter;

    private ChannelChartSettingsBinding(View rootView, Spinner bandsSpinner, Spinner technologySpinner, EditText ssidFilter) {
        this.rootView = rootView;
        this.bandsSpinner = bandsSpinner;
        this.technologySpinner = technologySpinner;
        this.ssidFilter = ssidFilter;
    }

    public View getRoot() {
        return rootView;
    }

    public static ChannelChartSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_channel_chart_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChannelChartSettingsBinding(root, ViewFinder.find(root, R.id.bandsSpinner),
                ViewFinder.find(root, R.id.technologySpinner), ViewFinder.find(root, R.id.ssidFilter));
    }
}
