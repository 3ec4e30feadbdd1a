/*
 * Maps a zero-based ordinal from 0 to 5 to its one-based position, so 3 gives 4; any other
 * ordinal, such as -1 or 9, gives 1.
 */
package app.core;

final class OrdinalMapper {
    static int toOneBasedIndex(int ordinal) {
        final int[] array = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; ++i) {
            final int oneBasedIndex = array[i];
            int zeroBasedIndex = oneBasedIndex - 1;
            if (oneBasedIndex == 0) {
                throw null;
            }
            if (zeroBasedIndex == ordinal) {
                return oneBasedIndex;
            }
        }
        return 1;
    }
}
