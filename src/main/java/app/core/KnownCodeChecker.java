/*
 * Stateless singleton validator: an int is valid exactly when KnownCode.fromValue maps it to a
 * non-null constant.
 */
package app.core;

final class KnownCodeChecker implements IntValidator {
    static final IntValidator INSTANCE = new KnownCodeChecker();

    @Override
    public final boolean isValid(int value) {
        return KnownCode.fromValue(value) != null;
    }

    private KnownCodeChecker() {
    }
}
