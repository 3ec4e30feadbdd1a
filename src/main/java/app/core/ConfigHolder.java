/*
 * Keeps one shared instance whose get returns the value from a supplier built over
 * FlagValuesFactory. isEnabled reads the flag from that value.
 */
package app.core;

public final class ConfigHolder implements ValueSupplier {
    private static ConfigHolder instance = new ConfigHolder();
    private final ValueSupplier<FlagValues> supplier = Suppliers.of(new FlagValuesFactory());

    public static boolean isEnabled() {
        return ((FlagValues) instance.get()).isEnabled();
    }

    @Override public final Object get() {
        return supplier.get();
    }
}
