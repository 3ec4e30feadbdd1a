/*
 * Read-only collection base: add, addAll, remove, removeAll, retainAll and clear are final and
 * throw UnsupportedOperationException, iteration comes from the subclass's createIterator, and
 * array export either copies a range of a backing array or lets the subclass copy its elements
 * into a target array.
 */
package app.core;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {
    private static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract ReadOnlyIterator<E> createIterator();

    public ImmutableList<E> getDelegate() {
        throw null;
    }

    ImmutableCollection() {
    }

    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    int getEnd() {
        throw null;
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<E> iterator() {
        return createIterator();
    }

    Object[] getBackingArray() {
        throw null;
    }

    @Override
    @Deprecated
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        // Passing the empty array sends any non-empty collection through the allocation path
        // below; with size 0 nothing is allocated.
        return toArray(EMPTY_ARRAY);
    }

    abstract boolean hasFixedSize();

    int copyElements(Object[] array, int offset) {
        throw null;
    }

    int getStart() {
        throw null;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        int size = size();
        // When the target is too small and a backing array exists, the result is copied straight
        // from its getStart() to getEnd() range, keeping the target's runtime type.
        if (array.length < size) {
            Object[] backingArray = getBackingArray();
            if (backingArray != null) {
                return Arrays.copyOfRange(backingArray, getStart(), getEnd(), array.getClass());
            }
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        } else if (array.length > size) {
            // Per the Collection contract, the slot after the last element is set to null; for
            // size 3 and a 5-slot array, elements fill indexes 0 to 2 and index 3 becomes null.
            array[size] = null;
        }
        copyElements(array, 0);
        return array;
    }
}
