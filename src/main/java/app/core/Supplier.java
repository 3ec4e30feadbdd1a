/*
 * Declares a generic one-method interface whose get returns a T.
 */
package app.core;

public interface Supplier<T> {
    T get();
}
