/*
 * Defines a message type with one zi_2 field that starts as dk_2.t, plus a shared default instance
 * registered through si_2.e in the static block; j returns objects selected by mode - 1.
 */
package app.proto;

import proto.dk_2;
import proto.ek_2;
import proto.si_2;
import proto.uj_2;
import proto.zi_2;

public final class Footer extends si_2 implements uj_2 {
    private static final Footer DEFAULT_INSTANCE;
    private zi_2 data_ = dk_2.t;

    static {
        Footer footer = new Footer();
        DEFAULT_INSTANCE = footer;
        si_2.e(Footer.class, footer);
    }

    public static Footer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(si_2 message, int mode) {
        int op = mode - 1;
        if (op == 0) {
            // No memoized byte is kept here, unlike in Config and Event2: op 0 always answers 1,
            // and the fallthrough returns null with no side effect.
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
                return new CacheValueBuilder(0);
            }
            return new Footer();
        }
        // The table pairs one string with the Serializer class.
        Object[] objArr = {"", Serializer.class};
        return new ek_2(DEFAULT_INSTANCE, "", objArr);
    }
}
