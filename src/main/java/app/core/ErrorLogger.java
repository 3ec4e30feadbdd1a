/*
 * Both logging methods have empty bodies, so calling them has no effect.
 */
package app.core;

public final class ErrorLogger {

  public static void logError(String key, Throwable throwable) {
  }

  public static void logInfo(String key, String value) {
  }
}
