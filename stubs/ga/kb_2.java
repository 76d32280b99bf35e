// Stands in for kotlin.ResultKt and kotlinx.coroutines.CoroutineScopeKt members under their R8 names (as app.vision.kb_2).
package ga;

public final class kb_2 {
    private kb_2() {
    }

    /** kotlin.ResultKt.throwOnFailure */
    public static void l(Object result) {
        app.vision.kb_2.l(result);
    }

    /** kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context) */
    public static kotlinx.coroutines.CoroutineScope a(kotlin.coroutines.CoroutineContext context) {
        return app.vision.kb_2.a(context);
    }
}
