/*
 * Defines a message type with two ints and two zi_2 fields that both start as dk_2.t, plus one
 * default instance registered through si_2.e in the static block. j hands back objects chosen by
 * mode - 1.
 */
package app.proto;

import proto.cd_2;
import proto.dk_2;
import proto.ek_2;
import proto.si_2;
import proto.uj_2;
import proto.zi_2;

public final class Record extends si_2 implements uj_2 {
    private static final Record DEFAULT_INSTANCE;
    private int length_;
    private int count_;
    private zi_2 key_ = dk_2.t;
    private zi_2 value_ = dk_2.t;

    static {
        Record record = new Record();
        DEFAULT_INSTANCE = record;
        si_2.e(Record.class, record);
    }

    public static Record getDefaultInstance() {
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
                // The null is cast to EnumVerifier only to select the CacheValueBuilder
                // constructor.
                return new CacheValueBuilder((EnumVerifier) null);
            }
            return new Record();
        }
        // Five entries, with the cd_2 class literal in the third slot.
        Object[] objArr = {"", "", cd_2.class, "", ""};
        return new ek_2(DEFAULT_INSTANCE, "", objArr);
    }
}
