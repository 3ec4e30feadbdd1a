/*
 * Holds one shared supplier that wraps a FeatureSwitchDefaults object. The static isEnabled reads
 * it through get() and casts the raw Object result to FeatureSwitch.
 */
package app.core;

/**
 * Static access to the shared {@link FeatureSwitch} instance.
 */
public final class FeatureSwitchSupplier implements ValueSupplier {
  private static FeatureSwitchSupplier INSTANCE = new FeatureSwitchSupplier();
  private final ValueSupplier<FeatureSwitch> provider = SupplierUtils.ofInstance(new FeatureSwitchDefaults());

  public static boolean isEnabled() {
    return ((FeatureSwitch) INSTANCE.get()).isEnabled();
  }

  @Override
  public final Object get() { return provider.get(); }
}
