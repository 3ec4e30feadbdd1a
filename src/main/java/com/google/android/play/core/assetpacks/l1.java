/*
 * Stores a target and a code, and x passes that code with 5 to target.u, returning null.
 */
package com.google.android.play.core.assetpacks;

public final class l1 implements v1 {
    public final w1 target;
    public final int code;

    public l1(w1 target, int code, int ignored) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final Object x() {
        target.u(code, 5);
        return null;
    }
}
