package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.beltarex.wifilib.ui.views.ColorView;
import com.beltarex.wifimonitoringpro.R;

/**
 * View binding for a row of the RSSI chart's network list (list_item_rssi_network): colour swatch,
 * SSID label, name and the box that shows or hides the network's line.
 */
public final class ItemBinding {
    private final View rootView;

    public final View container;

    public final ColorView colorView;

    public final TextView labelView;

    public final TextView nameView;

    public final CheckBox checkBox;

    /**
     * Nothing is checked here: a view the lookup does not find leaves its field null.
     */
    private ItemBinding(View rootView) {
        this.rootView = rootView;
        this.container = ViewFinder.find(rootView, R.id.container);
        this.colorView = ViewFinder.find(rootView, R.id.colorView);
        this.labelView = ViewFinder.find(rootView, R.id.labelView);
        this.nameView = ViewFinder.find(rootView, R.id.nameView);
        this.checkBox = ViewFinder.find(rootView, R.id.checkBox);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent so its layout params apply, then added with addView only
        // when attachToParent is set.
        View root = inflater.inflate(R.layout.list_item_rssi_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemBinding(root);
    }
}
