/*
 * Passes events from the event bus on to the registered callback as message code 3. Events are
 * dropped when they have no origin or when the name filter rejects their name.
 */
package app.core;

import android.os.Bundle;

final class AnalyticsEventListener implements EventBus.OnEventListener {
  private final CallbackRegistrar registrar;
  
  public AnalyticsEventListener(CallbackRegistrar registrar) {
    this.registrar = registrar;
  }
  
  @Override
  public final void onEvent(String origin, String name, Bundle params, long timestampMillis) {
    if (origin == null || !EventNameFilter.isAllowed(name))
      return; 
    // Repackages the event as a name, a timestamp and the original params nested under the
    // "params" key. The callback is looked up through the registrar for each event rather than
    // kept.
    Bundle bundle = new Bundle();
    bundle.putString("name", name);
    bundle.putLong("timestampInMillis", timestampMillis);
    bundle.putBundle("params", params);
    (CallbackRegistrar.getCallback(this.registrar)).onMessageTriggered(3, bundle);
  }
}
