/*
 * Brings a newly added lifecycle callback up to date with its host. run replays onCreate, onStart,
 * onResume, onStop and onDestroy in that order, one for each stage the host's state counter has
 * reached. The state is reread before each step.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

final class LifecycleDispatchTask implements Runnable {
  final LifecycleFragmentHost owner;
  
  LifecycleDispatchTask(LifecycleFragmentHost host, LifecycleCallback callback, String key) {
    this.owner = host;
    this.callback = callback;
    this.key = key;
  }
  
  final LifecycleCallback callback;
  
  // Replays every lifecycle state the host has already reached on the new callback.
  @Override
  public final void run() {
    // A state above 0 means the host is created. The callback's saved bundle is looked up under
    // its key, or is null when the host holds no saved state.
    if (LifecycleFragmentHost.getLifecycleState(this.owner) > 0) {
      LifecycleCallback lifecycleCallback = this.callback;
      Bundle bundle = null;
      if (LifecycleFragmentHost.getSavedState(this.owner) != null)
        bundle = (LifecycleFragmentHost.getSavedState(this.owner)).getBundle(this.key); 
      lifecycleCallback.onCreate(bundle);
    } 
    // For example, state 3 yields onCreate, onStart and onResume, while state 5 yields all five
    // calls in order.
    if (LifecycleFragmentHost.getLifecycleState(this.owner) >= 2)
      this.callback.onStart(); 
    if (LifecycleFragmentHost.getLifecycleState(this.owner) >= 3)
      this.callback.onResume(); 
    if (LifecycleFragmentHost.getLifecycleState(this.owner) >= 4)
      this.callback.onStop(); 
    if (LifecycleFragmentHost.getLifecycleState(this.owner) >= 5)
      this.callback.onDestroy(); 
  }
  
  /**
   * Names the entry in the host's saved state that holds this callback's bundle.
   */
  final String key;
}
