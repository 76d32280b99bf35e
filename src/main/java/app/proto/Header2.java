/*
 * Defines a message type with an int, a boolean and a text field that starts empty, and keeps one
 * default instance created statically and handed to si_2.e. j maps mode - 1 to a constant byte 1,
 * an ek_2 table, a new Header2, a vm_2 or the default instance, and returns null for anything
 * else.
 */
package app.proto;

import proto.ek_2;
import proto.pm_2;
import proto.si_2;
import proto.uj_2;
import proto.vm_2;

public final class Header2 extends si_2 implements uj_2 {
    private static final Header2 DEFAULT_INSTANCE;
    private int count_;
    private boolean enabled_;
    private String text_ = "";

    static {
        Header2 header2 = new Header2();
        DEFAULT_INSTANCE = header2;
        si_2.e(Header2.class, header2);
    }

    public static Header2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(si_2 message, int mode) {
        int op = mode - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op != 2) {
            if (op != 3) {
                if (op != 4) {
                    if (op != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                // The null is cast to pm_2 so that the matching vm_2 constructor is chosen.
                return new vm_2((pm_2) null);
            }
            return new Header2();
        }
        Object[] objArr = {"", "", ""};
        return new ek_2(DEFAULT_INSTANCE, "", objArr);
    }
}
