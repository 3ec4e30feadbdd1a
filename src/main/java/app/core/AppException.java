/*
 * Unchecked application exception that carries a message and, optionally, the cause it wraps.
 */
package app.core;

/**
 * Непроверяемое исключение приложения.
 */
public class AppException extends RuntimeException {

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
