/*
 * Provider whose single shared instance is created on first use through the InstanceHolder idiom;
 * get and provide call AppModule.provideAppComponent each time and reject a null result.
 */
package app.core;

public final class SingletonFactory implements Provider<AppComponent> {
  private static final class InstanceHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }

  public static AppComponent provide() {
    return Preconditions.checkNotNull(AppModule.provideAppComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SingletonFactory create() {

    return InstanceHolder.INSTANCE;
  }

  @Override
  public AppComponent get() {
    return provide();
  }
}
