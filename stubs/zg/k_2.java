// Stands in for kotlin.collections.CollectionsKt under its R8 name: w is collectionSizeOrDefault(iterable, 10).
package zg;

public final class k_2 {
    private k_2() {
    }

    public static int w(Iterable<?> iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
