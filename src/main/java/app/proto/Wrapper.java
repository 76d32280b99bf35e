/*
 * Wraps one Note payload with a bit-field int. Because no constructor is declared, payload starts
 * null. The j method maps codes 1 to 6 to the byte 1, null, an ek_2, a new Wrapper, a
 * CacheValueBuilder, or the default instance built at class load and passed to si_2.e.
 */
package app.proto;

import proto.ek_2;
import proto.si_2;
import proto.uj_2;

public final class Wrapper extends si_2 implements uj_2 {
    private static final Wrapper DEFAULT_INSTANCE;
    private int bitField0;
    private Note payload;
    static {
        Wrapper wrapper = new Wrapper();
        DEFAULT_INSTANCE = wrapper;
        si_2.e(Wrapper.class, wrapper);
    }

    public static Wrapper getDefaultInstance() {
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
                Wrapper defaultInstance = Wrapper.DEFAULT_INSTANCE;
                return new ek_2(defaultInstance, "", objectArr);
            case 3:
                return new Wrapper();
            case 4:
                // Response3 calls a two-argument CacheValueBuilder constructor with 12 and null.
                return new CacheValueBuilder(5, 0);
            case 5:
                return Wrapper.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
