/*
 * Holds int arrays of attribute ids and a few small int constants, all fixed at compile time.
 * Several arrays share entries with one another, as the existing notes show.
 */
package app.core;

public final class StyleableAttrs {
  public static final int ColorStateListItem[] = new int[] { 16843173, 16843551, 16844359, 2130968625, 2130969179 };

  public static final int FontFamily[] = new int[] { 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084 };

  public static final int FontFamilyFont[] = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969076, 2130969085, 2130969086, 2130969087, 2130969758 };

  /**
   * MODE_NONE and MODE_ONE, like the STATE_ constants below, are plain consecutive ints starting
   * at 0.
   */
  public static final int MODE_NONE = 0;

  public static final int MODE_ONE = 1;

  public static final int STATE_NONE = 0;

  public static final int STATE_ONE = 1;

  public static final int STATE_TWO = 2;

  /**
   * Attribute id arrays for Fragment and FragmentContainerView; the shorter one omits the middle
   * entry of the longer.
   */
  public static final int Fragment[] = new int[] { 16842755, 16842960, 16842961 };

  public static final int FragmentContainerView[] = new int[] { 16842755, 16842961 };

  public static final int GradientColor[] = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

  /**
   * The first entry repeats ColorStateListItem's first value.
   */
  public static final int GradientColorItem[] = new int[] { 16843173, 16844052 };

  /**
   * RecyclerView's first entry, 16842948, is also the only entry of ViewPager2 below.
   */
  public static final int[] RecyclerView = {
          16842948, 16842987, 16842993, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038,
          2130969188, 2130969480, 2130969542, 2130969552
  };
  public static final int[] ViewPager2 = {
          16842948
  };
  /**
   * A zero value, usable where no flag bits are set.
   */
  public static final int noFlags = 0;
}
