/*
 * Holds a single integer constant named layoutId for a layout resource.
 */
package app.core;

public final class LayoutIds {
  public static final int layoutId = 2130969474;
}
