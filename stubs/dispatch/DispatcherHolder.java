// Stands in for kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher (Dispatchers.Main) as the callers name it.
package dispatch;

public final class DispatcherHolder {
    public static final kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();

    private DispatcherHolder() {
    }
}
