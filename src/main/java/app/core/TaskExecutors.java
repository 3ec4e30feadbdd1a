/*
 * Holds two static executors, a default parallel one and a serial one.
 */
package app.core;

import java.util.concurrent.Executor;

/** Shared executors. */
public final class TaskExecutors {

  public static final Executor parallelExecutor = new DefaultTaskExecutor();

  static final Executor serialExecutor = new SerialTaskExecutor();
}
