// Stands in for kotlin.ranges.IntProgressionIterator as the callers name it: hasNext as a field (the real class is internal and final, so this follows one).
package ranges;

public final class IndexIterator extends kotlin.collections.IntIterator {
    private final kotlin.collections.IntIterator iterator;
    public boolean hasNext;

    IndexIterator(kotlin.collections.IntIterator iterator) {
        this.iterator = iterator;
        this.hasNext = iterator.hasNext();
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        int value = iterator.nextInt();
        hasNext = iterator.hasNext();
        return value;
    }
}
