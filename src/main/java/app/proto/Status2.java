/*
 * Defines a message type with an int id, two cd_2 fields, an s7_2 and a j3_2, plus one default
 * instance created statically and registered through si_2.e. Like Config and Event2, it keeps a
 * memoized byte that j reads for op 0 and overwrites in its fallthrough branch.
 */
package app.proto;

import proto.cd_2;
import proto.ek_2;
import proto.j3_2;
import proto.s7_2;
import proto.si_2;
import proto.uj_2;

public final class Status2 extends si_2 implements uj_2 {
    private static final Status2 DEFAULT_INSTANCE;
    private int id_;
    private s7_2 name_;
    private cd_2 detail_;
    private j3_2 label_;
    private cd_2 option_;
    /**
     * Starts at 2; only the fallthrough branch of j changes it, to 1 when message is non-null and
     * to 0 when it is null.
     */
    private byte memoizedIsInitialized = 2;

    static {
        Status2 status2 = new Status2();
        DEFAULT_INSTANCE = status2;
        si_2.e(Status2.class, status2);
    }

    public static Status2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(si_2 message, int mode) {
        int op = mode - 1;
        if (op == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (op != 2) {
            if (op != 3) {
                if (op != 4) {
                    if (op != 5) {
                        // Example: mode 2 gives op 1, which fails every earlier test, so a
                        // non-null message sets the byte to 1 and the call returns null.
                        this.memoizedIsInitialized = (byte) (message == null ? 0 : 1);
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new CacheValueBuilder((Object) null);
            }
            return new Status2();
        }
        Object[] objArr = {"", "", "", "", ""};
        return new ek_2(DEFAULT_INSTANCE, "", objArr);
    }
}
