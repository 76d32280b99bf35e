// Stands in for the kotlin-stdlib members R8 merged into app.vision.TasksKt, as its callers name them (the tree's app/vision/TasksKt.java is that merged copy of library internals and stays out of the build).
package app.vision;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TasksKt {
    private TasksKt() {
    }

    /** kotlin.collections.CollectionsKt.listOf(vararg) */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
