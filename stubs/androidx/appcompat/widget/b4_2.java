// Stands in, under its short name, for two classes R8 merged: ZXing's IntentResult (zxing-android-embedded; b is getContents()) and ML Kit's InputImageInfo builder (the frame analyzer's: d format, c source, e_3 byte count, g height, f width, b build time, h rotation; ML Kit is not served).
package androidx.appcompat.widget;

public final class b4_2 {
    public Object b;
    public Object c;
    public Object d;
    public int e_3;
    public int f;
    public int g;
    public int h;

    public b4_2(Object contents) {
        this.b = contents;
    }

    public b4_2(int kind, int flags) {
    }
}
