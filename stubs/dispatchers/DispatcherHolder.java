// Stands in for kotlinx.coroutines.Dispatchers.IO as the callers name it.
package dispatchers;

public final class DispatcherHolder {
    public static final kotlinx.coroutines.CoroutineDispatcher io = kotlinx.coroutines.Dispatchers.getIO();

    private DispatcherHolder() {
    }
}
