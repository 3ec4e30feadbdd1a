package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltarex.wifimonitoringpro.R;

/**
 * Views of the status section at the top of the connection tab.
 */
public final class HeaderSectionBinding {
  private final LinearLayout rootView;

  public final ImageView statusIndicator;

  public final TextView statusText;

  private HeaderSectionBinding(LinearLayout rootView, ImageView statusIndicator,
      TextView statusText) {
    this.rootView = rootView;
    this.statusIndicator = statusIndicator;
    this.statusText = statusText;
  }

  /**
   * Returns the view passed to bind, not a child of it.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child in field order; the first one missing stops the lookup and is
   * named in the exception.
   */
  public static HeaderSectionBinding bind(View view) {
    // id is set before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.statusIndicator;
      ImageView statusIndicator = ViewFinder.find(view, id);
      if (statusIndicator == null) {
        break missingId;
      }
      id = R.id.statusText;
      TextView statusText = ViewFinder.find(view, id);
      if (statusText == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other view makes this cast throw ClassCastException.
      return new HeaderSectionBinding((LinearLayout) view, statusIndicator, statusText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
