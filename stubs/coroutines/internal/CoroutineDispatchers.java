// Stands in for kotlinx.coroutines.Dispatchers.Main as the callers name it.
package coroutines.internal;

public final class CoroutineDispatchers {
    public static final kotlinx.coroutines.MainCoroutineDispatcher main = kotlinx.coroutines.Dispatchers.getMain();
    public static final kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
    public static final kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
    public static final kotlinx.coroutines.MainCoroutineDispatcher INSTANCE = kotlinx.coroutines.Dispatchers.getMain();
    public static final kotlinx.coroutines.MainCoroutineDispatcher Default = kotlinx.coroutines.Dispatchers.getMain();

    private CoroutineDispatchers() {
    }
}
