/*
 * Holds shape settings: counts and grid sizes, amplitude and frequency, a mode, a name with its
 * byte form, an i2_2 options object and a nested PathConfigList. The constructor gives most
 * numeric fields non-zero starting values, so a default instance is not all zeros. Static setters
 * attach the path list and the name bytes and set bits 32 and 2 of bitField.
 */
package protos.config;

import app.proto2.b0_2;
import app.proto2.i1_2;
import app.proto2.i2_2;
import app.proto2.o0_2;
import app.proto2.p1_2;

public final class ShapeConfig extends o0_2 implements i1_2 {
    private static final ShapeConfig DEFAULT_INSTANCE;
    private int bitField;
    private int columns_;
    private int count_;
    private float frequency_;
    private i2_2 options_;
    private PathConfigList pathList_;
    private int rows_;
    private int size_;
    private float amplitude_;
    private int mode_;
    private String name_;
    private b0_2 nameBytes_;

    static {
        ShapeConfig shapeConfig = new ShapeConfig();
        DEFAULT_INSTANCE = shapeConfig;
        o0_2.i(ShapeConfig.class, shapeConfig);
    }

    public ShapeConfig() {
        b0_2 emptyBytes = b0_2.g;
        this.name_ = "";
        this.nameBytes_ = emptyBytes;
        // Starting values: count 10, amplitude 0.5, frequency 0.05, mode 1, size 320 and a grid of
        // 4 rows by 2 columns.
        this.count_ = 10;
        this.amplitude_ = 0.5f;
        this.frequency_ = 0.05f;
        this.mode_ = 1;
        this.size_ = 320;
        this.rows_ = 4;
        this.columns_ = 2;
    }

    @Override
    public final Object n(o0_2 message, int methodId) {
        // Same id layout as CurveConfig.n; the p1_2 table here has twelve entries.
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
                return new ShapeConfigBuilder();
            }
            return new ShapeConfig();
        }
        Object[] fieldInfo = {"", "", "", "", "", "", "", "", "", "", "", ""};
        ShapeConfig shapeConfig = DEFAULT_INSTANCE;
        return new p1_2(shapeConfig, "", fieldInfo);
    }

    public static ShapeConfigBuilder newBuilder() {
        return (ShapeConfigBuilder) DEFAULT_INSTANCE.d();
    }

    public static ShapeConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPathList(ShapeConfig shapeConfig, PathConfigList pathConfigList) {
        // Stores the list by reference with no null check, then sets bit 32.
        shapeConfig.pathList_ = pathConfigList;
        shapeConfig.bitField |= 32;
    }

    public static void setNameBytes(ShapeConfig shapeConfig, b0_2 byteString) {
        // Throws NullPointerException on null before bit 2 or nameBytes_ changes; name_ is left as
        // it was.
        byteString.getClass();
        shapeConfig.bitField |= 2;
        shapeConfig.nameBytes_ = byteString;
    }
}
