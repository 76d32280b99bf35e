// Stands in for kotlin.collections.CollectionsKt (asSequence, filterNotNull, toCollection into an ArrayList, withIndex) as the callers name it.
package zg;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.sequences.Sequence;

public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static <T> Sequence<T> asSequence(Iterable<? extends T> iterable) {
        return CollectionsKt.asSequence((Iterable<T>) iterable);
    }

    public static <T> List<T> filterNotNull(Iterable<? extends T> iterable) {
        return CollectionsKt.filterNotNull(iterable);
    }

    public static <T> ArrayList<T> toArrayList(Iterable<? extends T> iterable) {
        return CollectionsKt.toCollection(iterable, new ArrayList<T>());
    }

    /** withIndex, each IndexedValue read into an IndexedItem. */
    public static Iterable<IndexedItem> withIndex(Iterable<?> iterable) {
        List<IndexedItem> items = new ArrayList<>();
        for (IndexedValue<?> indexed : CollectionsKt.withIndex(iterable)) {
            items.add(new IndexedItem(indexed));
        }
        return items;
    }
}
