/*
 * An Iterable that also reports the comparator for its elements.
 */
package app.core;

import java.util.Comparator;

interface SortedIterable<T> extends Iterable<T> {
    Comparator<? super T> comparator();
}
