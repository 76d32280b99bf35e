// Stands in for kotlin.collections.CollectionsKt (and MapsKt.toMutableMap, TypeIntrinsics.asMutableList) as the callers name it: joinToString is joinToString with a defaults mask; toList, toIterable are toList; toMutableList, copyList are toMutableList; copyOf, toArrayList are toCollection into a new ArrayList; sortedWith, sortedBy, sortWithComparator are sortedWith; sortList is sortWith; reversed is reversed; reverseList is reverse; asSequence is asSequence; toMap is MapsKt.toMutableMap (its callers clear the map it gives); wrapList is the cast to MutableList (TypeIntrinsics.asMutableList); clearList and clearAll clear it after that cast; asIterable is the inlined asIterable (the iterable itself).
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.sequences.Sequence;

public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** joinToString with Kotlin's defaults for the arguments whose bits are set in mask (limit and truncated always default). */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static String joinToString$default(Iterable<?> items, CharSequence separator, CharSequence prefix,
                                              CharSequence postfix, Function1 transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> List<T> toIterable(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** Iterable.asIterable() is inline and gives the iterable itself. */
    public static <T> Iterable<T> asIterable(Iterable<T> iterable) {
        return iterable;
    }

    public static <T> List<T> copyList(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableList(iterable);
    }

    /** toMutableList of a collection, which the library makes as an ArrayList. */
    public static <T> ArrayList<T> toMutableList(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }

    public static <T> ArrayList<T> copyOf(Iterable<? extends T> iterable) {
        return CollectionsKt.toCollection(iterable, new ArrayList<T>());
    }

    public static <T> ArrayList<T> toArrayList(Iterable<? extends T> iterable) {
        return CollectionsKt.toCollection(iterable, new ArrayList<T>());
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** sortedBy(selector) compiles to sortedWith(compareBy(selector)); the callers pass that comparator. */
    public static <T> List<T> sortedBy(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> List<T> sortWithComparator(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> void sortList(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }

    public static <T> List<T> reversed(Iterable<? extends T> iterable) {
        return CollectionsKt.reversed(iterable);
    }

    public static <T> void reverseList(List<T> list) {
        CollectionsKt.reverse(list);
    }

    public static <T> Sequence<T> asSequence(Iterable<? extends T> iterable) {
        return CollectionsKt.asSequence(iterable);
    }

    public static <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) {
        return MapsKt.toMutableMap(map);
    }

    public static List wrapList(Object list) {
        return TypeIntrinsics.asMutableList(list);
    }

    public static void clearList(Object list) {
        TypeIntrinsics.asMutableList(list).clear();
    }

    public static void clearAll(Object list) {
        TypeIntrinsics.asMutableList(list).clear();
    }
}
