// Stands in for Guava's Preconditions/Strings message formatting (lenientFormat).
package app.vision;

public final class Preconditions {
    private Preconditions() {
    }

    public static String lenientFormat(String template, Object... args) {
        return com.google.common.base.Strings.lenientFormat(template, args);
    }
}
