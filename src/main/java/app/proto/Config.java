/*
 * Defines a message type with sixteen instance fields and one shared default instance, which the
 * static block builds once and passes to si_2.e together with the class. Beyond storing fields,
 * all behaviour goes through j. It uses the mode argument to choose its result: a stored byte, an
 * ek_2 built from the default instance, a fresh Config, a vm_2, or the default instance itself.
 * Any other mode updates that stored byte instead.
 */
package app.proto;

import proto.cd_2;
import proto.ek_2;
import proto.f9_2;
import proto.j3_2;
import proto.qm_2;
import proto.si_2;
import proto.tb_2;
import proto.u7_2;
import proto.uj_2;
import proto.vm_2;

public final class Config extends si_2 implements uj_2 {
    private static final Config DEFAULT_INSTANCE;
    private float scale_;
    private float max_max;
    private boolean enabled_;
    private int id_;
    private u7_2 mode_;
    private tb_2 size_;
    private boolean active_;
    private int kind_ = 0;
    /**
     * Starts at 2, a value neither branch of j ever writes, so it stays distinct from the 0 or 1
     * that the fallthrough branch stores.
     */
    private byte memoizedIsInitialized = 2;
    private Object options_;
    private boolean reset_;
    private cd_2 data_;
    private int extra_;
    private int value_;
    private boolean checked_;
    private boolean selected_;

    static {
        Config config = new Config();
        DEFAULT_INSTANCE = config;
        si_2.e(Config.class, config);
    }

    public Config() {
        // Every instance made by this constructor, the default one included, starts with id_ at
        // -1, while the other numeric fields keep zero.
        this.id_ = -1;
    }

    public static Config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(si_2 message, int mode) {
        // Subtracting one maps mode 1 to op 0; for example mode 3 gives op 2 and builds the ek_2
        // table, and mode 6 gives op 5 and returns the shared default.
        int op = mode - 1;
        if (op == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (op != 2) {
            if (op != 3) {
                if (op != 4) {
                    if (op != 5) {
                        // Reached for op 1, for ops above 5 and for negative ops: a non-null
                        // message stores 1, null stores 0, and the call returns null.
                        this.memoizedIsInitialized = (byte) (message == null ? 0 : 1);
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new vm_2((qm_2) null);
            }
            return new Config();
        }
        // A 17-element table with class literals in the fourth and last slots and strings
        // everywhere else.
        Object[] objArr = {"", "", "", j3_2.class, "", "", "", "", "", "", "", "",
                "", "", "", "", f9_2.class};
        return new ek_2(DEFAULT_INSTANCE, "", objArr);
    }
}
