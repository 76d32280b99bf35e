// Stands in for kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher (Dispatchers.Main) as the callers name it.
package mainthread;

public final class MainDispatcherSource {
    public static final kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();

    private MainDispatcherSource() {
    }
}
