/*
 * Implements a fixed-capacity last-in, first-out pool backed by an array. put and putAll push
 * objects onto the end until the capacity is reached, and acquire pops the most recently stored
 * object, or returns null when the pool is empty.
 */
package app.core;

class SimpleObjectPool<T> implements ObjectPool<T> {

    private final Object[] elements;
    private int size;

    SimpleObjectPool(final int capacity) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        elements = new Object[capacity];
    }

    @Override
    public void putAll(final T[] source, final int amount) {
        // If amount is 5 and source holds 3 objects, only 3 are tried. Any object past the free
        // capacity is dropped without notice.
        final int boundedAmount = Math.min(amount, source.length);
        for (int index = 0; index < boundedAmount; ++index) {
            final T object = source[index];
            if (size < elements.length) {
                elements[size] = object;
                size++;
            }
        }
    }

    @Override
    public boolean put(final T object) {
        if (size < elements.length) {
            elements[size] = object;
            size++;
            return true;
        }
        return false;
    }

    @Override
    public T acquire() {
        final T result;
        if (size > 0) {
            //noinspection unchecked
            result = (T) elements[size - 1];
            // Clearing the slot stops the pool from holding a reference to an object it has
            // already handed out.
            elements[size - 1] = null;
            size--;
        } else {
            result = null;
        }
        return result;
    }

}
