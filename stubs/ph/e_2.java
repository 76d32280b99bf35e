// Stands in for kotlin.ranges.IntProgressionIterator under its R8 name: r is its hasNext flag (the real class is internal and final, so this follows one).
package ph;

public final class e_2 extends kotlin.collections.IntIterator {
    private final kotlin.collections.IntIterator iterator;
    /** hasNext */
    public boolean r;

    e_2(kotlin.collections.IntIterator iterator) {
        this.iterator = iterator;
        this.r = iterator.hasNext();
    }

    @Override
    public boolean hasNext() {
        return r;
    }

    @Override
    public int nextInt() {
        int value = iterator.nextInt();
        r = iterator.hasNext();
        return value;
    }
}
