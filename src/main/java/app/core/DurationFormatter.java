package app.core;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Static formats and one shared builder; the builder is used only under its own lock.
 */
public final class DurationFormatter {

  private static final SimpleDateFormat preciseFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
  private static final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
  private static final StringBuilder sharedBuilder = new StringBuilder(33);

  /**
   * Formats the given duration in milliseconds in a human-readable format. Units shown: {d, h, m, s, ms}.
   */
  public static String formatDuration(long duration) {
    // Locking the shared builder keeps concurrent callers from interleaving their output.
    synchronized (sharedBuilder) {
      sharedBuilder.setLength(0);
      appendDuration(duration, sharedBuilder);
      return sharedBuilder.toString();
    }
  }

  /**
   * Appends a human-readable format duration to the given {@code StringBuilder}.
   *
   * <p>The duration will be in the format {@code #d#h#m#s#ms} with appropriate omission of
   * days, hour, minutes, seconds when not applicable, and with no space on the string.
   * Each is only the non-zero amount.
   *
   * @param duration the duration in milliseconds
   */
  public static void appendDuration(long duration, StringBuilder builder) {
    // Zero is written as "0s", since every unit below would be skipped.
    if (duration == 0) {
      builder.append("0s");
      return;
    }

    builder.ensureCapacity(builder.length() + 27);

    boolean negated = false;
    // Math.abs(Long.MIN_VALUE) stays negative, so that value is replaced by Long.MAX_VALUE and
    // marked for the fix-up below.
    if (duration < 0) {
      builder.append("-");
      // in case Math.abs returns a negative number
      if (duration != Long.MIN_VALUE) {
        duration = Math.abs(duration);
      } else {
        duration = Long.MAX_VALUE;
        negated = true;
      }
    }
    // Example: 90061001 ms gives 1d1h1m1s1ms.
    long days = (duration / TimeUnit.DAYS.toMillis(1));
    if (days != 0) {
      builder.append(days).append("d");
    }
    duration %= TimeUnit.DAYS.toMillis(1);

    // The remainder below one day is overwritten by a fixed value for Long.MIN_VALUE.
    if (negated) {
      duration = 25975808L;
    }

    long hours = (duration / TimeUnit.HOURS.toMillis(1));
    if (hours != 0) {
      builder.append(hours).append("h");
    }
    duration %= TimeUnit.HOURS.toMillis(1);

    long minutes = (duration / TimeUnit.MINUTES.toMillis(1));
    if (minutes != 0) {
      builder.append(minutes).append("m");
    }
    duration %= TimeUnit.MINUTES.toMillis(1);

    long seconds = (duration / TimeUnit.SECONDS.toMillis(1));
    if (seconds != 0) {
      builder.append(seconds).append("s");
    }
    duration %= TimeUnit.SECONDS.toMillis(1);

    // Milliseconds print only when non-zero, so 5000 ms gives "5s".
    if (duration > 0) {
      builder.append(duration).append("ms");
    }
  }
}
