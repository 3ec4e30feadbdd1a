/*
 * Wraps the stop-service dialog layout and keeps its check box and two buttons. inflate builds the
 * view tree and passes it to bind, which looks each child up by ID in turn and either returns the
 * binding or throws an exception naming the first ID not found.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.beltarex.wifimonitoringpro.R;

/**
 * View binding for dialog_stop_service: keep and stop buttons and the "always" check box.
 */
public final class StopServiceDialogBinding {
  private final LinearLayout root;

  public final CheckBox alwaysCheckBox;

  public final Button keepButton;

  public final Button stopButton;

  private StopServiceDialogBinding(LinearLayout root, CheckBox alwaysCheckBox, Button keepButton,
      Button stopButton) {
    this.root = root;
    this.alwaysCheckBox = alwaysCheckBox;
    this.keepButton = keepButton;
    this.stopButton = stopButton;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static StopServiceDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With false the inflater only takes layout parameters from parent; the view is added by hand
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_stop_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StopServiceDialogBinding bind(View rootView) {
    // Holds the ID of the current lookup, so the message after the block names the view that broke
    // out.
    int id;
    missingId: {
      id = R.id.alwaysCheckBox;
      CheckBox alwaysCheckBox = ViewFinder.find(rootView, id);
      if (alwaysCheckBox == null) {
        break missingId;
      }

      id = R.id.keepButton;
      Button keepButton = ViewFinder.find(rootView, id);
      if (keepButton == null) {
        break missingId;
      }

      id = R.id.stopButton;
      Button stopButton = ViewFinder.find(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      return new StopServiceDialogBinding((LinearLayout) rootView, alwaysCheckBox, keepButton,
          stopButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
