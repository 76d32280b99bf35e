/*
 * Defines a message type with an int id and a name that starts empty, sharing one default instance
 * that the static block registers with si_2.e.
 */
package app.proto;

import proto.ek_2;
import proto.si_2;
import proto.uj_2;

public final class Note extends si_2 implements uj_2 {
    private static final Note DEFAULT_INSTANCE;
    private int id_;
    private String name_ = "";

    static {
        Note note = new Note();
        DEFAULT_INSTANCE = note;
        si_2.e(Note.class, note);
    }

    public static Note getDefaultInstance() {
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
                // The builder is constructed with the two ints 6 and 0, which selects
                // CacheValueBuilder's two-int constructor rather than the one-int form that Footer
                // uses.
                return new CacheValueBuilder(6, 0);
            }
            return new Note();
        }
        // Two entries, the same as the number of instance fields.
        Object[] objArr = {"", ""};
        return new ek_2(DEFAULT_INSTANCE, "", objArr);
    }
}
