// Stands in for kotlinx.coroutines.CoroutineScopeKt.CoroutineScope as the callers name it.
package concurrency;

public final class ScopeFactory {
    private ScopeFactory() {
    }

    /** kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context) */
    public static kotlinx.coroutines.CoroutineScope create(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }
}
