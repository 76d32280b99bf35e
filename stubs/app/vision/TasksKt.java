// Stands in for the kotlin-stdlib members R8 merged into app.vision.TasksKt, as its callers name them (the tree's app/vision/TasksKt.java is that merged copy of library internals and stays out of the build): listOf and listFrom are CollectionsKt.listOf(vararg), singletonListOf is listOf(element), arrayListOf, mutableListOf and mutableListFrom are arrayListOf(vararg) (the ArrayList that mutableListOf makes too), throwIndexOverflow is CollectionsKt.throwIndexOverflow.
package app.vision;

import java.util.ArrayList;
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

    @SafeVarargs
    public static <T> List<T> listFrom(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> singletonListOf(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    @SafeVarargs
    public static <T> ArrayList<T> mutableListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    @SafeVarargs
    public static <T> ArrayList<T> mutableListFrom(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
