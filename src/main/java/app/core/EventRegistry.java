/*
 * Declares registration of a handler for one event class, together with an executor.
 */
package app.core;

import java.util.concurrent.Executor;

public interface EventRegistry {
    <T> void register(Class<T> cls, Executor executor, EventHandler<? super T> handler);
}
