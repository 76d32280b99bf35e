// Stands in for kotlin.jvm.internal.FunctionAdapter under its R8 name: a() is getFunctionDelegate().
package lh;

public interface e_2 extends kotlin.jvm.internal.FunctionAdapter {
    kotlin.Function<?> a();

    @Override
    default kotlin.Function<?> getFunctionDelegate() {
        return a();
    }
}
