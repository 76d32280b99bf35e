// Stands in for kotlin.jvm.internal.Intrinsics as the callers name it: equalsNullable is areEqual, the one-argument checkNotNullExpressionValue is checkNotNull.
package lang;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static boolean equalsNullable(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullExpressionValue(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
