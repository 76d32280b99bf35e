// Stands in for kotlin.jvm.functions.Function1 as the callers name it.
package app.functions;

public interface Action1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
