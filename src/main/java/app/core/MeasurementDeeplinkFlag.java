/*
 * Defines one boolean config flag, defaulting to true, for the measurement package URI, and
 * reports its value through isDeeplinkFromBowEnabled.
 */
package app.core;

public final class MeasurementDeeplinkFlag implements DeeplinkFlags {

    private static final ConfigFlag<Boolean> flag;

    static {
        flag = new FlagFactory(FlagUri.forPackage("com.google.android.gms.measurement")).withDefaults().withOverrides().createBooleanFlag("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);

    }

    @Override
    public final boolean isDeeplinkFromBowEnabled() {
        return flag.get();
    }
}
