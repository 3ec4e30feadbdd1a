/*
 * Three fixed int ids, assigned in a static initializer.
 */
package app.core;

public final class ViewIds2 {
  public static final int ITEM_ID_A;

  public static final int ITEM_ID_B;

  public static final int ITEM_ID_C;

  static {
    ITEM_ID_A = 2131362420;
    ITEM_ID_B = 2131362029;
    ITEM_ID_C = 2131362317;
  }
}
