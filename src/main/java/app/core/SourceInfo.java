package app.core;

/**
 * Where the app is distributed from: the store page URL (the package name is appended to it) and
 * the billing client used for purchases, or null when the build has no billing.
 */
public class SourceInfo {

    public final String storeUrl;
    /**
     * Typed as Object; null means the build has no billing client.
     */
    public final Object billingClient;

    public SourceInfo(String storeUrl, Object billingClient) {
        this.storeUrl = storeUrl;
        this.billingClient = billingClient;
    }
}
