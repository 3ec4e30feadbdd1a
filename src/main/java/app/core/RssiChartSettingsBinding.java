/*
 * View binding for the RSSI chart settings layout. inflate builds the layout, optionally adds it
 * to the parent, and hands it to bind, which looks up the band, sort type and technology spinners
 * and the SSID field by id. bind checks the ids in a fixed order and leaves the labeled block at
 * the first missing view, so the exception names that id. The root must be a LinearLayout, or the
 * cast fails.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;

import com.beltarex.wifimonitoringpro.R;

public final class RssiChartSettingsBinding {
    private final LinearLayout rootView;

    public final Spinner bandsSpinner;

    public final Spinner sortTypeSpinner;

    public final AppCompatEditText ssidFilter;

    public final Spinner technologySpinner;

    private RssiChartSettingsBinding(LinearLayout rootView, Spinner bandsSpinner,
            Spinner sortTypeSpinner, AppCompatEditText ssidFilter, Spinner technologySpinner) {
        this.rootView = rootView;
        this.bandsSpinner = bandsSpinner;
        this.sortTypeSpinner = sortTypeSpinner;
        this.ssidFilter = ssidFilter;
        this.technologySpinner = technologySpinner;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RssiChartSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and added by hand so that bind always receives the
        // layout root, never the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_rssi_chart_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RssiChartSettingsBinding bind(View rootView) {
        int id;
        // id always holds the view being checked, so a break leaves the failed id in place; if
        // every view is found, the method returns from inside the block.
        missingId: {
            id = R.id.bandsSpinner;
            Spinner bandsSpinner = ViewFinder.find(rootView, id);
            if (bandsSpinner == null) {
                break missingId;
            }

            id = R.id.sortTypeSpinner;
            Spinner sortTypeSpinner = ViewFinder.find(rootView, id);
            if (sortTypeSpinner == null) {
                break missingId;
            }

            id = R.id.ssidFilter;
            AppCompatEditText ssidFilter = ViewFinder.find(rootView, id);
            if (ssidFilter == null) {
                break missingId;
            }

            id = R.id.technologySpinner;
            Spinner technologySpinner = ViewFinder.find(rootView, id);
            if (technologySpinner == null) {
                break missingId;
            }

            return new RssiChartSettingsBinding((LinearLayout) rootView, bandsSpinner,
                    sortTypeSpinner, ssidFilter, technologySpinner);
        }
        // getResourceName gives the full package:type/name form, so the message names the exact
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
