// Stands in for kotlin.collections.CollectionsKt.arrayListOf(vararg) as the callers name it.
package runtime;

import java.util.ArrayList;

public final class ListBuilders {
    private ListBuilders() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }
}
