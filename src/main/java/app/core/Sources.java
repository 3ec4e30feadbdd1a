package app.core;

/**
 * The distribution source of this build: Google Play, without billing.
 */
public final class Sources {

    /**
     * A market: URI prefix; appending the package name gives the store page.
     */
    public static final SourceInfo defaultSource = new SourceInfo("market://details?id=", null);
}
