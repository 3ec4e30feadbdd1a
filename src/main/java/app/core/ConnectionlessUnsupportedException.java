/*
 * Exception raised when a connectionless client is asked to run a method it does not support; it
 * keeps a reference to that client.
 */
package app.core;

public final class ConnectionlessUnsupportedException extends ConnectionlessException {
    private final ApiClient client;

    public ConnectionlessUnsupportedException(final ApiClient client) {
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.client = client;
    }
}
