// Stands in for kotlin.jvm.functions.Function0 as the callers name it: produce() is invoke().
package functions;

public interface Producer<R> extends kotlin.jvm.functions.Function0<R> {
    R produce();

    @Override
    default R invoke() {
        return produce();
    }
}
