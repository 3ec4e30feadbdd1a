/*
 * Error type whose message says the method is not available to connectionless clients.
 */
package app.core;

public class ConnectionlessException extends ApiErrorBase {
    private final String message;

    public ConnectionlessException(String message) {
        this.message = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
    }
}
