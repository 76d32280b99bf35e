// Stands in for kotlin.collections' arrayListOf under the short name the planner's place search
// calls (arrays.ArrayUtils.asList): the given items in a new ArrayList.
package arrays;

import java.util.ArrayList;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> asList(T... items) {
        return kotlin.collections.CollectionsKt.arrayListOf(items);
    }
}
