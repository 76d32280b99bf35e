// Stands in for kotlin.jvm.internal.Intrinsics (and MapsKt.mapCapacity) under its shortened names.
package proto;

import kotlin.collections.MapsKt;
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

    public static void g(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** {@code value == 0.0} on a nullable Double. */
    public static boolean b(Double value) {
        return Intrinsics.areEqual(value, 0.0);
    }

    public static void D(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static int y(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
