package app.core;

/**
 * The store the app is distributed through; in-app review and update prompts need Google Play.
 */
public enum Distributor {
    /**
     * The only constant this enum defines.
     */
    GooglePlay
}
