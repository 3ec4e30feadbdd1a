/*
 * One-method callback that receives a value and returns nothing.
 */
package app.core;

public interface ValueConsumer<T> {

    void accept(T value);
}
