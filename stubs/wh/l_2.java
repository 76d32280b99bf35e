// Stands in for kotlinx.coroutines.internal.MainDispatcherLoader under its R8 name: a is Dispatchers.Main.
package wh;

public final class l_2 {
    /** Dispatchers.Main */
    public static final kotlinx.coroutines.MainCoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getMain();

    private l_2() {
    }
}
