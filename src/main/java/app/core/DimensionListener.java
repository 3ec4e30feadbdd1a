/*
 * Callback for a measured width and height, and separately for the laid-out left and top.
 */
package app.core;

public interface DimensionListener {
  void onMeasured(int width, int height);

  void onLaidOut(int left, int top);
}
