/*
 * Collection that can also be viewed as a Set of its elements.
 */
package app.core;

import java.util.Collection;
import java.util.Set;

public interface SetBackedCollection<E> extends Collection<E> {
    public Set<E> asSet();
}
