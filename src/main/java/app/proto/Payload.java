/*
 * Defines a message type with a single zi_2 field that starts as dk_2.t and one shared default
 * instance registered through si_2.e; j returns objects keyed by mode - 1.
 */
package app.proto;

import proto.dk_2;
import proto.ek_2;
import proto.si_2;
import proto.uj_2;
import proto.vm_2;
import proto.zi_2;

public final class Payload extends si_2 implements uj_2 {
    private static final Payload DEFAULT_INSTANCE;
    private zi_2 data_ = dk_2.t;

    static {
        Payload payload = new Payload();
        DEFAULT_INSTANCE = payload;
        si_2.e(Payload.class, payload);
    }

    public static Payload getDefaultInstance() {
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
                // Here vm_2 receives the int 21 and null, unlike the single cast-null form used by
                // Header2 and Tag.
                return new vm_2(21, null);
            }
            return new Payload();
        }
        // The table holds one string followed by the CacheOption class.
        Object[] objArr = {"", CacheOption.class};
        return new ek_2(DEFAULT_INSTANCE, "", objArr);
    }
}
