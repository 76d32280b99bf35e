/*
 * Defines a message type with two ints and a name that starts empty, plus one shared default
 * instance registered through si_2.e during class initialisation.
 */
package app.proto;

import proto.ek_2;
import proto.jm_2;
import proto.si_2;
import proto.uj_2;
import proto.vm_2;

public final class Label extends si_2 implements uj_2 {
    private static final Label DEFAULT_INSTANCE;
    private int id_;
    private String name_ = "";
    private int label_;

    static {
        Label label = new Label();
        DEFAULT_INSTANCE = label;
        si_2.e(Label.class, label);
    }

    public static Label getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(si_2 message, int mode) {
        // Despite its name, refCount is just mode - 1. The branches test it in a different order
        // from the sibling classes but give the same mapping; for example, mode 1 reaches the
        // final return of byte 1, and mode 5 builds a vm_2.
        int refCount = mode - 1;
        if (refCount != 0) {
            if (refCount != 2) {
                if (refCount != 3) {
                    if (refCount == 4) {
                        return new vm_2((jm_2) null);
                    }
                    if (refCount != 5) {
                        // Any value other than 0, 2, 3, 4 and 5 ends here with null; for example,
                        // mode 2 gives 1.
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new Label();
            }
            Object[] objArr = {"", "", ""};
            return new ek_2(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }
}
