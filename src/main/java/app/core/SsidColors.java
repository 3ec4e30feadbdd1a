package app.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Line colours of the charts, one per SSID (or network key), kept for the life of the process:
 * each new key takes the next palette colour, so a network keeps its colour across refreshes and
 * in the legend. Called from the chart workers and the UI thread.
 */
public final class SsidColors {

    private static final int[] PALETTE = {
            0xFF2196F3, 0xFFF44336, 0xFF4CAF50, 0xFFFFEB3B, 0xFF9C27B0, 0xFFFF9800, 0xFF00BCD4,
            0xFFE91E63, 0xFF8BC34A, 0xFF3F51B5, 0xFF009688, 0xFFFFC107, 0xFF795548, 0xFFCDDC39
    };

    private static final Map<String, Integer> colors = new HashMap<>();

    /**
     * Gives each key that has no colour yet the next one, in the collection's order.
     */
    public static synchronized void assignColors(Collection<String> keys) {
        // Each colour is taken in the collection's order, not in the order keys are first drawn.
        for (String key : keys) {
            getColor(key);
        }
    }

    public static synchronized int getColor(String key) {
        Integer color = colors.get(key);
        if (color == null) {
            // The index is the count of keys coloured so far. With 14 colours, the 15th key gets
            // the first colour again (14 % 14 = 0).
            color = PALETTE[colors.size() % PALETTE.length];
            colors.put(key, color);
        }
        return color;
    }
}
