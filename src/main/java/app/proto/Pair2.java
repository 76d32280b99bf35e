/*
 * Stores one int index next to a bit-field int, with a shared default instance built at class load
 * and handed to si_2.e. Its j method returns, for codes 1 to 6, the byte 1, null, an ek_2, a new
 * Pair2, a vm_2, or the default instance. Other codes yield null.
 */
package app.proto;

import proto.ek_2;
import proto.si_2;
import proto.sm_2;
import proto.uj_2;
import proto.vm_2;

public final class Pair2 extends si_2 implements uj_2 {
    private static final Pair2 DEFAULT_INSTANCE;
    private int bitField0;
    private int index;
    static {
        Pair2 pair2 = new Pair2();
        DEFAULT_INSTANCE = pair2;
        si_2.e(Pair2.class, pair2);
    }

    public static Pair2 getDefaultInstance() {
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
                Object[] objectArr = new Object[]{"", ""};
                Pair2 defaultInstance = Pair2.DEFAULT_INSTANCE;
                return new ek_2(defaultInstance, "", objectArr);
            case 3:
                return new Pair2();
            case 4:
                // The null local typed as sm_2 fixes which vm_2 constructor overload Java calls.
                sm_2 builder = null;
                return new vm_2(builder);
            case 5:
                return Pair2.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
