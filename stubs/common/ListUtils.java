// Stands in for kotlin.collections.CollectionsKt.getLastIndex (the lastIndex property of a List) as the callers name it.
package common;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static int lastIndex(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }
}
