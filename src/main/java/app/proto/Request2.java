/*
 * Defines a message type with an int, a name that starts empty and a zi_2 field that starts as
 * dk_2.t, plus one default instance registered with si_2.e. For each mode - 1, j returns a
 * constant byte 1, an ek_2 table, a new Request2, a no-argument vm_2 or the default.
 */
package app.proto;

import proto.dk_2;
import proto.ek_2;
import proto.si_2;
import proto.uj_2;
import proto.vm_2;
import proto.zi_2;

public final class Request2 extends si_2 implements uj_2 {
    private static final Request2 DEFAULT_INSTANCE;
    private int id_;
    private String name_ = "";
    private zi_2 value_ = dk_2.t;

    static {
        Request2 request2 = new Request2();
        DEFAULT_INSTANCE = request2;
        si_2.e(Request2.class, request2);
    }

    public static Request2 getDefaultInstance() {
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
                return new vm_2();
            }
            return new Request2();
        }
        // Label.class sits third in the four-element table, so this table refers to the Label
        // message type in this package.
        Object[] objArr = {"", "", Label.class, ""};
        return new ek_2(DEFAULT_INSTANCE, "", objArr);
    }
}
