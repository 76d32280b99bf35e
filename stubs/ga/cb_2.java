// Stands in for kotlinx.coroutines.BuildersKt.launch under its R8 name (as app.vision.cb_2).
package ga;

public final class cb_2 {
    private cb_2() {
    }

    public static kotlinx.coroutines.Job d(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlin.jvm.functions.Function2 block, int mask) {
        return app.vision.cb_2.d(scope, context, block, mask);
    }
}
