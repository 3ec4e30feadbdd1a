/*
 * Groups six compile-time int constants named for drawable icons. As static final primitives, they
 * are inlined wherever they are used.
 */
package app.core;

public final class DrawableIds {
    public static final int iconOpen = 2130837511;
    public static final int iconLock = 2130837512;
    public static final int iconWifi = 2130837509;
    public static final int iconHidden = 2130837510;
    public static final int iconSignalStrong = 2130837507;
    public static final int iconSignalWeak = 2130837508;
}
