package app.core;

public final class Preconditions3 {
    public static Object requireNonNull(Object message, Object exceptionMessage) {
        if (message == null) {
            throw new NullPointerException((String) exceptionMessage);
        }
        return message;
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
}
