/*
 * Static access to two flags: each query calls get() on the shared instance, which forwards to a
 * supplier wrapping a DefaultSecondaryFlags, and casts the untyped result to SecondaryFlags.
 */
package app.core;

public final class SecondaryFeatureFlags implements ValueSupplier {
    private static SecondaryFeatureFlags instance = new SecondaryFeatureFlags();
    private final ValueSupplier<SecondaryFlags> delegate = SupplierFactory.ofInstance(new DefaultSecondaryFlags());

    public static boolean isPrimaryEnabled() {
        return ((SecondaryFlags) instance.get()).isPrimaryEnabled();
    }

    public static boolean isSecondaryEnabled() {
        return ((SecondaryFlags) instance.get()).isSecondaryEnabled();
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
