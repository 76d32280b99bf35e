// Stands in for kotlin.collections.CollectionsKt (elementAt, sortedWith, toList as toIterable) as the callers name it.
package collections;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static <T> T elementAt(Iterable<? extends T> iterable, int index) {
        return CollectionsKt.elementAt(iterable, index);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> Iterable<T> toIterable(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
