/*
 * Growth helpers for append-style arrays tracked with a separate size count: each append writes at
 * index size, reallocating first when the array is full, and returns the array the caller must
 * keep from then on.
 */
package app.core;

import java.lang.reflect.Array;

final class ArrayUtils {
    public static int newCapacity(int size) {
        // Example: size 3 gives 8 slots, size 10 gives 20.
        return size <= 4 ? 8 : size * 2;
    }

    public static int[] appendInt(int[] array, int size, int value) {
        int[] result;
        if (size + 1 > array.length) {
            result = new int[newCapacity(size)];
            System.arraycopy(array, 0, result, 0, size);
        } else {
            result = array;
        }
        result[size] = value;
        return result;
    }

    public static <T> T[] appendElement(T[] array, int size, T element) {
        if (size + 1 > array.length) {
            T[] newArray = (T[]) Array.newInstance(array.getClass().getComponentType(), newCapacity(size));
            System.arraycopy(array, 0, newArray, 0, size);
            array = newArray;
        }
        array[size] = element;
        return array;
    }
}
