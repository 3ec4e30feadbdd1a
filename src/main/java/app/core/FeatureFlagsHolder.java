/*
 * Each static query calls get() on the shared instance, which forwards to its delegate supplier,
 * then casts the untyped result to FeatureFlags2 and asks it for one flag.
 */
package app.core;

/**
 * Static access to FeatureFlags2, always backed by one DefaultFeatureFlags instance.
 */
public final class FeatureFlagsHolder implements ValueSupplier {
    private static FeatureFlagsHolder instance = new FeatureFlagsHolder();
    /**
     * The supplier is built once per holder, from a DefaultFeatureFlags created at that time.
     */
    private final ValueSupplier<FeatureFlags2> delegate = SupplierFactory.ofInstance(new DefaultFeatureFlags());

    public static boolean isFirstFlagEnabled() {
        return ((FeatureFlags2) instance.get()).isFirstFlagEnabled();
    }

    public static boolean isSecondFlagEnabled() {
        return ((FeatureFlags2) instance.get()).isSecondFlagEnabled();
    }

    public static boolean isThirdFlagEnabled() {
        return ((FeatureFlags2) instance.get()).isThirdFlagEnabled();
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
