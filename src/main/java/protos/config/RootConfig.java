/*
 * Top-level container that links a CurveConfig, a LayerConfig and a ShapeConfig, with bitField
 * bits recording which were set. Only shape and curve have static setters here, and each stores
 * the reference as given and sets its bit. Creation goes through the shared default instance,
 * newBuilder and the n dispatcher, as in the other messages.
 */
package protos.config;

import app.proto2.i1_2;
import app.proto2.o0_2;
import app.proto2.p1_2;

public final class RootConfig extends o0_2 implements i1_2 {
    private static final RootConfig DEFAULT_INSTANCE;
    /**
     * Bit 1 marks shapeConfig_ and bit 2 marks curveConfig_; no bit is set for layerConfig_ in
     * this class.
     */
    private int bitField;
    private CurveConfig curveConfig_;
    private LayerConfig layerConfig_;
    private ShapeConfig shapeConfig_;

    static {
        RootConfig rootConfig = new RootConfig();
        DEFAULT_INSTANCE = rootConfig;
        o0_2.i(RootConfig.class, rootConfig);
    }

    @Override
    public final Object n(o0_2 message, int methodId) {
        // Same id layout as CurveConfig.n; the p1_2 table here has four entries.
        int index = methodId - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new RootConfigBuilder();
            }
            return new RootConfig();
        }
        Object[] fieldInfo = {"", "", "", ""};
        RootConfig rootConfig = DEFAULT_INSTANCE;
        return new p1_2(rootConfig, "", fieldInfo);
    }

    public static RootConfigBuilder newBuilder() {
        return (RootConfigBuilder) DEFAULT_INSTANCE.d();
    }

    public static RootConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setShapeConfig(RootConfig rootConfig, ShapeConfig shapeConfig) {
        // There is no null check here: null is stored and bit 1 is still set.
        rootConfig.shapeConfig_ = shapeConfig;
        rootConfig.bitField |= 1;
    }

    public static void setCurveConfig(RootConfig rootConfig, CurveConfig curveConfig) {
        rootConfig.curveConfig_ = curveConfig;
        rootConfig.bitField |= 2;
    }
}
