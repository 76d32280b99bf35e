/*
 * Holds a curve setting: a kind number, a label and a tag each with a byte form, four float
 * coordinates, and a bitField marking which byte fields were set. One default instance is built in
 * the static block and passed with the class to o0_2.i. newBuilder, getDefaultInstance and the n
 * dispatcher hand out that shared instance or objects seeded from it. The static setters write a
 * byte field and its bit directly and reject null.
 */
package protos.config;

import app.proto2.b0_2;
import app.proto2.i1_2;
import app.proto2.o0_2;
import app.proto2.p1_2;

public final class CurveConfig extends o0_2 implements i1_2 {
    private static final CurveConfig DEFAULT_INSTANCE;
    /**
     * Bit 2 marks labelBytes_ and bit 8 marks tagBytes_; these are the only bits set in this
     * class.
     */
    private int bitField;
    private int kind_;
    private String label_;
    private b0_2 labelBytes_;
    private float x1_;
    private float x2_;
    private float y1_;
    private float y2_;
    private b0_2 tagBytes_;
    private String tag_;

    static {
        CurveConfig curveConfig = new CurveConfig();
        DEFAULT_INSTANCE = curveConfig;
        o0_2.i(CurveConfig.class, curveConfig);
    }

    public CurveConfig() {
        b0_2 emptyBytes = b0_2.g;
        this.label_ = "";
        this.labelBytes_ = emptyBytes;
        this.tag_ = "";
        this.tagBytes_ = emptyBytes;
        // The defaults are not zero: points (0.25, 0.25) and (0.5, 0.85) and kind 1, so a fresh
        // instance is not all zeros.
        this.x1_ = 0.25f;
        this.y1_ = 0.25f;
        this.x2_ = 0.5f;
        this.y2_ = 0.85f;
        this.kind_ = 1;
    }

    @Override
    public final Object n(o0_2 message, int methodId) {
        // methodId 1 gives byte 1, 3 the p1_2 table over the default instance, 4 a new instance, 5
        // a new CurveConfigBuilder and 6 the default instance; 2 and any other id give null.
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
                return new CurveConfigBuilder();
            }
            return new CurveConfig();
        }
        Object[] fieldInfo = {"", "", "", "", "", "", "", "", "", ""};
        CurveConfig curveConfig = DEFAULT_INSTANCE;
        return new p1_2(curveConfig, "", fieldInfo);
    }

    public static CurveConfigBuilder newBuilder() {
        return (CurveConfigBuilder) DEFAULT_INSTANCE.d();
    }

    public static CurveConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setLabelBytes(CurveConfig curveConfig, b0_2 byteString) {
        // getClass throws NullPointerException on null before the bit or the field changes.
        byteString.getClass();
        curveConfig.bitField |= 2;
        curveConfig.labelBytes_ = byteString;
    }

    public static void setTagBytes(CurveConfig curveConfig, b0_2 byteString) {
        byteString.getClass();
        curveConfig.bitField |= 8;
        curveConfig.tagBytes_ = byteString;
    }
}
