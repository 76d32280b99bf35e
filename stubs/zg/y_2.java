// Stands in for kotlin.collections.ReversedListReadOnly under its R8 name: a reversed view (CollectionsKt.asReversed).
package zg;

import java.util.AbstractList;
import java.util.List;

public final class y_2<T> extends AbstractList<T> {
    private final List<T> reversed;

    public y_2(List<? extends T> list) {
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
