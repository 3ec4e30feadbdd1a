/*
 * Supplies an Executor backed by one background thread and wrapped in DelegatingExecutor; the lint
 * suppression permits creating the pool directly.
 */
package app.core;

import android.annotation.SuppressLint;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

abstract class ExecutorFactory {
    @SuppressLint("ThreadPoolCreation")
    static Executor createExecutor() {
        return new DelegatingExecutor(Executors.newSingleThreadExecutor());
    }
}
