/*
 * Answers whether asset-only updates are on, from a map guarded by the object's lock. The flag is
 * set to false whenever the initialized marker reads false, which happens before each read.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FeatureFlags {
    private final Map values = new HashMap();
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    private final synchronized void initialize() {
        this.values.put("assetOnlyUpdates", false);
    }

    public final synchronized boolean isAssetOnlyUpdates(String str) {
        Object value;
        if (!this.initialized.get()) {
            initialize();
        }
        value = this.values.get("assetOnlyUpdates");
        // Anything other than a Boolean stored under the key reads as false.
        return !(value instanceof Boolean) ? false : ((Boolean) value).booleanValue();
    }
}
