/*
 * Defines a message type with two ints, a string label and a type_ field that starts at 2 rather
 * than 0, and one static default instance registered through si_2.e.
 */
package app.proto;

import proto.ek_2;
import proto.im_2;
import proto.si_2;
import proto.uj_2;
import proto.vm_2;

public final class Response2 extends si_2 implements uj_2 {
    private static final Response2 DEFAULT_INSTANCE;
    private int id_;
    /**
     * Every new instance, the default included, begins with type_ at 2, a value that
     * RecordKindVerifier accepts.
     */
    private int type_ = 2;
    private String label_ = "";
    private int value_;

    static {
        Response2 response2 = new Response2();
        DEFAULT_INSTANCE = response2;
        si_2.e(Response2.class, response2);
    }

    public static Response2 getDefaultInstance() {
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
                return new vm_2((im_2) null);
            }
            return new Response2();
        }
        // RecordKindVerifier.INSTANCE goes into the third slot as an object, not as a class
        // literal.
        Object[] objArr = {"", "", RecordKindVerifier.INSTANCE, "", ""};
        return new ek_2(DEFAULT_INSTANCE, "", objArr);
    }
}
