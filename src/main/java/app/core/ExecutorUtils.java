/*
 * Static factory that wraps any executor in a WrappedExecutor.
 */
package app.core;

import java.util.concurrent.Executor;

public class ExecutorUtils {

  public static Executor wrapExecutor(Executor executor) {
    return new WrappedExecutor(executor);
  }
}
