/*
 * Defines a message type with a long, an int and a float ratio that starts at 0.5 instead of zero;
 * one default instance is built statically and passed to si_2.e.
 */
package app.proto;

import proto.ek_2;
import proto.si_2;
import proto.uj_2;
import proto.vm_2;

public final class Metric extends si_2 implements uj_2 {
    private static final Metric DEFAULT_INSTANCE;
    private long id_;
    private int count_;
    /**
     * The initialiser runs for every new instance, so the default instance also holds 0.5.
     */
    private float ratio_ = 0.5f;

    static {
        Metric metric = new Metric();
        DEFAULT_INSTANCE = metric;
        si_2.e(Metric.class, metric);
    }

    public static Metric getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(si_2 message, int mode) {
        // mode - 1 selects the result: 0 gives byte 1, 2 the ek_2 table, 3 a new Metric, 4 a vm_2
        // made from a null Object, 5 the default, and anything else null.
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
                return new vm_2((Object) null);
            }
            return new Metric();
        }
        Object[] objArr = {"", "", ""};
        return new ek_2(DEFAULT_INSTANCE, "", objArr);
    }
}
