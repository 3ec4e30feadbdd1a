/*
 * Factory that returns the Executor built by ExecutorFactory.createExecutor and rejects a null
 * result with the given message. A single shared provider is created lazily, when the holder class
 * is first loaded by getInstance.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Factory<Executor> {
    public static ExecutorProvider getInstance() {
        return ExecutorProvider.InstanceHolder.INSTANCE;
    }

    public static Executor provideExecutor() {
        return NullChecks.checkNotNull(ExecutorFactory.createExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Executor get() {
        // Each call delegates to createExecutor again rather than caching a result.
        return provideExecutor();
    }

    private static final class InstanceHolder {
        private static final ExecutorProvider INSTANCE = new ExecutorProvider();
    }
}
