// Stands in for kotlin.ranges.RangesKt.until as the callers name it; the range's iterator is a RangeIterator.
package support;

import ranges.RangeIterator;

public final class RangeHelpers {
    private RangeHelpers() {
    }

    public static Iterable<Integer> until(int from, int to) {
        kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(from, to);
        return () -> new RangeIterator(range.iterator());
    }
}
