package com.google.android.play.core.assetpacks;

public final class l1 implements v1 {
    public final w1 x;
    public final int y;

    /**
     * The third argument is accepted but never stored or used.
     */
    public l1(w1 target, int code, int ignored) {
        this.x = target;
        this.y = code;
    }

    @Override
    public final Object x() {
        x.u(y, 5);
        return null;
    }
}
