// Stands in for ML Kit's shared logging lock (com.google.mlkit.common internals, which no registry here serves).
package mlcommon;

public final class SharedLock {
    public static final Object LOCK = new Object();

    private SharedLock() {
    }
}
