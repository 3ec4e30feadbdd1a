/*
 * Provider that builds a Settings on each get call by pulling a Context, Dispatcher, PrefsStore
 * and DeviceInfo from its four DelayedProviders and passing them to
 * SettingsModule.provideSettings. The static provide method makes that call directly and rejects a
 * null result through Preconditions.checkNotNull with a fixed message. create is a plain
 * constructor wrapper. No instance is cached here, so each get returns whatever provideSettings
 * yields.
 */
package app.core;

import android.content.Context;

public final class SettingsFactory implements Provider<Settings> {
  private final DelayedProvider<Context> contextProvider;

  private final DelayedProvider<Dispatcher> dispatcherProvider;

  private final DelayedProvider<PrefsStore> prefsStoreProvider;

  private final DelayedProvider<DeviceInfo> deviceInfoProvider;

  public SettingsFactory(DelayedProvider<Context> contextProvider,
      DelayedProvider<Dispatcher> dispatcherProvider, DelayedProvider<PrefsStore> prefsStoreProvider,
      DelayedProvider<DeviceInfo> deviceInfoProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Usable without a factory instance when the four dependencies are already at hand.
   */
  public static Settings provide(Context context, Dispatcher dispatcher, PrefsStore prefsStore, DeviceInfo deviceInfo) {
    return Preconditions.checkNotNull(SettingsModule.provideSettings(context, dispatcher, prefsStore, deviceInfo), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsFactory create(DelayedProvider<Context> contextProvider,
      DelayedProvider<Dispatcher> dispatcherProvider, DelayedProvider<PrefsStore> prefsStoreProvider,
      DelayedProvider<DeviceInfo> deviceInfoProvider) {
    return new SettingsFactory(contextProvider, dispatcherProvider, prefsStoreProvider, deviceInfoProvider);
  }

  @Override
  public Settings get() {
    // Each of the four providers is queried anew, in argument order, on every get.
    return provide(contextProvider.get(), dispatcherProvider.get(), prefsStoreProvider.get(), deviceInfoProvider.get());
  }
}
