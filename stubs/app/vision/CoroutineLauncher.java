// Stands in for kotlinx.coroutines.BuildersKt.launch as the callers name it.
package app.vision;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /**
     * kotlinx.coroutines.BuildersKt.launch$default without the start argument: bit 1 of mask
     * leaves the context at its default; the start is always CoroutineStart.DEFAULT.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /**
     * kotlinx.coroutines.BuildersKt.launch$default without the start argument: bit 1 of mask
     * leaves the context at its default; the start is always CoroutineStart.DEFAULT.
     */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /**
     * kotlinx.coroutines.BuildersKt.launch$default without the start argument: bit 1 of mask
     * leaves the context at its default; the start is always CoroutineStart.DEFAULT.
     */
    public static Job launchAsync(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /** kotlin.text.StringsKt.isNullOrEmpty */
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
