// Stands in for the check ML Kit's barcode options builder runs on its optional extras (com.google.mlkit internals, which no registry here serves); the stand-in scanner takes none, so none is refused.
package util;

public final class Validation {
    private Validation() {
    }

    public static void verify(Object extras) {
    }
}
