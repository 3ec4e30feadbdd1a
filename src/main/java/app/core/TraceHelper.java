/*
 * Reports whether app tracing is enabled and opens or closes trace sections through TraceSections.
 * isEnabled calls Trace.isEnabled directly and, if that method or class is missing, falls back to
 * calling Trace.isTagEnabled by reflection. The reflected method and tag are cached in static
 * fields after the first lookup.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Trace;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A static helper to {@link Trace} instrumentation methods that are compatible with all versions of
 * the platform.
 */
public final class TraceHelper {
  private static Method isTagEnabledMethod;
  private static long traceTag;

  @SuppressWarnings({"unchecked", "JavaReflectionMemberAccess"})
  private static boolean isTagEnabledReflective() {
    try {
      // The lookup runs only while no method is cached; after a successful lookup the stored tag
      // and method are reused.
      if (isTagEnabledMethod == null) {
        Class traceClass = Trace.class;
        Field traceField = traceClass.getField("TRACE_TAG_APP");
        traceTag = traceField.getLong(null);
        isTagEnabledMethod = traceClass.getMethod("isTagEnabled", Long.TYPE);
      }

      // invoke returns a boxed result, so it is cast to Boolean and unboxed; a failure before this
      // point yields false.
      return (Boolean) isTagEnabledMethod.invoke(null, traceTag);
    } catch (Exception ex) {
      logReflectionError("isTagEnabled", ex);
      return false;
    }
  }

  private static void logReflectionError(String methodName, Exception ex) {
    // A failure thrown inside isTagEnabled itself is rethrown: a RuntimeException as it is,
    // anything else wrapped in a new RuntimeException. Only lookup and access failures are logged,
    // and those make the check return false.
    if (ex instanceof InvocationTargetException) {
      Throwable cause = ex.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }

      throw new RuntimeException(cause);
    }

    Log.v("Trace", "Unable to call " + methodName + " via reflection", ex);
  }

  @SuppressLint("NewApi")
  public static boolean isEnabled() {
    try {
      // Once the reflected method has been cached, the direct call is skipped and every later
      // check goes through reflection.
      if (isTagEnabledMethod == null) {
        return Trace.isEnabled();
      }
    } catch (NoSuchMethodError | NoClassDefFoundError ignored) {
    }

    return isTagEnabledReflective();
  }

  public static void beginSection(String sectionName) {
    TraceSections.begin(sectionName);
  }

  public static void endSection() {
    TraceSections.end();
  }
}
