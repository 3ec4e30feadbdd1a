/*
 * View binding for the delete-log-files dialog layout, exposing its two button TextViews together
 * with the root LinearLayout. inflate always inflates without attaching, adds the view to the
 * parent itself when asked, and then hands the view to bind. bind looks up both buttons and throws
 * if either one is missing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltarex.wifimonitoringpro.R;

public final class DialogDeleteLogFilesBinding {
    private final LinearLayout rootView;

    public final TextView noButton;

    public final TextView okButton;

    private DialogDeleteLogFilesBinding(final LinearLayout rootView, final TextView noButton, final TextView okButton) {
        this.rootView = rootView;
        this.noButton = noButton;
        this.okButton = okButton;
    }

    public static DialogDeleteLogFilesBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
        // Inflating with attachToRoot false returns the inflated layout itself rather than the
        // parent, and bind needs that layout as its root.
        View root = inflater.inflate(R.layout.dialog_delete_log_files, parent, false);
        if (attachToRoot) {
            // parent must be non-null when attachToRoot is true.
            parent.addView(root);
        }

        return bind(root);
    }

    public static DialogDeleteLogFilesBinding bind(final View rootView) {
        // id records which lookup is running, so the error names the first missing view. For
        // example, if noButton is found but okButton is not, id holds okButton's ID when the
        // exception is built.
        int id = R.id.noButton;
        TextView noButton = ViewFinder.find(rootView, R.id.noButton);
        if (noButton != null) {
            id = R.id.okButton;
            TextView okButton = ViewFinder.find(rootView, R.id.okButton);
            if (okButton != null) {
                // The cast requires the layout's root to be a LinearLayout; any other root type
                // throws ClassCastException.
                return new DialogDeleteLogFilesBinding((LinearLayout) rootView, noButton, okButton);
            }
        }

        // getResourceName turns the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
