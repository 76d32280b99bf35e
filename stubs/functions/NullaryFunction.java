// Stands in for kotlin.jvm.functions.Function0 as the callers name it.
package functions;

public interface NullaryFunction<R> extends kotlin.jvm.functions.Function0<R> {
}
