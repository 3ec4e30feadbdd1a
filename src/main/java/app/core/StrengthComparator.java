/*
 * Orders network items by level, descending: comparing b to a reverses the natural order.
 */
package app.core;

import java.util.Comparator;

/**
 * Strongest signal first.
 */
public class StrengthComparator implements Comparator<NetworkItem> {
    @Override
    public int compare(NetworkItem a, NetworkItem b) {
        return Integer.compare(b.level, a.level);
    }
}
