package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltarex.wifimonitoringpro.R;

/**
 * Views of the ping section: the host to ping and the round trips to the router and to that host.
 */
public final class SignalSectionBinding {
  private final LinearLayout rootView;

  public final TextView primaryValue;

  public final TextView secondaryValue;

  public final TextView subtitleValue;

  private SignalSectionBinding(LinearLayout rootView, TextView primaryValue, TextView secondaryValue,
      TextView subtitleValue) {
    this.rootView = rootView;
    this.primaryValue = primaryValue;
    this.secondaryValue = secondaryValue;
    this.subtitleValue = subtitleValue;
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
  public static SignalSectionBinding bind(View view) {
    // id is set before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.primaryValue;
      TextView primaryValue = ViewFinder.find(view, id);
      if (primaryValue == null) {
        break missingId;
      }
      id = R.id.secondaryValue;
      TextView secondaryValue = ViewFinder.find(view, id);
      if (secondaryValue == null) {
        break missingId;
      }
      id = R.id.subtitleValue;
      TextView subtitleValue = ViewFinder.find(view, id);
      if (subtitleValue == null) {
        break missingId;
      }
      // The bound view itself must be a LinearLayout, or this cast throws ClassCastException.
      return new SignalSectionBinding((LinearLayout) view, primaryValue, secondaryValue,
          subtitleValue);
    }
    // Reached only through a break, with id holding the missing view's ID.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
