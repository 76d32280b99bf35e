// Stands in for kotlin.text.StringsKt.contains (case-sensitive) as the callers name it.
package text;

public final class StringHelpers {
    private StringHelpers() {
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }
}
