/*
 * Supplies ProvidedService values from ServiceModule and rejects null with the
 * checkNotNullFromProvides message; create hands out one shared factory, held in a nested class
 * that is initialized on first use.
 */
package app.core;

public final class ProvidedServiceFactory implements ValueProvider<ProvidedService> {

    public static ProvidedServiceFactory create() {
        return Holder.instance;
    }

    @Override
    public ProvidedService get() {
        return provideNonNull();
    }

    public static ProvidedService provideNonNull() {
        ProvidedService service = ServiceModule.provideService();
        return ProviderChecks.checkNotNullFromProvides(service, "Cannot return null from a non-@Nullable @Provides method");
    }

    private static final class Holder {
        private static final ProvidedServiceFactory instance = new ProvidedServiceFactory();
    }
}
