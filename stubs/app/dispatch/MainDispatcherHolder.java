// Stands in for kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher (Dispatchers.Main) as the callers name it.
package app.dispatch;

public final class MainDispatcherHolder {
    public static final kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();

    private MainDispatcherHolder() {
    }
}
