// Stands in for kotlin.jvm.internal.Intrinsics under its shortened names.
package ja;

import kotlin.jvm.internal.Intrinsics;

public final class pb_2 {
    private pb_2() {
    }

    public static void k(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
