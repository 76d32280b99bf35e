// Stands in for kotlin.jvm.functions.Function0 as the callers name it.
package callbacks;

public interface Action<R> extends kotlin.jvm.functions.Function0<R> {
}
