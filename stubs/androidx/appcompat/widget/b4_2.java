// Stands in for ZXing's IntentResult (zxing-android-embedded) under its short name: b is getContents().
package androidx.appcompat.widget;

public final class b4_2 {
    public final Object b;

    public b4_2(Object contents) {
        this.b = contents;
    }
}
