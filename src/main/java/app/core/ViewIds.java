/*
 * Holds one int constant set in a static block, so it is not a compile-time constant.
 */
package app.core;

public final class ViewIds {

    public static final int VIEW_ID;

    static {
        VIEW_ID = 2131230864;
    }
}
