/*
 * Holds one shared supplier that wraps a FeatureFlagsDefaults object created with it. The static
 * isEnabled and isAvailable read that object through get() and cast its raw Object result to
 * FeatureFlags.
 */
package app.core;

/**
 * Static access to the shared {@link FeatureFlags} instance.
 */
public final class FeatureFlagsSupplier implements ValueSupplier {
  private static FeatureFlagsSupplier INSTANCE = new FeatureFlagsSupplier();
  private final ValueSupplier<FeatureFlags> provider = SupplierUtils.ofInstance(new FeatureFlagsDefaults());

  public static boolean isEnabled() {
    return ((FeatureFlags) INSTANCE.get()).isEnabled();
  }

  public static boolean isAvailable() {
    return ((FeatureFlags) INSTANCE.get()).isAvailable();
  }

  @Override
  public final Object get() { return provider.get(); }
}
