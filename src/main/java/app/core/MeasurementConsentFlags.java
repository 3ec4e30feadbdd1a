/*
 * Registers four consent flags for the measurement package URI with defaults and overrides
 * enabled. The three boolean flags default to true and are not read here; only the storage consent
 * support version is returned, through the getter.
 */
package app.core;

public final class MeasurementConsentFlags implements ConsentFlags {
    private static final ConfigFlag<Boolean> consentStateV1;

    private static final ConfigFlag<Boolean> consent3pStateV1;
    private static final ConfigFlag<Boolean> consentStateV1W36;
    private static final ConfigFlag<Long> storageConsentVersion;

    static {
        // One factory creates all four flags, so they share the same package URI and defaults and
        // overrides settings.
        final FlagFactory factory = new FlagFactory(FlagUri.forPackage("com.google.android.gms.measurement")).withDefaults().withOverrides();
        consentStateV1 = factory.createBooleanFlag("measurement.client.consent_state_v1", true);
        consent3pStateV1 = factory.createBooleanFlag("measurement.client.3p_consent_state_v1", true);
        consentStateV1W36 = factory.createBooleanFlag("measurement.service.consent_state_v1_W36", true);
        storageConsentVersion = factory.createLongFlag("measurement.service.storage_consent_support_version", 203600L);
    }

    @Override
    public final long getStorageConsentSupportVersion() {
        return MeasurementConsentFlags.storageConsentVersion.get();
    }
}
