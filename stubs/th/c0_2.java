// Stands in for kotlinx.coroutines.Dispatchers under its R8 name: a is Default, b is IO.
package th;

public final class c0_2 {
    /** Dispatchers.Default */
    public static final kotlinx.coroutines.CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getDefault();
    /** Dispatchers.IO */
    public static final kotlinx.coroutines.CoroutineDispatcher b = kotlinx.coroutines.Dispatchers.getIO();

    private c0_2() {
    }
}
