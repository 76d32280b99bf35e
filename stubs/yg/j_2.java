// Stands in for kotlin.Unit under its R8 name: a is Unit.INSTANCE.
package yg;

public final class j_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private j_2() {
    }
}
