/*
 * Static facade over collection helpers. Every method passes its arguments unchanged to a static
 * method of IterableOperations, ListOperations, IterableSizes, MutableCollections or
 * SingletonLists and returns that result untouched. Behaviour on null, empty or duplicate input is
 * therefore whatever the target method defines, since nothing is checked or converted here.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Extends IterableOperations, yet each call still names its target class, so no forwarding relies
 * on the inherited statics.
 */
public final class CollectionUtilsKt extends IterableOperations {
    public static List copyList(List list) {
        return ListOperations.copyList(list);
    }

    public static List toMutableList(Iterable iterable) {
        return IterableOperations.toMutableList(iterable);
    }

    /**
     * This class keeps no state of its own; clearing is entirely up to ListOperations.
     */
    public static void clearCache() {
        ListOperations.clearCache();
    }

    public static Object firstOrNull(Iterable iterable) {
        return IterableOperations.firstOrNull(iterable);
    }

    public static List plusAll(Iterable iterable, Iterable other) {
        return IterableOperations.plusAll(iterable, other);
    }

    public static List plusElement(Collection collection, Object element) {
        return IterableOperations.plusElement(collection, element);
    }

    public static Comparable maxOrNull(Iterable iterable) {
        return IterableOperations.maxOrNull(iterable);
    }

    public static int lastIndex(List list) {
        return ListOperations.lastIndex(list);
    }

    /**
     * Forwards all nine arguments in the same order; mask and marker are passed along untouched.
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, ElementTransform transform, int mask, Object marker) {
        return IterableOperations.joinToString(iterable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    public static Set toSet(Iterable iterable) {
        return IterableOperations.toSet(iterable);
    }

    /**
     * Forwards the caller's Appendable with the rest of the arguments; mask and marker go through
     * untouched, and the Appendable returned is the one IterableOperations.joinTo$default returns.
     */
    public static Appendable joinTo$default(Iterable iterable, Appendable appendable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, ElementTransform transform, int mask, Object marker) {
        return IterableOperations.joinTo$default(iterable, appendable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    /**
     * Varargs, so a call with no elements forwards an empty array rather than null.
     */
    public static List listOfValues(Object... elements) {
        return ListOperations.listOfValues(elements);
    }

    public static int elementAtOrNull(Iterable iterable, int index) {
        return IterableSizes.elementAtOrNull(iterable, index);
    }

    public static boolean addAllItems(Collection collection, Iterable iterable) {
        return MutableCollections.addAllItems(collection, iterable);
    }

    public static List listOfNotNull(Object element) {
        return SingletonLists.listOfNotNull(element);
    }

    public static List emptyList() {
        return ListOperations.emptyList();
    }
}
