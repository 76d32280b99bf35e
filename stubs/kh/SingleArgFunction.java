// Stands in for kotlin.jvm.functions.Function1 as the callers name it.
package kh;

public interface SingleArgFunction<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
