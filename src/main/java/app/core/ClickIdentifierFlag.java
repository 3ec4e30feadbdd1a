/*
 * Reports one boolean measurement flag through a static flag value built once with the class.
 */
package app.core;

public final class ClickIdentifierFlag implements ClickIdentifierConfig {
    /**
     * Built without Gservices or bypass sources; false is the default value.
     */
    private static final FlagValue<Boolean> clickIdentifierEnabled = new FlagFactory(FlagProvider.getContentUri("com.google.android.gms.measurement")).withoutGservices().withoutBypass().createFlag("measurement.service.click_identifier_control", false);

    @Override
    public final boolean isEnabled() {
        return clickIdentifierEnabled.get().booleanValue();
    }
}
