package app.core;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.EntryXComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChartEntryFactory {
    private static final EntryXComparator comparator = new EntryXComparator();

    public static List<Entry> buildEntries(final int frequency, final int centerFreq0, final int centerFreq1,
                                           final int level, final int channelWidth, final ChartNetworkInfo networkInfo) {
        // A channelWidth of -1 means no shape, so the method returns null rather than an empty list.
        if (channelWidth == -1) {
            return null;
        }
        final List<Entry> entries = new ArrayList<>();
        // With both centre frequencies present, the method draws two boxes at quarter width plus a
        // data point midway between them.
        if (centerFreq1 > 0 && centerFreq0 > 0) {
            // For example, channelWidth 40, centres 100 and 200 give a half-width of 10. The left
            // box gets x = 90, 95, 105 and 110, and the data point sits at 150. Each box drops to
            // y -100 at its edges and rises 5 units inside to level.
            final float boxHalf = channelWidth / 4.f;

            entries.add(new Entry(centerFreq0 - boxHalf, -100));
            entries.add(new Entry(centerFreq0 - boxHalf + 5, level));
            entries.add(new Entry(centerFreq0 + boxHalf - 5, level));
            entries.add(new Entry(centerFreq0 + boxHalf, -100));

            entries.add(new Entry((centerFreq0 + centerFreq1) / 2f, level, networkInfo));

            entries.add(new Entry(centerFreq1 - boxHalf, -100));
            entries.add(new Entry(centerFreq1 - boxHalf + 5, level));
            entries.add(new Entry(centerFreq1 + boxHalf - 5, level));
            entries.add(new Entry(centerFreq1 + boxHalf, -100));

            // Sorted by x because the chart needs ascending x values, and the boxes can overlap or
            // interleave with the midpoint.
            Collections.sort(entries, comparator);
        } else if (centerFreq0 > 0) {
            // For example, channelWidth 40 with centre 100 gives a half-width of 20. The x values are
            // 80, 85, 100, 115 and 120, already ascending whenever the half-width is at least 5.
            final float boxHalf = channelWidth / 2.f;

            entries.add(new Entry(centerFreq0 - boxHalf, -100));
            entries.add(new Entry(centerFreq0 - boxHalf + 5, level));
            entries.add(new Entry(centerFreq0, level, networkInfo));
            entries.add(new Entry(centerFreq0 + boxHalf - 5, level));
            entries.add(new Entry(centerFreq0 + boxHalf, -100));
        } else {
            // Same single-box shape as the previous branch, centered on frequency. This case
            // covers centerFreq0 of 0 or less.
            final float boxHalf = channelWidth / 2.f;

            entries.add(new Entry(frequency - boxHalf, -100));
            entries.add(new Entry(frequency - boxHalf + 5, level));
            entries.add(new Entry(frequency, level, networkInfo));
            entries.add(new Entry(frequency + boxHalf - 5, level));
            entries.add(new Entry(frequency + boxHalf, -100));
        }
        return entries;
    }
}
