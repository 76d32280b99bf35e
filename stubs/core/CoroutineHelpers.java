// Stands in for kotlinx.coroutines.CoroutineScopeKt and kotlin.ResultKt members as the callers name them.
package core;

public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    /** kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context) */
    public static kotlinx.coroutines.CoroutineScope createScope(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** kotlin.ResultKt.throwOnFailure */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
