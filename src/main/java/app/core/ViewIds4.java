/*
 * Holds six view ID constants, each written as a base number plus one. Because they are
 * compile-time constants, each sum is folded and inlined where it is used.
 */
package app.core;

/**
 * Container for view IDs
 */
public final class ViewIds4 {
    public final static int dialogOkButton = 2131362318 + 1;
    public final static int dialogMessage = 2131362345 + 1;
    public static final int listItemTitle = 2131362298 + 1;
    public static final int listItemSubtitle = 2131362299 + 1;
    public final static int rootLayout = 2131362054 + 1;
    public final static int toolbar = 2131362244 + 1;
}
