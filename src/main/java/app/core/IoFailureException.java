/*
 * IOException subtype carrying only a message, so callers can catch it separately.
 */
package app.core;

import java.io.IOException;

public final class IoFailureException extends IOException {
    public IoFailureException(String msg) {
        super(msg);
    }
}
