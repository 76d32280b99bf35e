// Stands in for kotlinx.coroutines.BuildersKt.launch under its R8 name.
package ga;

public final class cb_2 {
    private cb_2() {
    }

    /**
     * kotlinx.coroutines.BuildersKt.launch$default without the start argument: bit 1 of mask
     * leaves the context at its default; the start is always CoroutineStart.DEFAULT.
     */
    public static kotlinx.coroutines.Job d(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlin.jvm.functions.Function2 block, int mask) {
        kotlin.coroutines.CoroutineContext ctx = (mask & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context;
        return kotlinx.coroutines.BuildersKt.launch(scope, ctx, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }
}
