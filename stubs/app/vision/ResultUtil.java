// Stands in for kotlin.ResultKt.throwOnFailure as the callers name it.
package app.vision;

public final class ResultUtil {
    private ResultUtil() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
