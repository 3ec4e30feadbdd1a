package app.core;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.EntryXComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChartEntryFactory {
    private static final EntryXComparator comparator = new EntryXComparator();

    public static List<Entry> buildEntries(final int leftCenterX, final int leftStartX, final int leftEndX,
                                           final int topY, final int boxWidth, final ChartNetworkInfo anything) {
        // A boxWidth of -1 means no shape, so the method returns null rather than an empty list.
        if (boxWidth == -1) {
            return null;
        }
        final List<Entry> entries = new ArrayList<>();
        // With both start and end present, the method draws two boxes at quarter width plus a data
        // point midway between them.
        if (leftEndX > 0 && leftStartX > 0) {
            // For example, boxWidth 40, start 100 and end 200 give a half-width of 10. The left
            // box gets x = 90, 95, 105 and 110, and the data point sits at 150. Each box drops to
            // y -100 at its edges and rises 5 units inside to topY.
            final float boxHalf = boxWidth / 4.f;

            entries.add(new Entry(leftStartX - boxHalf, -100));
            entries.add(new Entry(leftStartX - boxHalf + 5, topY));
            entries.add(new Entry(leftStartX + boxHalf - 5, topY));
            entries.add(new Entry(leftStartX + boxHalf, -100));

            entries.add(new Entry((leftStartX + leftEndX) / 2f, topY, anything));

            entries.add(new Entry(leftEndX - boxHalf, -100));
            entries.add(new Entry(leftEndX - boxHalf + 5, topY));
            entries.add(new Entry(leftEndX + boxHalf - 5, topY));
            entries.add(new Entry(leftEndX + boxHalf, -100));

            // Sorted by x because the chart needs ascending x values, and the boxes can overlap or
            // interleave with the midpoint.
            Collections.sort(entries, comparator);
        } else if (leftStartX > 0) {
            // For example, boxWidth 40 with start 100 gives a half-width of 20. The x values are
            // 80, 85, 100, 115 and 120, already ascending whenever the half-width is at least 5.
            final float boxHalf = boxWidth / 2.f;

            entries.add(new Entry(leftStartX - boxHalf, -100));
            entries.add(new Entry(leftStartX - boxHalf + 5, topY));
            entries.add(new Entry(leftStartX, topY, anything));
            entries.add(new Entry(leftStartX + boxHalf - 5, topY));
            entries.add(new Entry(leftStartX + boxHalf, -100));
        } else {
            // Same single-box shape as the previous branch, centered on leftCenterX. This case
            // covers leftStartX of 0 or less.
            final float boxHalf = boxWidth / 2.f;

            entries.add(new Entry(leftCenterX - boxHalf, -100));
            entries.add(new Entry(leftCenterX - boxHalf + 5, topY));
            entries.add(new Entry(leftCenterX, topY, anything));
            entries.add(new Entry(leftCenterX + boxHalf - 5, topY));
            entries.add(new Entry(leftCenterX + boxHalf, -100));
        }
        return entries;
    }
}
