// Stands in for kotlin.ranges.IntRange as the callers name it (IntRange is final, so this holds one; its iterator is an IndexIterator).
package ranges;

public final class IndexRange implements Iterable<Integer> {
    private final kotlin.ranges.IntRange range;

    public IndexRange(int start, int endInclusive) {
        this.range = new kotlin.ranges.IntRange(start, endInclusive);
    }

    @Override
    public IndexIterator iterator() {
        return new IndexIterator(range.iterator());
    }
}
