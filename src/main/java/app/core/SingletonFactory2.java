package app.core;

public final class SingletonFactory2 implements ValueProvider<ProvidedService> {

    /**
     * The holder class loads on first call, so the single instance is created lazily and only
     * once.
     */
    public static SingletonFactory2 create() {
        return Holder.instance;
    }

    @Override
    public ProvidedService get() {
        // Calls the module each time. The service itself is not cached here.
        return provideNonNull();
    }

    public static ProvidedService provideNonNull() {
        ProvidedService service = ServiceModule.provideService();
        return ProviderChecks.checkNotNullFromProvides(service, "Cannot return null from a non-@Nullable @Provides method");
    }

    private static final class Holder {
        private static final SingletonFactory2 instance = new SingletonFactory2();
    }
}
