// Stands in for kotlin.ranges.IntRange under its R8 name: b is contains (IntRange is final, so this holds one).
package ph;

public final class f_2 implements Iterable<Integer> {
    private final kotlin.ranges.IntRange range;

    public f_2(int start, int endInclusive) {
        this.range = new kotlin.ranges.IntRange(start, endInclusive);
    }

    public boolean b(int value) {
        return range.contains(value);
    }

    @Override
    public e_2 iterator() {
        return new e_2(range.iterator());
    }
}
