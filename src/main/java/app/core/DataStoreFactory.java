/*
 * Supplies DataStore instances from nine delayed providers. get resolves every provider at call
 * time and passes the values to newInstance, which constructs a new DataStore each time. create is
 * a static alternative to the constructor, and newInstance can be called directly when the
 * dependencies are already resolved. Nothing is cached, so each get returns a fresh DataStore.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DataStoreFactory implements Provider<DataStore> {
    /**
     * Fields reach newInstance by position, not by name: clockProvider feeds the Settings
     * parameter and dispatcherProvider the Storage one. Reordering fields or arguments therefore
     * changes which value DataStore receives.
     */
    private final DelayedProvider<Context> contextProvider;
    private final DelayedProvider<StringResolver> configProvider;
    private final DelayedProvider<Dispatcher> fileStoreProvider;
    private final DelayedProvider<Settings> clockProvider;
    private final DelayedProvider<Executor> executorProvider;
    private final DelayedProvider<Storage> dispatcherProvider;
    private final DelayedProvider<Dao> primaryDaoProvider;
    private final DelayedProvider<Dao> secondaryDaoProvider;
    private final DelayedProvider<ScanResultCallback> clientProvider;

    public DataStoreFactory(DelayedProvider<Context> contextProvider, DelayedProvider<StringResolver> configProvider, DelayedProvider<Dispatcher> fileStoreProvider, DelayedProvider<Settings> clockProvider, DelayedProvider<Executor> executorProvider, DelayedProvider<Storage> dispatcherProvider, DelayedProvider<Dao> primaryDaoProvider, DelayedProvider<Dao> secondaryDaoProvider, DelayedProvider<ScanResultCallback> clientProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.fileStoreProvider = fileStoreProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.primaryDaoProvider = primaryDaoProvider;
        this.secondaryDaoProvider = secondaryDaoProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public DataStore get() {
        // Each provider is asked for its value on every call, in field order, and no value is kept
        // between calls.
        return newInstance(this.contextProvider.get(), this.configProvider.get(), this.fileStoreProvider.get(), this.clockProvider.get(), this.executorProvider.get(), this.dispatcherProvider.get(), this.primaryDaoProvider.get(), this.secondaryDaoProvider.get(), this.clientProvider.get());
    }

    /**
     * Passes the already resolved values to the DataStore constructor in the same order; the
     * parameter names differ from the field names, but the types line up by position.
     */
    public static DataStore newInstance(Context context, StringResolver config, Dispatcher securitySettingHandler, Settings clock, Executor ioExecutor, Storage messageHandler, Dao primaryDao, Dao secondaryDao, ScanResultCallback clientConfig) {
        return new DataStore(context, config, securitySettingHandler, clock, ioExecutor, messageHandler, primaryDao, secondaryDao, clientConfig);
    }

    /**
     * Static factory that builds the same object as calling the constructor with these nine
     * providers.
     */
    public static DataStoreFactory create(DelayedProvider<Context> contextProvider, DelayedProvider<StringResolver> configProvider, DelayedProvider<Dispatcher> fileStoreProvider, DelayedProvider<Settings> clockProvider, DelayedProvider<Executor> executorProvider, DelayedProvider<Storage> dispatcherProvider, DelayedProvider<Dao> primaryDaoProvider, DelayedProvider<Dao> secondaryDaoProvider, DelayedProvider<ScanResultCallback> clientProvider) {
        return new DataStoreFactory(contextProvider, configProvider, fileStoreProvider, clockProvider, executorProvider, dispatcherProvider, primaryDaoProvider, secondaryDaoProvider, clientProvider);
    }
}
