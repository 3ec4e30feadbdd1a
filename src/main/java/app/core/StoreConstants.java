package app.core;

/**
 * Holds the configured distributor.
 */
public final class StoreConstants {
    /**
     * The distributor is fixed at GooglePlay.
     */
    public static final Distributor defaultSource = Distributor.GooglePlay;
}
