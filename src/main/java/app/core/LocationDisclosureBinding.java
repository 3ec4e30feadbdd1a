/*
 * Gives typed access to the location disclosure dialog's root LinearLayout, its message text and
 * its OK button. inflate builds the layout and passes it to bind, which looks up each child by ID.
 * If a child is missing, bind throws a NullPointerException naming the first missing resource, so
 * callers never get a half-filled binding.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltarex.wifimonitoringpro.R;

public final class LocationDisclosureBinding {
  private final LinearLayout root;

  public final TextView messageView;

  public final TextView okButton;

  private LocationDisclosureBinding(
      LinearLayout root,
      TextView messageView,
      TextView okButton) {
    this.root = root;
    this.messageView = messageView;
    this.okButton = okButton;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static LocationDisclosureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the returned root is the
    // layout itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_location_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LocationDisclosureBinding bind(View rootView) {
    int id;
    // id tracks the view currently being looked up, so the code after this block can report its
    // resource name.
    missingId: {
      id = R.id.message;
      TextView messageView = ViewFinder.find(rootView, R.id.message);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewFinder.find(rootView, R.id.okButton);
      if (okButton == null) {
        break missingId;
      }

      return new LocationDisclosureBinding((LinearLayout) rootView, messageView, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
