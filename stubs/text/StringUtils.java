// Stands in for kotlin.text.StringsKt as the callers name it.
package text;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /** StringsKt.replace(text, oldValue, newValue) with ignoreCase false. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** StringsKt.isBlank */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** StringsKt.trim(CharSequence) */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
