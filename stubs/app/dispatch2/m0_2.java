// Stands in for kotlinx.coroutines.GlobalScope under its R8 name.
package app.dispatch2;

public final class m0_2 {
    public static final kotlinx.coroutines.CoroutineScope b = kotlinx.coroutines.GlobalScope.INSTANCE;

    private m0_2() {
    }
}
