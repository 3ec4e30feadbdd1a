/*
 * Holds a single int constant, resourceId, that code can refer to by name.
 */
package app.core;

public final class ViewIds3 {
    public static final int resourceId = 2131362414;
}
