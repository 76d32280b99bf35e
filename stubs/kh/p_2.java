// Stands in for kotlin.jvm.functions.Function2 under its R8 name: b(a, b) is invoke(a, b).
package kh;

public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R b(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return b(p1, p2);
    }
}
