/*
 * Task decorator that returns every callable and runnable unchanged, so it adds nothing.
 */
package app.core;

import java.util.concurrent.Callable;

final class IdentityTaskWrapper implements TaskDecorator {
    @Override
    public final <V> Callable<V> decorateCallable(Callable<V> callable) {
        return callable;
    }

    @Override
    public final Runnable decorateRunnable(Runnable runnable) {
        return runnable;
    }
}
