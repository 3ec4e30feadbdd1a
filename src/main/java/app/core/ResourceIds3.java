/*
 * Holds three attribute resource ids as compile-time constants, marked @AttrRes so tooling checks
 * their use.
 */
package app.core;

import androidx.annotation.AttrRes;

public final class ResourceIds3 {
    @AttrRes
    public static final int firstResourceId = 2130969398;
    @AttrRes
    public static final int secondResourceId = 2130968625;
    @AttrRes
    public static final int thirdResourceId = 2130969179;
}
