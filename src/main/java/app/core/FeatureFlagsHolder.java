package app.core;

/**
 * Static access to FeatureFlags, always backed by one DefaultFeatureFlags instance.
 */
public final class FeatureFlagsHolder implements ValueSupplier {
    private static FeatureFlagsHolder instance = new FeatureFlagsHolder();
    private final ValueSupplier<FeatureFlags> delegate = SupplierFactory.ofInstance(new DefaultFeatureFlags());

    public static boolean isFirstFlagEnabled() {
        return ((FeatureFlags) instance.get()).isFirstFlagEnabled();
    }

    public static boolean isSecondFlagEnabled() {
        return ((FeatureFlags) instance.get()).isSecondFlagEnabled();
    }

    public static boolean isThirdFlagEnabled() {
        return ((FeatureFlags) instance.get()).isThirdFlagEnabled();
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
