// Stands in for kotlin.jvm.functions.Function0 as the callers name it.
package app.functions;

public interface Action0<R> extends kotlin.jvm.functions.Function0<R> {
}
