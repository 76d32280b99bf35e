// Stands in for kotlin.jvm.functions.Function2 as the callers name it.
package functions;

public interface Callback2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
