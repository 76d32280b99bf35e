/*
 * Stores a single enabled flag next to a bit-field int, with one default instance built at class
 * load and passed to si_2.e. Its j method turns codes 1 to 6 into, in order: the byte 1, null, an
 * ek_2 over the default instance, a new Flag, a vm_2, and the default instance.
 */
package app.proto;

import proto.ek_2;
import proto.lm_2;
import proto.si_2;
import proto.uj_2;
import proto.vm_2;

public final class Flag extends si_2 implements uj_2 {
    /**
     * The same object is returned by getDefaultInstance and by code 6 of j.
     */
    private static final Flag DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    static {
        Flag flag = new Flag();
        DEFAULT_INSTANCE = flag;
        si_2.e(Flag.class, flag);
    }

    public static Flag getDefaultInstance() {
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
                Flag defaultInstance = Flag.DEFAULT_INSTANCE;
                return new ek_2(defaultInstance, "", objectArr);
            case 3:
                return new Flag();
            case 4:
                // The typed null local makes Java choose the vm_2 constructor that takes an lm_2.
                lm_2 builder = null;
                return new vm_2(builder);
            case 5:
                return Flag.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
