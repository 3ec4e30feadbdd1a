/*
 * Builds an immutable multimap from key-to-collection entries, copying each collection into a
 * value set with the value comparator or, when that is null, without one. Keys whose sets come out
 * empty are dropped, and the stored size is the total number of kept values; an empty input yields
 * the shared empty instance. The Builder sorts entries by key when a key comparator is set.
 */
package app.core;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;

public class ImmutableSortedSetMultimap<K, V> extends BaseImmutableMultimap<K, V> {
    /**
     * Always an empty set, of the sorted kind when a value comparator was given.
     */
    private final transient BaseImmutableSet<V> sortedValues;

    ImmutableSortedSetMultimap(BaseImmutableMap<K, BaseImmutableSet<V>> map, int n, Comparator<? super V> valueComparator) {
        super(map, n);
        this.sortedValues = emptySortedSet(valueComparator);
    }

    private static <V> BaseImmutableSet<V> emptySortedSet(Comparator<? super V> comparator) {
        return comparator == null ? BaseImmutableSet.empty() : BaseImmutableSortedSet.emptySorted(comparator);
    }

    private static <V> BaseImmutableSet<V> sortedSetOf(Comparator<? super V> comparator, Collection<? extends V> collection) {
        return comparator == null ? BaseImmutableSet.copyOf(collection) : BaseImmutableSortedSet.copyOfSorted(comparator, collection);
    }

    static <K, V> ImmutableSortedSetMultimap<K, V> create(Collection<? extends Map.Entry<? extends K, ? extends Collection<? extends V>>> collection, Comparator<? super V> valueComparator) {
        if (collection.isEmpty()) {
            return ImmutableSortedSetMultimap.empty();
        }
        BaseImmutableMap.Builder mapBuilder = new BaseImmutableMap.Builder<K, BaseImmutableSet<V>>(collection.size());
        int n = 0;
        for (Map.Entry entry : collection) {
            Object key = entry.getKey();
            BaseImmutableSet<V> valueSet = ImmutableSortedSetMultimap.sortedSetOf(valueComparator, (Collection<? extends V>) entry.getValue());
            // With entries a→[3, 1] and b→[], key a is kept with its two values and b is skipped,
            // so n ends at 2.
            if (valueSet.isEmpty()) continue;
            mapBuilder.put(key, valueSet);
            n += valueSet.size();
        }
        return new ImmutableSortedSetMultimap<K, V>(mapBuilder.build(), n, valueComparator);
    }

    public static <K, V> ImmutableSortedSetMultimap<K, V> empty() {
        return (ImmutableSortedSetMultimap) EmptySetMultimap.INSTANCE;
    }


    public static final class Builder<K, V> extends BaseImmutableMultimap.Builder<K, V> {
        public ImmutableSortedSetMultimap<K, V> build() {
            Collection collection = this.builderMap.entrySet();
            Comparator<? super K> comparator = this.keyComparator;
            if (comparator != null) {
                // Key sorting happens only here; create adds entries in the order it receives
                // them.
                collection = SortOrder.from(comparator).onKeys().sortedCopy(collection);
            }
            return ImmutableSortedSetMultimap.create(collection, this.valueComparator);
        }
    }

}
