// Stands in for kotlin.jvm.functions.Function0 as the callers name it.
package functions;

public interface Action<R> extends kotlin.jvm.functions.Function0<R> {
}
