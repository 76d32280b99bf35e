// Stands in for androidx.core.content.ContextCompat's private sLock (R8 left the read before each inlined getColor).
package colors;

public final class Lock {
    public static final Object INSTANCE = new Object();

    private Lock() {
    }
}
