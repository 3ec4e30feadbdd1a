/*
 * Contract for wrapping a Runnable or Callable in a replacement task of the same kind.
 */
package app.core;

import java.util.concurrent.Callable;

public interface TaskDecorator {

    Runnable decorateRunnable(Runnable runnable);

    <V> Callable<V> decorateCallable(Callable<V> callable);
}
