package app.core;

public final class ResourceIds {
  public static final int value;

  static {
    // Assigned in a static block, so the value is not a compile-time constant and is not inlined
    // into callers.
    value = 2131951646;
  }
}
