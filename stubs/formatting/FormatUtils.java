// Stands in for Kotlin's inlined String.format(format, *args) (StringsKt), which R8 outlined under this name: format(args, n, format, expression) formats with the first n arguments and checks the result as checkNotNullExpressionValue does.
package formatting;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class FormatUtils {
    private FormatUtils() {
    }

    public static String format(Object[] args, int count, String format, String expression) {
        String formatted = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, expression);
        return formatted;
    }
}
