// Stands in for kotlinx.coroutines.CoroutineScopeKt.CoroutineScope as the callers name it.
package app.vision;

public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    /** kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context) */
    public static kotlinx.coroutines.CoroutineScope create(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context) */
    public static kotlinx.coroutines.CoroutineScope scopeOf(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }
}
