// Stands in for kotlin.jvm.functions.Function0 as the callers name it: get() is invoke().
package app.function;

public interface NoArgFunction<R> extends kotlin.jvm.functions.Function0<R> {
    R get();

    @Override
    default R invoke() {
        return get();
    }
}
