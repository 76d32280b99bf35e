// Stands in for androidx.core.content.ContextCompat's private sLock under the field names its callers read (R8 left the read before each inlined call); checkSelfPermission(context, permission) is ContextCompat.checkSelfPermission.
package compat;

public final class Lock {
    public static final Object LOCK = new Object();
    public static final Object INSTANCE = LOCK;
    public static final Object lock = LOCK;
    public static final Object monitor = LOCK;

    private Lock() {
    }

    public static int checkSelfPermission(android.content.Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
