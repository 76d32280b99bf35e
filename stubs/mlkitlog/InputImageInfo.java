// Stands in for ML Kit's logged input image info (com.google.mlkit internals, which no registry here serves), built from its builder (androidx.appcompat.widget.b4_2 under R8's name).
package mlkitlog;

import androidx.appcompat.widget.b4_2;

public final class InputImageInfo {
    public final Object format;
    public final Object source;
    public final int byteCount;
    public final int height;
    public final int width;
    public final Object durationMillis;
    public final int rotation;

    public InputImageInfo(b4_2 builder) {
        format = builder.d;
        source = builder.c;
        byteCount = builder.e_3;
        height = builder.g;
        width = builder.f;
        durationMillis = builder.b;
        rotation = builder.h;
    }

    @Override
    public String toString() {
        return format + " " + width + "x" + height + " (" + byteCount + " bytes, rotated " + rotation + ", built in "
                + durationMillis + " ms)";
    }
}
