/*
 * Creates an executor that uses one worker thread from the given factory and an unbounded queue,
 * whatever numberOfThreads is passed. The idle thread ends after 60 seconds, and a new one is
 * started for later work.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class SingleThreadExecutorFactory implements ExecutorServiceFactory {
    @Override
    public final ExecutorService newExecutorService(final ThreadFactory threadFactory, final int numberOfThreads) {
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Without core timeout, the single core thread would never end, despite the 60-second
        // keep-alive.
        executor.allowCoreThreadTimeOut(true);

        // The wrapper stops callers from casting back to ThreadPoolExecutor and changing the pool
        // size.
        return Executors.unconfigurableExecutorService(executor);
    }
}
