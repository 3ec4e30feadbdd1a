/*
 * Declares two measurement flags in a static block and exposes answers about deferred first-open
 * handling. isDeferredFirstOpenEnabled returns true without reading any flag.
 * isDeferredFirstOpenFlagSet reads the boolean flag.
 */
package app.core;

public final class DeferredFirstOpenFlags implements DeferredFirstOpenApi {
    private static final Flag<Boolean> deferredFirstOpenFlag;
    private static final Flag<Long> deferredFirstOpenIdFlag;

    static {
        FlagFactory flagFactory = new FlagFactory(FlagNamespace.forPackage("com.google.android.gms.measurement")).configure().build();

        // The boolean flag defaults to false, so isDeferredFirstOpenFlagSet returns false unless
        // the flag store supplies another value.
        deferredFirstOpenFlag = flagFactory.booleanFlag("measurement.service.deferred_first_open", false);
        deferredFirstOpenIdFlag = flagFactory.longFlag("measurement.id.service.deferred_first_open", 0L);
    }

    @Override
    public final boolean isDeferredFirstOpenEnabled() {
        // Constant answer; neither flag affects it.
        return true;
    }

    @Override
    public final boolean isDeferredFirstOpenFlagSet() {
        return deferredFirstOpenFlag.get().booleanValue();
    }
}
