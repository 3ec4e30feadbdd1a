/*
 * Defines a single operation that returns a map from each key to a collection of its values.
 */
package app.core;

import java.util.Collection;
import java.util.Map;

public interface MultiValueMap<K, V> {
    Map<K, Collection<V>> asMap();
}
