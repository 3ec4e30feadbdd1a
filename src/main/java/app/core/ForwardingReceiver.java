/*
 * Forwards each received broadcast's context and intent to a BroadcastHandler; the AccessMarker
 * constructor argument is accepted but not stored.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ForwardingReceiver extends BroadcastReceiver {
      final BroadcastHandler delegate;

      ForwardingReceiver(BroadcastHandler delegate, AccessMarker marker) {
          super();
          this.delegate = delegate;
      }

      @Override
      public final void onReceive(Context context, Intent intent) {
          this.delegate.handleBroadcast(context, intent);
      }
}
