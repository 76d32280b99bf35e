/*
 * Defines a message type that groups several of this package's messages, such as Payload, Metric
 * and Header2, with a flag and a version int; a single default instance is built statically and
 * passed to si_2.e. j returns an object selected by mode - 1. getDefaultInstance is declared after
 * j but behaves as in the sibling types.
 */
package app.proto;

import proto.ek_2;
import proto.si_2;
import proto.uj_2;

public final class Session extends si_2 implements uj_2 {
    private static final Session DEFAULT_INSTANCE;
    private boolean active_;
    private Payload payload_;
    private Metric metric_;
    private Pair2 detail_;
    private CacheFlag extra_;
    private Health status_;
    private TokenList header_;
    private Header2 options_;
    private int version_;

    static {
        Session session = new Session();
        DEFAULT_INSTANCE = session;
        si_2.e(Session.class, session);
    }

    @Override
    public final Object j(si_2 message, int mode) {
        // refCount holds mode - 1: 4 yields a no-argument CacheValueBuilder, 2 a nine-entry ek_2
        // table, 3 a new Session, 5 the default, 0 the byte 1, and anything else null.
        int refCount = mode - 1;
        if (refCount != 0) {
            if (refCount != 2) {
                if (refCount != 3) {
                    if (refCount == 4) {
                        return new CacheValueBuilder();
                    }
                    if (refCount != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new Session();
            }
            // Nine entries, one for each of the nine instance fields.
            Object[] objectArr = {"", "", "", "", "", "", "", "", ""};
            return new ek_2(DEFAULT_INSTANCE, "", objectArr);
        }
        return (byte) 1;
    }

    public static Session getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
