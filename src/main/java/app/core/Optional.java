package app.core;

import java.io.Serializable;

/**
 * A holder that either contains a non-null reference or nothing.
 */
public abstract class Optional<T> implements Serializable {

  /** Returns an instance with no contained reference. */
  public static <T> Optional<T> absent() {
    // Returns the shared empty instance from Absent.
    return Absent.withType();
  }

  /** Returns an instance containing the given non-null reference. */
  public static <T> Optional<T> of(T reference) {
    // Null is rejected by the precondition check before wrapping.
    return new PresentOptional<T>(Preconditions2.checkNotNull(reference));
  }

  /**
   * Package-private, so only classes in this package can subclass it.
   */
  Optional() {}

  /** Returns {@code true} if this holder contains an instance. */
  public abstract boolean isPresent();

  /** Returns the contained instance. */
  public abstract T get();

}
