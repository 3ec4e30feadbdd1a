package app.core;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of the message panel layout; MessageController looks up the panel's children itself.
 */
public final class MessageContainerBinding {
  private final LinearLayout rootView;

  private MessageContainerBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageContainerBinding bind(View view) {
    // Nothing is looked up; a root that is not a LinearLayout makes this cast throw
    // ClassCastException.
    return new MessageContainerBinding((LinearLayout) view);
  }
}
