/*
 * Pairs a zi_2 items list with a long creation time and a bit-field int. A fresh instance gets the
 * shared dk_2.t as its list and zero as its time. The j method maps codes 1 to 6 to a constant
 * byte, null, an ek_2 over the default instance, a new Timestamped, a vm_2, or the default. Holder
 * lists Timestamped.class among its ek_2 entries.
 */
package app.proto;

import proto.dk_2;
import proto.ek_2;
import proto.mm_2;
import proto.si_2;
import proto.uj_2;
import proto.vm_2;
import proto.zi_2;

public final class Timestamped extends si_2 implements uj_2 {
    private static final Timestamped DEFAULT_INSTANCE;
    private int bitField0;
    private zi_2 items;
    private long createdAt;
    static {
        Timestamped timestamped = new Timestamped();
        DEFAULT_INSTANCE = timestamped;
        si_2.e(Timestamped.class, timestamped);
    }

    public Timestamped() {
        zi_2 emptyList = dk_2.t;
        this.items = emptyList;
    }

    public static Timestamped getDefaultInstance() {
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
                Object[] objectArr = new Object[]{"", "", ""};
                Timestamped defaultInstance = Timestamped.DEFAULT_INSTANCE;
                return new ek_2(defaultInstance, "", objectArr);
            case 3:
                return new Timestamped();
            case 4:
                // The null local typed as mm_2 decides which vm_2 constructor is used.
                mm_2 builder = null;
                return new vm_2(builder);
            case 5:
                return Timestamped.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
