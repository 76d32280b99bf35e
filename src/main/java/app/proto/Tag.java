/*
 * Defines a message type with an int, a boolean and a name that starts empty, and keeps one
 * default instance registered with si_2.e when the class loads.
 */
package app.proto;

import proto.ek_2;
import proto.gm_2;
import proto.si_2;
import proto.uj_2;
import proto.vm_2;

public final class Tag extends si_2 implements uj_2 {
    private static final Tag DEFAULT_INSTANCE;
    private int id_;
    private boolean value_;
    private String name_ = "";

    static {
        Tag tag = new Tag();
        DEFAULT_INSTANCE = tag;
        si_2.e(Tag.class, tag);
    }

    public static Tag getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(si_2 message, int mode) {
        // refCount is mode - 1; for example, mode 3 gives 2 and builds the three-entry ek_2 table,
        // mode 4 gives 3 and a new Tag, and mode 7 gives 6 and null.
        int refCount = mode - 1;
        if (refCount != 0) {
            if (refCount != 2) {
                if (refCount != 3) {
                    if (refCount == 4) {
                        // The null is cast to gm_2 to pick the vm_2 constructor.
                        return new vm_2((gm_2) null);
                    }
                    if (refCount != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new Tag();
            }
            Object[] objArr = {"", "", ""};
            return new ek_2(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }
}
