// Stands in for kotlinx.coroutines.GlobalScope as the callers name it.
package app.dispatch2;

public final class DispatcherHolder {
    public static final kotlinx.coroutines.CoroutineScope $dispatcher = kotlinx.coroutines.GlobalScope.INSTANCE;

    private DispatcherHolder() {
    }
}
