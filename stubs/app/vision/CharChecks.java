// Stands in for kotlin.text.CharsKt.isWhitespace under the name the vehicle-number scan result's trim calls.
package app.vision;

public final class CharChecks {
    private CharChecks() {
    }

    public static boolean isWhitespace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }
}
