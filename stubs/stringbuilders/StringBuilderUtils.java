// Stands in for the compiler's outline of new StringBuilder(text) under the short name R8 gave it.
package stringbuilders;

public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }
}
