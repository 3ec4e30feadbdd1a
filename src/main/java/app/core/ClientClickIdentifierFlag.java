/*
 * Exposes one boolean configuration flag as the click identifier control setting. The flag is
 * built once when the class loads and is read again on every call.
 */
package app.core;

public final class ClientClickIdentifierFlag implements ClickIdentifierFlags {
    private static final ConfigFlag<Boolean> CLICK_FLAG;

    static {
        ConfigFlagFactory flagFactory;

        flagFactory = new ConfigFlagFactory(ConfigUris.forPackage("com.google.android.gms.measurement"));

        // The flag's default is false. Each call to isClickIdentifierControlEnabled unboxes the
        // flag's current value.
        CLICK_FLAG = flagFactory.withoutGservices().withoutDebugBypass()
                .createFlag("measurement.client.click_identifier_control.dev", false);
    }

    @Override
    public final boolean isClickIdentifierControlEnabled() {
        return CLICK_FLAG.get().booleanValue();
    }
}
