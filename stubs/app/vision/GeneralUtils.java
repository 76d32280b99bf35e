// Stands in for the kotlin-stdlib, kotlinx-coroutines and dagger-android members that R8 merged into app.vision.GeneralUtils, as its callers name them (the tree's app/vision/GeneralUtils.java is that merged copy of library internals and stays out of the build).
package app.vision;

public final class GeneralUtils {
    private GeneralUtils() {
    }

    /** kotlin.ResultKt.throwOnFailure */
    public static void throwIfFailed(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlin.ResultKt.throwOnFailure */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context) */
    public static kotlinx.coroutines.CoroutineScope wrapWithDispatcher(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context) */
    public static kotlinx.coroutines.CoroutineScope createScope(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context) */
    public static kotlinx.coroutines.CoroutineScope coroutineScope(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context) */
    public static kotlinx.coroutines.CoroutineScope CoroutineScope(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** kotlinx.coroutines.CoroutineScopeKt.isActive(scope) */
    public static boolean isActive(kotlinx.coroutines.CoroutineScope scope) {
        return kotlinx.coroutines.CoroutineScopeKt.isActive(scope);
    }

    /** kotlin.ResultKt.createFailure(exception) */
    public static Object toFailureResult(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** dagger.android.support.AndroidSupportInjection.inject(fragment) */
    public static void inject(androidx.fragment.app.Fragment fragment) {
        dagger.android.support.AndroidSupportInjection.inject(fragment);
    }
}
