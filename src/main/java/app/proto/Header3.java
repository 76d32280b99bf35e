/*
 * Carries an lb_2 header and two zi_2 lists, tags and labels, alongside a bit-field int. A single
 * default instance is made at class load and passed to si_2.e. The j method dispatches on a
 * one-based code to a constant state byte, null, an ek_2 over the default instance, a new Header3,
 * a vm_2, or the default instance.
 */
package app.proto;

import proto.dk_2;
import proto.e9_2;
import proto.ek_2;
import proto.fd_2;
import proto.km_2;
import proto.lb_2;
import proto.si_2;
import proto.uj_2;
import proto.vm_2;
import proto.zi_2;

public final class Header3 extends si_2 implements uj_2 {
    private static final Header3 DEFAULT_INSTANCE;
    private int bitField0;
    private lb_2 header;
    private zi_2 tags;
    private zi_2 labels;

    static {
        Header3 defaultInstance = new Header3();
        DEFAULT_INSTANCE = defaultInstance;
        si_2.e(Header3.class, defaultInstance);
    }

    public Header3() {
        zi_2 emptyList = dk_2.t;
        this.tags = emptyList;
        // Both lists point at the one dk_2.t object, so on a new instance tags and labels are the
        // same reference.
        this.labels = emptyList;
    }

    public static Header3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(si_2 newParseState, int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // fd_2.class and e9_2.class are the class references among the entries given to
                // ek_2.
                Object[] objectArr = new Object[]{"", "", "", fd_2.class, "", e9_2.class};
                Header3 defaultInstance = Header3.DEFAULT_INSTANCE;
                return new ek_2(defaultInstance, "", objectArr);
            case 3:
                return new Header3();
            case 4:
                // The cast to km_2 selects the vm_2 constructor overload for that parameter type.
                return new vm_2((km_2) null);
            case 5:
                return Header3.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
