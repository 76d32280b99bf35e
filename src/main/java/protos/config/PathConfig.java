/*
 * Holds path geometry: width, height, depth, steps, and two float point lists, one for x and one
 * for y. addXPoint and addYPoint each append one value. When the list's flag b is false, they
 * first swap in a larger copy and store it back on the message, then pass the value to h. Width
 * and height are set through static setters that also mark bitField.
 */
package protos.config;

import app.proto2.i1_2;
import app.proto2.j0_2;
import app.proto2.o0_2;
import app.proto2.p1_2;
import app.proto2.s0_2;
import app.proto2.w_2;

import java.util.Arrays;

public final class PathConfig extends o0_2 implements i1_2 {
    private static final PathConfig DEFAULT_INSTANCE;
    private int bitField;
    private int depth_;
    private int height_;
    /**
     * Both lists start as the shared j0_2.t instance. The add methods replace it with a copy when
     * its flag b is false, instead of writing into it.
     */
    private s0_2 xPoints_ = j0_2.t;
    private s0_2 yPoints_ = j0_2.t;
    private int steps_;
    private int width_;

    static {
        PathConfig pathConfig = new PathConfig();
        DEFAULT_INSTANCE = pathConfig;
        o0_2.i(PathConfig.class, pathConfig);
    }

    public static void addXPoint(PathConfig pathConfig, float value) {
        s0_2 points = pathConfig.xPoints_;
        if (!((w_2) points).b) {
            j0_2 floatList = (j0_2) points;
            int size = floatList.r;
            // The new capacity is 10 when r is 0 and double r otherwise: r of 10 gives 20. If
            // doubling overflows int, the capacity goes negative and the check below throws
            // IllegalArgumentException.
            int capacity = size == 0 ? 10 : size + size;
            if (capacity >= size) {
                Object emptyList = j0_2.t;
                // Copies the backing array g into the larger size; the new j0_2 keeps count r and
                // is built with true.
                float[] copyOf = Arrays.copyOf(floatList.g, capacity);
                int count = floatList.r;
                points = new j0_2(count, true, copyOf);
                // The copy is stored back so that the value below lands in the list the message
                // holds.
                pathConfig.xPoints_ = points;
            } else {
                throw new IllegalArgumentException();
            }
        }
        ((j0_2) points).h(value);
    }

    public static void addYPoint(PathConfig pathConfig, float value) {
        s0_2 points = pathConfig.yPoints_;
        if (!((w_2) points).b) {
            j0_2 floatList = (j0_2) points;
            int size = floatList.r;
            // Same growth rule as addXPoint: 10 when r is 0, otherwise double, and it throws on
            // overflow.
            int capacity = size == 0 ? 10 : size + size;
            if (capacity >= size) {
                Object emptyList = j0_2.t;
                float[] copyOf = Arrays.copyOf(floatList.g, capacity);
                int count = floatList.r;
                points = new j0_2(count, true, copyOf);
                pathConfig.yPoints_ = points;
            } else {
                throw new IllegalArgumentException();
            }
        }
        ((j0_2) points).h(value);
    }

    @Override
    public final Object n(o0_2 message, int methodId) {
        // Same id layout as CurveConfig.n; the table here has seven entries.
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
                return new PathConfigBuilder();
            }
            return new PathConfig();
        }
        Object[] fieldInfo = {"", "", "", "", "", "", ""};
        PathConfig pathConfig = DEFAULT_INSTANCE;
        return new p1_2(pathConfig, "", fieldInfo);
    }

    public static PathConfigBuilder newBuilder() {
        return (PathConfigBuilder) DEFAULT_INSTANCE.d();
    }

    public static PathConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setHeight(PathConfig pathConfig, int height) {
        // Bit 2 marks height and bit 1 marks width; depth and steps have no setter here.
        pathConfig.bitField |= 2;
        pathConfig.height_ = height;
    }

    public static void setWidth(PathConfig pathConfig, int width) {
        pathConfig.bitField |= 1;
        pathConfig.width_ = width;
    }
}
