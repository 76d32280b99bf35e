// Stands in for kotlinx.coroutines.Dispatchers.Main as the callers name it.
package coroutines.internal;

public final class MainDispatchers {
    public static final kotlinx.coroutines.MainCoroutineDispatcher MAIN = kotlinx.coroutines.Dispatchers.getMain();

    private MainDispatchers() {
    }
}
