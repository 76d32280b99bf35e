// Stands in for kotlin.collections.ReversedListReadOnly as the callers name it: a reversed view (CollectionsKt.asReversed).
package collections;

import java.util.AbstractList;
import java.util.List;

public final class ReversedList<T> extends AbstractList<T> {
    private final List<T> reversed;

    public ReversedList(List<? extends T> list) {
        this.reversed = kotlin.collections.CollectionsKt.asReversed((List<T>) list);
    }

    @Override
    public T get(int index) {
        return reversed.get(index);
    }

    @Override
    public int size() {
        return reversed.size();
    }
}
