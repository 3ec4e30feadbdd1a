/*
 * Adapts a string iterator so that each element comes out wrapped in a new StringValue, while
 * hasNext and exhaustion come straight from the wrapped iterator.
 */
package app.core;

import java.util.Iterator;

final class StringIteratorAdapter implements Iterator<StringValue> {
    private final Iterator<String> delegate;

    StringIteratorAdapter(Iterator<String> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final StringValue next() {
        return new StringValue(delegate.next());
    }
}
