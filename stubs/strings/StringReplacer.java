// Stands in for kotlin.text.StringsKt.replace (case-sensitive) as the callers name it.
package strings;

public final class StringReplacer {
    private StringReplacer() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
