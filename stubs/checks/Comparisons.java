// Stands in for kotlin.jvm.internal.Intrinsics.areEqual as the callers name it.
package checks;

public final class Comparisons {
    private Comparisons() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
