package app.core;

/**
 * Supplies static guards that throw on failure. The null check returns its argument so it can be
 * used inline.
 */
public final class Preconditions3 {
    public static Object requireNonNull(Object reference, Object exceptionMessage) {
        if (reference == null) {
            // Casts the message to String, so a message object of any other type throws
            // ClassCastException.
            throw new NullPointerException((String) exceptionMessage);
        }
        return reference;
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null".
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
}
