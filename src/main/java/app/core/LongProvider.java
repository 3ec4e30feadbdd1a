package app.core;

/**
 * Supplies a long value.
 */
public interface LongProvider {
  /**
   * Returns the current value on each call.
   */
  long get();
}
