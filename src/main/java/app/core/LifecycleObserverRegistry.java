/*
 * Groups five static registration methods, one per lifecycle stage: create, start, resume, pause
 * and destroy. Each takes an androidx.lifecycle.y source and a StateCallback and returns nothing.
 */
package app.core;

public final class LifecycleObserverRegistry {
  public static void registerCreateObserver(androidx.lifecycle.y source, StateCallback callback) {}
  
  public static void registerStartObserver(androidx.lifecycle.y source, StateCallback callback) {}
  
  public static void registerResumeObserver(androidx.lifecycle.y source, StateCallback callback) {}
  
  public static void registerPauseObserver(androidx.lifecycle.y source, StateCallback callback) {}
  
  public static void registerDestroyObserver(androidx.lifecycle.y source, StateCallback callback) {}
}
