// Stands in for androidx.core.content.ContextCompat's private sLock, which R8 left as a read before each inlined getColor.
package d1;

public final class ColorCompat {
    public static final Object lock = new Object();

    private ColorCompat() {
    }
}
