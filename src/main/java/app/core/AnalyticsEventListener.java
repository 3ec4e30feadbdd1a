package app.core;

import android.os.Bundle;

final class AnalyticsEventListener implements EventBus.OnEventListener {
  private final CallbackRegistrar service;
  
  public AnalyticsEventListener(CallbackRegistrar paramCallbackRegistrar) {
    this.service = paramCallbackRegistrar;
  }
  
  @Override
  public final void onEvent(String paramString1, String paramString2, Bundle paramBundle, long paramLong) {
    if (paramString1 == null || !EventNameFilter.isAllowed(paramString2))
      return; 
    Bundle bundle = new Bundle();
    bundle.putString("name", paramString2);
    bundle.putLong("timestampInMillis", paramLong);
    bundle.putBundle("params", paramBundle);
    (CallbackRegistrar.getCallback(this.service)).onMessageTriggered(3, bundle);
  }
}
