package app.core;

import java.util.List;

/**
 * Exception thrown when a message is missing required fields.
 *
 * <p>The missing fields are not reported.
 */
public final class MissingFieldsException extends RuntimeException {

  /** Always null; the missing fields are not determined. */
  private final List<String> missingFields = null;

  /**
   * message is not used; the exception text is always the same.
   */
  public MissingFieldsException(MessageLite message) {
    super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
  }

}
