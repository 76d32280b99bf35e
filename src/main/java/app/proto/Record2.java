/*
 * Groups a name, two zi_2 lists, values and items, and a long timestamp with a bit-field int. The
 * default instance is created at class load and passed to si_2.e. The j method answers codes 1 to
 * 6 with a constant byte, null, an ek_2 over the default instance, a new Record2, a vm_2, or the
 * default. TokenList lists Record2.class among its ek_2 entries.
 */
package app.proto;

import proto.dk_2;
import proto.ek_2;
import proto.si_2;
import proto.uj_2;
import proto.vm_2;
import proto.zi_2;

public final class Record2 extends si_2 implements uj_2 {
    private static final Record2 DEFAULT_INSTANCE;
    private int bitField0;
    private String name = "";
    private zi_2 values;
    private zi_2 items;
    private long timestamp;
    static {
        Record2 record2 = new Record2();
        DEFAULT_INSTANCE = record2;
        si_2.e(Record2.class, record2);
    }

    public Record2() {
        zi_2 emptyList = dk_2.t;
        this.values = emptyList;
        // values and items start as the same shared dk_2.t object instead of null.
        this.items = emptyList;
    }

    public static Record2 getDefaultInstance() {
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
                // Metrics.class is the only class reference among these entries.
                Object[] objectArr = new Object[]{"", "", "", "", Metrics.class, ""};
                Record2 defaultInstance = Record2.DEFAULT_INSTANCE;
                return new ek_2(defaultInstance, "", objectArr);
            case 3:
                return new Record2();
            case 4:
                return new vm_2(9, 0);
            case 5:
                return Record2.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
