/*
 * Holds the views of the dialog_choose_log_file layout. inflate builds that layout and passes its
 * root to bind, which looks up the cancel button and the list by id. If one is missing, bind
 * throws with the resource name of the first one missing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.beltarex.wifimonitoringpro.R;

public final class LogChooserBinding {
  private final LinearLayout rootView;

  public final TextView cancelButton;

  public final ListView list;

  private LogChooserBinding(LinearLayout rootView, TextView cancelButton, ListView list) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.list = list;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LogChooserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false, so the call returns the layout's own root rather than
    // the parent. The root is added by hand below when requested.
    View root = inflater.inflate(R.layout.dialog_choose_log_file, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LogChooserBinding bind(View view) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewFinder.find(view, R.id.cancelButton);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.list;
      ListView list = ViewFinder.find(view, R.id.list);
      if (list == null) {
        break missingId;
      }
      // The root is cast only after both children are found, so a wrong root type raises
      // ClassCastException only then.
      return new LogChooserBinding((LinearLayout) view, cancelButton, list);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
