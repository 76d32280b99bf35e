/*
 * Holds a count, start and end times as longs, a float ratio and a bit-field int, all left at Java
 * defaults because no constructor is declared. The default instance is created at class load and
 * passed to si_2.e. The j method maps codes 1 to 6 to a constant byte, null, an ek_2, a new
 * Metrics, a vm_2, or the default instance.
 */
package app.proto;

import proto.ek_2;
import proto.si_2;
import proto.uj_2;
import proto.vm_2;

public final class Metrics extends si_2 implements uj_2 {
    private static final Metrics DEFAULT_INSTANCE;
    private int bitField0;
    private long count;
    private long startTime;
    private long endTime;
    private float ratio;
    static {
        Metrics metrics = new Metrics();
        DEFAULT_INSTANCE = metrics;
        si_2.e(Metrics.class, metrics);
    }

    public static Metrics getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(si_2 method, int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Record2 places Metrics.class among its own ek_2 entries.
                Object[] objectArr = new Object[]{"", "", "", "", ""};
                Metrics defaultInstance = Metrics.DEFAULT_INSTANCE;
                return new ek_2(defaultInstance, "", objectArr);
            case 3:
                return new Metrics();
            case 4:
                // Record2 and TokenList call this same two-int vm_2 constructor with 9 and 8 in
                // place of 10.
                return new vm_2(10, 0);
            case 5:
                return Metrics.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
