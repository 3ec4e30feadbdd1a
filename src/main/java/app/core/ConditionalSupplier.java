package app.core;

/**
 * Provides a value through get and tests candidate values through test.
 */
public interface ConditionalSupplier<T> {

    boolean test(T t);

    T get();
}
