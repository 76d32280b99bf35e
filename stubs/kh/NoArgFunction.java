// Stands in for kotlin.jvm.functions.Function0 as the callers name it.
package kh;

public interface NoArgFunction<R> extends kotlin.jvm.functions.Function0<R> {
}
