/*
 * Wraps one inflated list_item_host row and resolves its six child views by ID once, so an adapter
 * can keep the fields instead of searching the tree on every bind. inflate always inflates
 * detached, adds the view to the parent itself when asked, then hands the root to bind. bind looks
 * the views up in a fixed order and throws on the first one that comes back null, naming that ID.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltarex.wifimonitoringpro.R;

/**
 * View binding for one row of the host list.
 */
public final class ListItemHostBinding {
    /**
     * Typed LinearLayout because bind casts the root to it; a layout with any other root type
     * fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView hostName;
    public final ImageView icon;
    public final TextView ipAddress;
    public final TextView macAddress;
    public final ImageView menuButton;
    public final TextView vendor;

    private ListItemHostBinding(LinearLayout rootView, TextView hostName, ImageView icon, TextView ipAddress,
                                TextView macAddress, ImageView menuButton, TextView vendor) {
        this.rootView = rootView;
        this.hostName = hostName;
        this.icon = icon;
        this.ipAddress = ipAddress;
        this.macAddress = macAddress;
        this.menuButton = menuButton;
        this.vendor = vendor;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater build layout params from the
        // parent while still returning the row itself rather than the parent.
        View root = inflater.inflate(R.layout.list_item_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemHostBinding bind(View rootView) {
        // Set before each lookup, so after a break it still holds the ID whose view was not found.
        int id;
        missingId: {
            id = R.id.hostName;
            TextView hostName = ViewFinder.find(rootView, id);
            if (hostName == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewFinder.find(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.ipAddress;
            TextView ipAddress = ViewFinder.find(rootView, id);
            if (ipAddress == null) {
                break missingId;
            }

            id = R.id.macAddress;
            TextView macAddress = ViewFinder.find(rootView, id);
            if (macAddress == null) {
                break missingId;
            }

            id = R.id.menuButton;
            ImageView menuButton = ViewFinder.find(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.vendor;
            TextView vendor = ViewFinder.find(rootView, id);
            if (vendor == null) {
                break missingId;
            }

            return new ListItemHostBinding((LinearLayout) rootView, hostName, icon, ipAddress, macAddress,
                    menuButton, vendor);
        }
        // Turns the numeric ID into its full resource name for the message, of the form
        // package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
