/*
 * Defines a message type holding a flag, two values of other types, a Status2 and an int, with one
 * default instance built in the static block and passed to si_2.e. Its j method dispatches on mode
 * - 1 and returns one of five results: the memoized byte, an ek_2 built from the default instance,
 * a new Event2, a CacheValueBuilder or the default instance.
 */
package app.proto;

import proto.ek_2;
import proto.q7_2;
import proto.s7_2;
import proto.si_2;
import proto.uj_2;
import app.work.WorkUtils;

public final class Event2 extends si_2 implements uj_2 {
    private static final Event2 DEFAULT_INSTANCE;
    private boolean enabled_;
    private s7_2 info_;
    private Status2 status_;
    private int value_;
    private q7_2 name_;
    /**
     * Holds 2 until the fallthrough branch of j writes 0 or 1; op 0 returns it boxed.
     */
    private byte memoizedIsInitialized = 2;

    static {
        Event2 event2 = new Event2();
        DEFAULT_INSTANCE = event2;
        si_2.e(Event2.class, event2);
    }

    public static Event2 getDefaultInstance() {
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
                        this.memoizedIsInitialized = (byte) (message == null ? 0 : 1);
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                // The null is cast to WorkUtils only to pick which CacheValueBuilder constructor
                // runs.
                return new CacheValueBuilder((WorkUtils) null);
            }
            return new Event2();
        }
        Object[] objArr = {"", "", "", "", ""};
        return new ek_2(DEFAULT_INSTANCE, "", objArr);
    }
}
