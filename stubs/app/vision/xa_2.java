// Stands in for kotlin.collections.CollectionsKt.listOf(vararg) under its shortened name.
package app.vision;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class xa_2 {
    private xa_2() {
    }

    public static List o(Object... elements) {
        return CollectionsKt.listOf(elements);
    }
}
