// Stands in for the synchronized lazy value of kotlin.LazyKt.lazy(initializer) as the callers name it: the body is lazy.LazyValue's.
package lazyvalue;

public final class LazyValue<T> extends lazy.LazyValue<T> {
    public LazyValue(kotlin.jvm.functions.Function0<? extends T> initializer) {
        super(initializer);
    }
}
