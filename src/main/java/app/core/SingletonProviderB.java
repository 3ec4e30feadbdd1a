package app.core;

/**
 * Static access to the shared {@link FeatureSwitch} instance.
 */
public final class SingletonProviderB implements ValueSupplier {
  private static SingletonProviderB INSTANCE = new SingletonProviderB();
  private final ValueSupplier<FeatureSwitch> provider = SupplierUtils.ofInstance(new FeatureSwitchDefaults());

  public static boolean isEnabled() {
    // get() is untyped, so the result is cast back to FeatureSwitch before the flag is read.
    return ((FeatureSwitch) INSTANCE.get()).isEnabled();
  }

  @Override
  public final Object get() { return provider.get(); }
}
