/*
 * Exposes flag checks through one shared instance whose FlagValues come from a FlagValuesSource
 * wrapped by SupplierUtils.memoize; each static check casts get() to FlagValues and reads one flag
 * from it.
 */
package app.core;

public final class ConfigFlags implements ValueSupplier {
    private static ConfigFlags instance = new ConfigFlags();
    private final ValueSupplier<FlagValues> lazyFlags;

    public ConfigFlags() {
        this.lazyFlags = SupplierUtils.memoize(new FlagValuesSource());
    }

    public static boolean isFirstFlagEnabled() {
        return ((FlagValues) instance.get()).isFirstFlagEnabled();
    }

    public static boolean isSecondFlagEnabled() {
        return ((FlagValues) instance.get()).isSecondFlagEnabled();
    }

    @Override
    public final Object get() {
        return this.lazyFlags.get();
    }
}
