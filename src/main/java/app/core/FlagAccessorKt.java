/*
 * Static facade over FlagValues and FlagKeys: each method forwards its arguments unchanged to the
 * matching static call and returns that result, so defaults, min/max bounds and key resolution are
 * all handled in those classes.
 */
package app.core;

public final class FlagAccessorKt {
    public static final String getStringValue(String key, String defaultValue) {
        return FlagValues.getString(key, defaultValue);
    }

    public static final boolean getBooleanValue(String key, boolean defaultValue) {
        return FlagValues.getBoolean(key, defaultValue);
    }

    /**
     * The minValue and maxValue bounds are passed through as-is; any clamping is up to
     * FlagValues.getLong.
     */
    public static final long getLongValue(String key, long defaultValue, long minValue, long maxValue) {
        return FlagValues.getLong(key, defaultValue, minValue, maxValue);
    }

    public static final String resolveKey(String original) {
        return FlagKeys.resolveKey(original);
    }

    /**
     * The two trailing arguments are handed through untouched to getIntWithDefault alongside the
     * key, default and bounds.
     */
    public static int getIntValueWithDefault(String key, int defaultValue, int minValue, int maxValue, int magicNumber, Object marker) {
        return FlagValues.getIntWithDefault(key, defaultValue, minValue, maxValue, magicNumber, marker);
    }

    /**
     * Like the int variant, the extra size and marker arguments go straight through to
     * getLongWithDefault.
     */
    public static long getLongValueWithDefault(String key, long defaultValue, long minValue, long maxValue, int maxSize, Object marker) {
        return FlagValues.getLongWithDefault(key, defaultValue, minValue, maxValue, maxSize, marker);
    }

    public static final int getVersion() {
        return FlagKeys.getVersion();
    }

    public static final int getIntValue(String key, int defaultValue, int minValue, int maxValue) {
        return FlagValues.getInt(key, defaultValue, minValue, maxValue);
    }
}
