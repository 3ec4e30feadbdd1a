package app.core;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Static facade that forwards each call unchanged to the matching operations class.
 */
public final class CollectionUtilsKt extends IterableOperations {
    public static List copyList(List list) {
        return ListOperations.copyList(list);
    }

    public static List toMutableList(Iterable iterable) {
        return IterableOperations.toMutableList(iterable);
    }

    public static void clearCache() {
        ListOperations.clearCache();
    }

    public static Object firstOrNull(Iterable iterable) {
        return IterableOperations.firstOrNull(iterable);
    }

    public static List plusAll(Iterable iterable, Iterable iterable2) {
        return IterableOperations.plusAll(iterable, iterable2);
    }

    public static List plusElement(Collection collection, Object obj) {
        return IterableOperations.plusElement(collection, obj);
    }

    public static Comparable maxOrNull(Iterable iterable) {
        return IterableOperations.maxOrNull(iterable);
    }

    public static int lastIndex(List list) {
        return ListOperations.lastIndex(list);
    }

    /**
     * Forwards all nine arguments in the same order; i2 and obj are passed along untouched.
     */
    public static String joinToString(Iterable iterable, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, int i, CharSequence charSequence4, ElementTransform transform, int i2, Object obj) {
        return IterableOperations.joinToString(iterable, charSequence, charSequence2, charSequence3, i, charSequence4, transform, i2, obj);
    }

    public static Set toSet(Iterable iterable) {
        return IterableOperations.toSet(iterable);
    }

    /**
     * Same forwarding as joinToString, but writes into the given Appendable and returns it.
     */
    public static Appendable joinTo$default(Iterable iterable, Appendable appendable, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, int i, CharSequence charSequence4, ElementTransform transform, int i2, Object obj) {
        return IterableOperations.joinTo$default(iterable, appendable, charSequence, charSequence2, charSequence3, i, charSequence4, transform, i2, obj);
    }

    public static List listOfValues(Object... objArr) {
        return ListOperations.listOfValues(objArr);
    }

    /**
     * Returns int, not an element; the result type comes from IterableSizes.elementAtOrNull.
     */
    public static int elementAtOrNull(Iterable iterable, int i) {
        return IterableSizes.elementAtOrNull(iterable, i);
    }

    public static boolean addAllItems(Collection collection, Iterable iterable) {
        return MutableCollections.addAllItems(collection, iterable);
    }

    public static List listOfNotNull(Object obj) {
        return SingletonLists.listOfNotNull(obj);
    }

    public static List emptyList() {
        return ListOperations.emptyList();
    }
}
