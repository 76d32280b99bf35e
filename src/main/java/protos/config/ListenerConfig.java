/*
 * Holds one value_ of any type and a bitField that starts at 0. Its p1_2 table names three
 * listener value classes, and a shared default instance serves getDefaultInstance and n.
 */
package protos.config;

import app.proto2.c4_2;
import app.proto2.f4_2;
import app.proto2.i1_2;
import app.proto2.o0_2;
import app.proto2.p1_2;

public final class ListenerConfig extends o0_2 implements i1_2 {
    private static final ListenerConfig DEFAULT_INSTANCE;
    private int bitField = 0;
    private Object value_;

    static {
        ListenerConfig listenerConfig = new ListenerConfig();
        DEFAULT_INSTANCE = listenerConfig;
        o0_2.i(ListenerConfig.class, listenerConfig);
    }

    @Override
    public final Object n(o0_2 message, int methodId) {
        // methodId 1 gives byte 1, 3 the p1_2 table, 4 a new instance, 5 a new f4_2 and 6 the
        // default instance; any other id gives null.
        int index = methodId - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            return new p1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", FirstListenerValue.class, SecondListenerValue.class, ThirdListenerValue.class});
        }
        if (index != 3) {
            if (index != 4) {
                if (index != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new f4_2((c4_2) null);
        }
        return new ListenerConfig();
    }

    public static ListenerConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
