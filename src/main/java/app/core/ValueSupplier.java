package app.core;

/**
 * A simple supplier interface
 */
public interface ValueSupplier<T> {
  /**
   * May be called repeatedly; whether each call builds a new value depends on the implementation.
   */
  T get();
}
