/*
 * Keeps a one-byte state plus several nested fields, with one shared default instance that is
 * created at class load and handed to si_2.e. The j method dispatches on a one-based integer code.
 * It returns or records the state byte, builds an ek_2 from the default instance, or creates a
 * fresh Config2 or a CacheValueBuilder. It can also return the default instance itself.
 */
package app.proto;

import proto.dd_2;
import proto.ek_2;
import proto.j3_2;
import proto.q9_2;
import proto.si_2;
import proto.uj_2;

public final class Config2 extends si_2 implements uj_2 {
    private static final Config2 DEFAULT_INSTANCE;
    /**
     * Set to 2 by the constructor, overwritten with 0 or 1 by j's default branch, and returned
     * as-is for code 1.
     */
    private byte level;
    private int bitField0;
    private int mode;
    private j3_2 source;
    private dd_2 target;
    private q9_2 schedule;
    private CacheConfig options;
    static {
        Config2 config2 = new Config2();
        DEFAULT_INSTANCE = config2;
        si_2.e(Config2.class, config2);
    }

    public Config2() {
        level = 2;
    }

    public static Config2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(si_2 method, int methodToInvoke) {
        // Subtracting 1 maps code 1 to case 0. Code 2 has no case here, so it falls to default
        // along with any code outside 1 to 6.
        switch (methodToInvoke - 1) {
            case 0:
                return level;
            case 2:
                // Priority.INSTANCE is placed among the entries handed to ek_2, and its a method
                // accepts only 0, 1 or 2.
                Object[] objectArr = new Object[]{"", "", "", "", Priority.INSTANCE, "", ""};
                Config2 defaultInstance = Config2.DEFAULT_INSTANCE;
                return new ek_2(defaultInstance, "", objectArr);
            case 3:
                return new Config2();
            case 4:
                return new CacheValueBuilder((ConfigBuilderTag) null);
            case 5:
                return Config2.DEFAULT_INSTANCE;
            default:
                // Records the memoized initialization state from the argument.
                level = method == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
