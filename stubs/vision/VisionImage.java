// Stands in for ML Kit's InputImage (com.google.mlkit.vision.common, which no registry here serves) under the name the frame analyzer uses: a bitmap to read, its size and how far it is turned.
package vision;

import android.graphics.Bitmap;

public final class VisionImage {
    public final Bitmap bitmap;
    public final int rotationDegrees;
    public final int width;
    public final int height;

    public VisionImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }
}
