/*
 * Holds two ints, mode and size, that start at 1 and 5 rather than zero, plus a bit-field int. The
 * default instance, created at class load and passed to si_2.e, therefore also carries 1 and 5.
 * The j method maps codes 1 to 6 to a constant byte, null, an ek_2, a new Settings2, a vm_2, or
 * the default instance.
 */
package app.proto;

import proto.ek_2;
import proto.em_2;
import proto.si_2;
import proto.uj_2;
import proto.vm_2;

public final class Settings2 extends si_2 implements uj_2 {
    private static final Settings2 DEFAULT_INSTANCE;
    private int bitField0;
    private int mode;
    private int size;
    static {
        Settings2 settings2 = new Settings2();
        DEFAULT_INSTANCE = settings2;
        si_2.e(Settings2.class, settings2);
    }

    public Settings2() {
        mode = 1;
        size = 5;
    }

    public static Settings2 getDefaultInstance() {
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
                // ConfigKindVerifier.INSTANCE sits between the entries handed to ek_2.
                Object[] objectArr = new Object[]{"", "", ConfigKindVerifier.INSTANCE, ""};
                Settings2 defaultInstance = Settings2.DEFAULT_INSTANCE;
                return new ek_2(defaultInstance, "", objectArr);
            case 3:
                return new Settings2();
            case 4:
                // The typed null local makes Java pick the vm_2 constructor that takes an em_2.
                em_2 nullArg = null;
                return new vm_2(nullArg);
            case 5:
                return Settings2.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
