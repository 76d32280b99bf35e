// Stands in for the compiler's outline of new StringBuilder().append(c) under the short name R8
// gave it (the char form of stringbuilders.StringBuilderUtils.newStringBuilder).
package strings;

public final class StringHelpers {
    private StringHelpers() {
    }

    public static StringBuilder newStringBuilder(char c) {
        return new StringBuilder().append(c);
    }
}
