// Stands in for kotlin.text.StringsKt under its R8 name: x is contains, M is replace (case-sensitive), Z is trim, Y is substringBefore (the whole text when the delimiter is missing).
package sh;

import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {
    }

    public static boolean x(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String M(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static CharSequence Z(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String Y(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
