// Stands in for kotlin.jvm.functions.Function1 as the callers name it.
package functions;

public interface SingleArgFunction<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
