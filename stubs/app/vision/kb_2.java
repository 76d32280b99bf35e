// Stands in for kotlin.ResultKt and kotlinx.coroutines.CoroutineScopeKt members under their R8 names.
package app.vision;

public final class kb_2 {
    private kb_2() {
    }

    /** kotlin.ResultKt.throwOnFailure */
    public static void l(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context) */
    public static kotlinx.coroutines.CoroutineScope a(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** kotlin.ResultKt.createFailure */
    public static Object c(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
