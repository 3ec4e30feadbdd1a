/*
 * Optional variant that always holds a value: isPresent is true and get returns the stored
 * reference. Equality and hashing are delegated to that reference, with a fixed offset added to
 * the hash.
 */
package app.core;

final class PresentOptional<T> extends Optional<T> {
  private final T reference;

  PresentOptional(T reference) {
    super();
    this.reference = reference;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof PresentOptional) {
      PresentOptional other = (PresentOptional) object;
      return reference.equals(other.reference);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return reference.hashCode() + 1502476572;
  }

  @Override
  public boolean isPresent() {
    return true;
  }

  @Override
  public String toString() {
    String valueString = String.valueOf(reference);
    // 13 covers the 12 characters of "Optional.of(" plus the closing parenthesis, so the builder
    // never has to grow.
    int totalLength = valueString.length() + 13;
    return new StringBuilder(totalLength)
            .append("Optional.of(")
            .append(valueString)
            .append(")")
            .toString();
  }

  @Override
  public T get() {
    return reference;
  }
}
