// Stands in for kotlin.collections.CollectionsKt under its R8 name: P is toList, T is toSet.
package zg;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
    }

    public static <T> List<T> P(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> Set<T> T(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
