/*
 * Holds a list of items whose p1_2 table names ListenerConfig.class twice. The default instance is
 * created once in the static block, registered with o0_2.i and returned by getDefaultInstance and
 * n.
 */
package protos.config;

import app.proto2.b4_2;
import app.proto2.f4_2;
import app.proto2.i1_2;
import app.proto2.o0_2;
import app.proto2.o1_2;
import app.proto2.p1_2;
import app.proto2.u0_2;

public final class LayerConfig extends o0_2 implements i1_2 {
    private static final LayerConfig DEFAULT_INSTANCE;
    /**
     * Starts as the shared o1_2.t list rather than a list owned by this message.
     */
    private u0_2 items_ = o1_2.t;
    private u0_2 sortedItems_ = items_;

    static {
        LayerConfig layerConfig = new LayerConfig();
        DEFAULT_INSTANCE = layerConfig;
        o0_2.i(LayerConfig.class, layerConfig);
    }

    @Override
    public final Object n(o0_2 message, int methodId) {
        // Same id layout as CurveConfig.n, except that methodId 3 lists ListenerConfig.class in
        // the table and methodId 5 returns a new f4_2.
        int index = methodId - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            return new p1_2(DEFAULT_INSTANCE, "", new Object[]{"", ListenerConfig.class, "", ListenerConfig.class});
        }
        if (index != 3) {
            if (index != 4) {
                if (index != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new f4_2((b4_2) null);
        }
        return new LayerConfig();
    }

    public static LayerConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
