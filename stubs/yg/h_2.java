// Stands in for the synchronized lazy value of kotlin.LazyKt.lazy(initializer) under its R8 name.
package yg;

public final class h_2<T> implements kotlin.Lazy<T> {
    private final kotlin.Lazy<T> lazy;

    public h_2(kotlin.jvm.functions.Function0<? extends T> initializer) {
        this.lazy = kotlin.LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
