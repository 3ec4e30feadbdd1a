package app.core;

final class OrdinalMapper {
    /**
     * Maps 0 to 5 onto 1 to 6. Any other input, negatives included, returns 1.
     */
    static int toOneBasedIndex(int a) {
        final int[] array = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; ++i) {
            final int n = array[i];
            int n2 = n - 1;
            if (n == 0) {
                throw null;
            }
            if (n2 == a) {
                return n;
            }
        }
        return 1;
    }
}
