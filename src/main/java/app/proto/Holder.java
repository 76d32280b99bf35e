/*
 * Wraps one value held in a field typed as plain Object, with a bit-field int beside it. The
 * default instance is built at class load and given to si_2.e. The j method answers codes 1 to 6
 * with a constant byte, null, an ek_2, a new Holder, a CacheValueBuilder, or the default instance.
 */
package app.proto;

import proto.ek_2;
import proto.si_2;
import proto.uj_2;

public final class Holder extends si_2 implements uj_2 {
    private static final Holder DEFAULT_INSTANCE;
    private int bitField0;
    private Object holder;
    static {
        Holder holder = new Holder();
        DEFAULT_INSTANCE = holder;
        si_2.e(Holder.class, holder);
    }

    public Holder() {
        // Assigning 0 matches the value Java already gives an int field.
        bitField0 = 0;
    }

    public static Holder getDefaultInstance() {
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
                // Timestamped.class and Item.class are the class references among the ek_2
                // entries.
                Object[] objectArr = new Object[]{"", "", Timestamped.class, Item.class};
                Holder defaultInstance = Holder.DEFAULT_INSTANCE;
                return new ek_2(defaultInstance, "", objectArr);
            case 3:
                return new Holder();
            case 4:
                // Casting null to Label2 picks the CacheValueBuilder constructor that runs.
                return new CacheValueBuilder((Label2) null);
            case 5:
                return Holder.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
