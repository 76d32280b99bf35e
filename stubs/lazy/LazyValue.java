// Stands in for the synchronized lazy value of kotlin.LazyKt.lazy(initializer) as the callers name it.
package lazy;

public class LazyValue<T> implements kotlin.Lazy<T> {
    private final kotlin.Lazy<T> lazy;

    public LazyValue(kotlin.jvm.functions.Function0<? extends T> initializer) {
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
