/*
 * View binding for a list row whose root view is itself the TextView, so both stored references
 * point to the same view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltarex.wifimonitoringpro.R;

public final class LogFileItemBinding {
    public final TextView textView;
    private final TextView rootView;

    private LogFileItemBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static LogFileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added afterwards, so the binding always wraps the
        // inflated row rather than the parent.
        View root = inflater.inflate(R.layout.list_item_log_file_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LogFileItemBinding bind(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            return new LogFileItemBinding(textView, textView);
        }
        // A null view fails with a message naming rootView; a view that is not a TextView fails at
        // the cast above.
        throw new NullPointerException("rootView");
    }

    public TextView getRootView() {
        return rootView;
    }
}
