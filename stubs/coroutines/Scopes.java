// Stands in for kotlinx.coroutines.CoroutineScopeKt.CoroutineScope as the callers name it.
package coroutines;

public final class Scopes {
    private Scopes() {
    }

    /** kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context) */
    public static kotlinx.coroutines.CoroutineScope create(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }
}
