/*
 * Callback with no arguments and no result, run only for its side effects.
 */
package app.core;

public interface Callback {
    void invoke();
}
