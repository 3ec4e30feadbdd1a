/*
 * Holds two view id constants, marked @IdRes so tooling checks their use.
 */
package app.core;

import androidx.annotation.IdRes;

public final class ViewResourceIds {
    @IdRes
    public static final int firstViewId = 2131362262;
    @IdRes
    public static final int secondViewId = 2131362396;
}
